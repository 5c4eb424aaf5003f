package eve.esi.models

import com.squareup.moshi.Json

/**
 * content object
 *
 * @param amount amount integer
 * @param typeId type_id integer
 */
data class GetCharactersCharacterIdPlanetsPlanetIdContent(
    @Json(name = "amount")
    val amount: Long,
    @Json(name = "type_id")
    val typeId: Int,
)
