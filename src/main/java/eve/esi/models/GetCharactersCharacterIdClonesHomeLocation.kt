/*
 * Describes the home clone's location as a Long id and whether it is a station or a structure, and
 * either may be absent.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class GetCharactersCharacterIdClonesHomeLocation(
	@Json(name = "location_id")
	val locationId: Long? = null,
	@Json(name = "location_type")
	val locationType: LocationType? = null
) {
	@JsonClass(generateAdapter = false)
	enum class LocationType(val value: String) {
		@Json(name = "station")
		station("station"),
		@Json(name = "structure")
		structure("structure"),
	}

}
