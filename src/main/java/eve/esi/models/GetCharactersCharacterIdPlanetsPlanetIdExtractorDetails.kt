/*
 * Holds one extractor's JSON payload, mapping snake_case keys to Kotlin properties through Moshi
 * @Json names.
 */
package eve.esi.models

import com.squareup.moshi.Json

/**
 * Only heads has no default, so it must be supplied; the other four properties become null when
 * left out.
 */
data class GetCharactersCharacterIdPlanetsPlanetIdExtractorDetails(
    @Json(name = "heads")
    val heads: List<GetCharactersCharacterIdPlanetsPlanetIdHead>,
    @Json(name = "cycle_time")
    val cycleTime: Int? = null,
    @Json(name = "head_radius")
    val headRadius: Float? = null,
    @Json(name = "product_type_id")
    val productTypeId: Int? = null,
    @Json(name = "qty_per_cycle")
    val qtyPerCycle: Int? = null
)
