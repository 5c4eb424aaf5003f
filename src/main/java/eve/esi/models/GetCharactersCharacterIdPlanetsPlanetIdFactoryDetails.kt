/*
 * Wraps the single required schematic_id field of a factory's JSON via Moshi.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdPlanetsPlanetIdFactoryDetails(
    @Json(name = "schematic_id")
    val schematicId: Int
)
