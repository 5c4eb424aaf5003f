package eve.esi.models

import com.squareup.moshi.Json

/**
 * route object
 *
 * @param contentTypeId content_type_id integer
 * @param destinationPinId destination_pin_id integer
 * @param quantity quantity number
 * @param routeId route_id integer
 * @param sourcePinId source_pin_id integer
 * @param waypoints waypoints array
 */
data class GetCharactersCharacterIdPlanetsPlanetIdRoute(
    /**
     * content_type_id integer
     */
    @Json(name = "content_type_id")
    val contentTypeId: Int,
    /**
     * destination_pin_id integer
     */
    @Json(name = "destination_pin_id")
    val destinationPinId: Long,
    /**
     * quantity number
     */
    @Json(name = "quantity")
    val quantity: Float,
    /**
     * route_id integer
     */
    @Json(name = "route_id")
    val routeId: Long,
    /**
     * source_pin_id integer
     */
    @Json(name = "source_pin_id")
    val sourcePinId: Long,
    /**
     * waypoints array
     */
    @Json(name = "waypoints")
    val waypoints: List<Long>? = null,
)
