package eve.esi.models

import com.squareup.moshi.Json

import java.time.OffsetDateTime

/**
 * 200 ok object
 */
data class GetCorporationsCorporationIdAlliancehistory200Ok (
    /* record_id integer */
    @Json(name = "record_id") val recordId: Int,
    /* start_date string */
    @Json(name = "start_date") val startDate: OffsetDateTime,
    /* alliance_id integer */
    @Json(name = "alliance_id") val allianceId: Int? = null,
    /* is_deleted boolean */
    @Json(name = "is_deleted") val isDeleted: Boolean? = null
)
