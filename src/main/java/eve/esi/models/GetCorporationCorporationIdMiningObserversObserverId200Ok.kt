package eve.esi.models

import com.squareup.moshi.Json

import java.time.LocalDate

/**
 * 200 ok object
 */
data class GetCorporationCorporationIdMiningObserversObserverId200Ok (
    /* character_id integer */
    @Json(name = "character_id") val characterId: Int,
    /* last_updated string */
    @Json(name = "last_updated") val lastUpdated: LocalDate,
    /* quantity integer */
    @Json(name = "quantity") val quantity: Long,
    /* recorded_corporation_id integer */
    @Json(name = "recorded_corporation_id") val recordedCorporationId: Int,
    /* type_id integer */
    @Json(name = "type_id") val typeId: Int
)
