/*
 * Groups a character's clone data: a required list of jump clones, plus an optional home location
 * and two optional timestamps parsed as OffsetDateTime.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdClonesOk(
	@Json(name = "jump_clones")
	val jumpClones: List<GetCharactersCharacterIdClonesJumpClone>,
	@Json(name = "home_location")
	val homeLocation: GetCharactersCharacterIdClonesHomeLocation? = null,
	@Json(name = "last_clone_jump_date")
	val lastCloneJumpDate: java.time.OffsetDateTime? = null,
	@Json(name = "last_station_change_date")
	val lastStationChangeDate: java.time.OffsetDateTime? = null
)
