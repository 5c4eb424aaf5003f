package eve.esi.models

import com.squareup.moshi.Json

import java.time.OffsetDateTime

/**
 * 200 ok object
 */
data class GetCorporationCorporationIdMiningExtractions200Ok (
    /* chunk_arrival_time string */
    @Json(name = "chunk_arrival_time") val chunkArrivalTime: OffsetDateTime,
    /* extraction_start_time string */
    @Json(name = "extraction_start_time") val extractionStartTime: OffsetDateTime,
    /* moon_id integer */
    @Json(name = "moon_id") val moonId: Int,
    /* natural_decay_time string */
    @Json(name = "natural_decay_time") val naturalDecayTime: OffsetDateTime,
    /* structure_id integer */
    @Json(name = "structure_id") val structureId: Long
)
