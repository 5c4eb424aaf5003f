/*
 * Moshi maps one mining observer's JSON onto this class, turning last_updated into a date and
 * observer_type into the nested enum, whose single constant fixes which type strings can be read.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

/**
 * 200 ok object
 */
data class GetCorporationCorporationIdMiningObservers200Ok (
    /* last_updated string */
    @Json(name = "last_updated") val lastUpdated: LocalDate,
    /* observer_id integer */
    @Json(name = "observer_id") val observerId: Long,
    /* observer_type string */
    @Json(name = "observer_type") val observerType: ObserverType
) {

    /**
     * observer_type string
     *
     * Values: structure
     */
    @JsonClass(generateAdapter = false)
    enum class ObserverType(val value: String) {
        /**
         * This is the only constant, so Moshi's standard enum adapter fails on any other
         * observer_type string when parsing.
         */
        @Json(name = "structure") structure("structure")
    }
}
