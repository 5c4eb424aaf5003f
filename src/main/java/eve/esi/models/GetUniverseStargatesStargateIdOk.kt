package eve.esi.models

import com.squareup.moshi.Json

/**
 * Every field is required; destination and position are nested objects decoded through their own
 * model classes, and destination holds the far gate and system ids while stargateId and systemId
 * give this gate's own.
 */
data class GetUniverseStargatesStargateIdOk(
    // destination object destination object
    @Json(name = "destination")
    val destination: GetUniverseStargatesStargateIdDestination,

    // name string name on stargate
    @Json(name = "name")
    val name: String,

    // position $ref
    @Json(name = "position")
    val position: GetUniverseStargatesStargateIdPosition,

    // stargate_id integer stargate_id integer
    @Json(name = "stargate_id")
    val stargateId: Int,

    // system_id integer system_id integer
    @Json(name = "system_id")
    val systemId: Int,

    // type_id integer type_id integer
    @Json(name = "type_id")
    val typeId: Int,
)
