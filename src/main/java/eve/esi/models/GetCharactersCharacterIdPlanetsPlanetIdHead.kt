/*
 * Maps one head's JSON object; all three fields are required, with coordinates held as Float.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdPlanetsPlanetIdHead(
    @Json(name = "head_id")
    val headId: Int,
    @Json(name = "latitude")
    val latitude: Float,
    @Json(name = "longitude")
    val longitude: Float
)
