package eve.esi.models

import com.squareup.moshi.Json

data class GetUniverseRaces200Ok(
    // alliance_id integer
    @Json(name = "alliance_id")
    val allianceId: Int,

    // description string
    @Json(name = "description")
    val description: String,

    // name string race name
    @Json(name = "name")
    val name: String,

    // race_id integer
    @Json(name = "race_id")
    val raceId: Int,
)
