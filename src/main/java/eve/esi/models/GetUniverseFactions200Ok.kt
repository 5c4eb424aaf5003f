/*
 * Describes one faction decoded with Moshi, where each @Json name binds a snake_case key to its
 * camelCase property.
 */
package eve.esi.models

import com.squareup.moshi.Json

/**
 * The last three ids are nullable and default to null, so a faction may carry no corporation,
 * militia corporation or solar system; sizeFactor is a Float.
 */
data class GetUniverseFactions200Ok(
    @Json(name = "description")
    val description: String,

    @Json(name = "faction_id")
    val factionId: Int,

    @Json(name = "is_unique")
    val isUnique: Boolean,

    @Json(name = "name")
    val name: String,

    @Json(name = "size_factor")
    val sizeFactor: Float,

    @Json(name = "station_count")
    val stationCount: Int,

    @Json(name = "station_system_count")
    val stationSystemCount: Int,

    @Json(name = "corporation_id")
    val corporationId: Int? = null,

    @Json(name = "militia_corporation_id")
    val militiaCorporationId: Int? = null,

    @Json(name = "solar_system_id")
    val solarSystemId: Int? = null
)
