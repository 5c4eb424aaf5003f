/*
 * Represents a successful planet response as three required lists of links, pins and routes, each
 * filled from its own JSON key.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdPlanetsPlanetIdOk(
    @Json(name = "links")
    val links: List<GetCharactersCharacterIdPlanetsPlanetIdLink>,
    @Json(name = "pins")
    val pins: List<GetCharactersCharacterIdPlanetsPlanetIdPin>,
    @Json(name = "routes")
    val routes: List<GetCharactersCharacterIdPlanetsPlanetIdRoute>
)
