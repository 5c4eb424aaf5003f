package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Response model for one sovereignty campaign, mapped by Moshi from snake_case JSON keys. Fields
 * without a default must be present in the JSON; the nullable ones fall back to null when absent.
 */
data class GetSovereigntyCampaigns200Ok (

    /* Unique ID for this campaign */
    @Json(name="campaign_id") val campaignId: Int,

    /* The constellation in which the campaign will take place */
    @Json(name="constellation_id") val constellationId: Int,

    /* Type of event this campaign is for */
    @Json(name="event_type") val eventType: EventType,

    /* The solar system the campaign will occur in */
    @Json(name="solar_system_id") val solarSystemId: Int,

    /* Date and time when the campaign starts */
    @Json(name="start_time") val startTime: OffsetDateTime,

    /* The structure item ID that is declaring sovereignty */
    @Json(name="structure_id") val structureId: Long,

    /* Score for the attacking alliance */
    @Json(name="attackers_score") val attackersScore: Float? = null,

    /* ID of the defending alliance */
    @Json(name="defender_id") val defenderId: Int? = null,

    /* Score for the defending alliance */
    @Json(name="defender_score") val defenderScore: Float? = null,

    /* Participants in the campaign */
    @Json(name="participants") val participants: kotlin.collections.List<eve.esi.models.GetSovereigntyCampaignsParticipant>? = null

) {
    @JsonClass(generateAdapter = false)
    enum class EventType(val value: String) {
        @Json(name="tcu_defense") tcu_defense("tcu_defense"),
        @Json(name="ihub_defense") ihub_defense("ihub_defense"),
        @Json(name="station_defense") station_defense("station_defense"),
        @Json(name="station_freeport") station_freeport("station_freeport")
    }
}
