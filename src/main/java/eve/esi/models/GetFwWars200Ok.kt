package eve.esi.models

import com.squareup.moshi.Json

/**
 * One faction's war relation: factionId is at war against againstId.
 */
data class GetFwWars200Ok (

    /* The against faction ID */
    @Json(name="against_id")
    val againstId: Int,

    /* The faction ID */
    @Json(name="faction_id")
    val factionId: Int

)
