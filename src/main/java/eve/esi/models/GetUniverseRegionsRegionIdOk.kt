package eve.esi.models

import com.squareup.moshi.Json

/**
 * Constellations holds only integer ids, not objects; description alone may be absent and defaults
 * to null.
 */
data class GetUniverseRegionsRegionIdOk(
    // constellations array constellations
    @Json(name = "constellations")
    val constellations: List<Int>,

    // name string name string
    @Json(name = "name")
    val name: String,

    // region_id integer region_id integer
    @Json(name = "region_id")
    val regionId: Int,

    // description string description
    @Json(name = "description")
    val description: String? = null,
)
