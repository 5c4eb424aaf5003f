package eve.esi.models

import com.squareup.moshi.Json

/**
 * Forbidden
 *
 * @param error Forbidden message
 */
data class GetContractsPublicBidsContractIdForbidden(
    /* Forbidden message */
    @param:Json(name = "error")
    val error: kotlin.String? = null,
)
