package eve.esi.models

import com.squareup.moshi.Json

/**
 * 520 error object
 *
 * @param error Error message
 */
data class GetCorporationsCorporationIdContractsContractIdItemsError520 (

    @Json(name = "error")
    val error: kotlin.String? = null

)
