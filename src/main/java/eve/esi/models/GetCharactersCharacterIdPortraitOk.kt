package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param px128x128 px128x128 string
 * @param px256x256 px256x256 string
 * @param px512x512 px512x512 string
 * @param px64x64 px64x64 string
 */
data class GetCharactersCharacterIdPortraitOk(
    /**
     * px128x128 string
     */
    @Json(name = "px128x128")
    val px128x128: String? = null,
    /**
     * px256x256 string
     */
    @Json(name = "px256x256")
    val px256x256: String? = null,
    /**
     * px512x512 string
     */
    @Json(name = "px512x512")
    val px512x512: String? = null,
    /**
     * px64x64 string
     */
    @Json(name = "px64x64")
    val px64x64: String? = null,
)
