/*
 * Joins two pins by their Long ids and carries a link level; all three JSON keys are required.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdPlanetsPlanetIdLink(
    @Json(name = "destination_pin_id")
    val destinationPinId: Long,
    @Json(name = "link_level")
    val linkLevel: Int,
    @Json(name = "source_pin_id")
    val sourcePinId: Long
)
