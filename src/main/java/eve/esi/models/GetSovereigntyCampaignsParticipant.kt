package eve.esi.models

import com.squareup.moshi.Json

/**
 * One alliance's entry in a campaign's participants list; both fields are required, so an entry
 * lacking either fails to parse.
 */
data class GetSovereigntyCampaignsParticipant (

    /* ID for the alliance */
    @Json(name="alliance_id") val allianceId: Int,

    /* Current score for this alliance */
    @Json(name="score") val score: Float
)
