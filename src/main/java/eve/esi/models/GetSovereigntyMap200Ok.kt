package eve.esi.models

import com.squareup.moshi.Json

/**
 * Sovereignty holder of one solar system. Only systemId is required; any of the three holder IDs
 * may be absent, so callers must handle all being null.
 */
data class GetSovereigntyMap200Ok (

    /* Solar system ID that is under sovereignty */
    @Json(name="system_id") val systemId: Int,

    /* Alliance ID that holds sovereignty over this solar system */
    @Json(name="alliance_id") val allianceId: Int? = null,

    /* Corporation ID that holds sovereignty over this solar system. This field is omitted if sovereignty is held by the Alliance. */
    @Json(name="corporation_id") val corporationId: Int? = null,

    /* Faction ID that holds sovereignty over this solar system. This field is omitted if sovereignty is not held by a Faction. */
    @Json(name="faction_id") val factionId: Int? = null
)
