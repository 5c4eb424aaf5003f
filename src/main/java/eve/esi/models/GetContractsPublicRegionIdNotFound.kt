package eve.esi.models

import com.squareup.moshi.Json

/**
 * error
 */
data class GetContractsPublicRegionIdNotFound (
    @Json(name = "error") val error: String? = null
)
