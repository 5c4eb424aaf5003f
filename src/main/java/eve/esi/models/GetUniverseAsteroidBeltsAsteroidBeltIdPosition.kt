package eve.esi.models

import com.squareup.moshi.Json

/**
 * position object
 *
 * @param x x number
 * @param y y number
 * @param z z number
 */

data class GetUniverseAsteroidBeltsAsteroidBeltIdPosition (

    @Json(name = "x")
    val x: kotlin.Double,
    @Json(name = "y")
    val y: kotlin.Double,
    @Json(name = "z")
    val z: kotlin.Double

)
