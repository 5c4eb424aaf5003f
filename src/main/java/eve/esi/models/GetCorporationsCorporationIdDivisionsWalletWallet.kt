package eve.esi.models

import com.squareup.moshi.Json

/**
 * @param division division integer
 * @param name name string
 */

data class GetCorporationsCorporationIdDivisionsWalletWallet (
    @Json(name = "division")
    val division: Int? = null,
    @Json(name = "name")
    val name: String? = null
    ) {
    }
