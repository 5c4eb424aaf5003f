package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class GetIncursions200Ok (

    /* constellation_id integer */
    @Json(name="constellation_id")
    val constellationId: Int,

    /* faction_id integer */
    @Json(name="faction_id")
    val factionId: Int,

    /* Whether a Sanshas Nation boss has been spawned in this incursion */
    @Json(name="has_boss")
    val hasBoss: Boolean,

    /* solar_systems array */
    @Json(name="infested_solar_systems")
    val infestedSolarSystems: List<Int>,

    /* Influence level of this incursion */
    @Json(name="influence")
    val influence: Float,

    /* The solar system that hidden units initially spawn from */
    @Json(name="staging_solar_system_id")
    val stagingSolarSystemId: Int,

    /* state string */
    @Json(name="state")
    val state: State,

    /* type string */
    @Json(name="type")
    val type: String

) {

    /* state string */
    @JsonClass(generateAdapter = false)
    enum class State(val value: String) {
        /**
         * Only these three state strings parse; any other value in the JSON fails decoding rather
         * than mapping to a default.
         */
        @Json(name = "withdrawing") withdrawing("withdrawing"),
        @Json(name = "mobilizing") mobilizing("mobilizing"),
        @Json(name = "established") established("established");
    }
}
