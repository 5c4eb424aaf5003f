/*
 * Holds a constellation record decoded with Moshi, including a nested position object and the ids
 * of its region and systems.
 */
package eve.esi.models

import com.squareup.moshi.Json

/**
 * No property has a default or nullable type.
 */
data class GetUniverseConstellationsConstellationIdOk(
    @Json(name = "constellation_id")
    val constellationId: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "position")
    val position: GetUniverseConstellationsConstellationIdPosition,

    @Json(name = "region_id")
    val regionId: Int,

    @Json(name = "systems")
    val systems: List<Int>
)
