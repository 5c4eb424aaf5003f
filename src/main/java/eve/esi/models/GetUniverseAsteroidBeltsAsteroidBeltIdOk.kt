package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param name  name string
 * @param position
 * @param systemId  system_id integer
 */

data class GetUniverseAsteroidBeltsAsteroidBeltIdOk (
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: GetUniverseAsteroidBeltsAsteroidBeltIdPosition,
    @Json(name = "system_id") val systemId: Int
)
