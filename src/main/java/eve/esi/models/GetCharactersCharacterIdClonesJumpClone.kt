/*
 * Describes one jump clone by its implant ids, its id, a Long location id and whether it sits in a
 * station or a structure, and only name is optional. It declares its own LocationType enum, apart
 * from the home-location one.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class GetCharactersCharacterIdClonesJumpClone(
	@Json(name = "implants")
	val implants: List<Int>,
	@Json(name = "jump_clone_id")
	val jumpCloneId: Int,
	@Json(name = "location_id")
	val locationId: Long,
	@Json(name = "location_type")
	val locationType: LocationType,
	@Json(name = "name")
	val name: String? = null
) {
	@JsonClass(generateAdapter = false)
	enum class LocationType(val value: String) {
		@Json(name = "station")
		station("station"),
		@Json(name = "structure")
		structure("structure"),
	}

}
