package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Sovereignty structure state. The vulnerability fields are nullable and absent outside a
 * vulnerable window, so a null level, start or end time must not be read as zero or as the current
 * time.
 */
data class GetSovereigntyStructures200Ok (

    /* Alliance that owns the structure */
    @Json(name="alliance_id") val allianceId: Int,

    /* Solar system that contains the structure */
    @Json(name="solar_system_id") val solarSystemId: Int,

    /* A part of a multiple structure object identifier that indicates what type of sov structure is referred to by that multipart object identifier */
    @Json(name="structure_id") val structureId: Long,

    /* Type of the structure */
    @Json(name="structure_type_id") val structureTypeId: Int,

    /* Vulnerability occupancy level of the structure. Will be null if the system is not vulnerable at this time. */
    @Json(name="vulnerability_occupancy_level") val vulnerabilityOccupancyLevel: Float? = null,

    /* Time that the vulnerable period will end. */
    @Json(name="vulnerable_end_time") val vulnerableEndTime: OffsetDateTime? = null,

    /* Time that the vulnerable period will start. */
    @Json(name="vulnerable_start_time") val vulnerableStartTime: OffsetDateTime? = null
)
