package eve.esi.models

import com.squareup.moshi.Json

/**
 * Both ids are required; stargateId here names the gate at the far end.
 */
data class GetUniverseStargatesStargateIdDestination(
    // stargate_id integer stargate_id integer
    @Json(name = "stargate_id")
    val stargateId: Int,

    // system_id integer system_id integer
    @Json(name = "system_id")
    val systemId: Int,
)
