package eve.esi.models

import com.squareup.moshi.Json

/**
 * 404 Not found
 *
 * @param error error string
 */
data class GetCharactersCharacterIdPortraitNotFound(
    @Json(name = "error")
    val error: String? = null,
)
