package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param hangar hangar array
 * @param wallet wallet array
 */

data class GetCorporationsCorporationIdDivisionsOk (
    @Json(name = "hangar")
    val hangar: List<GetCorporationsCorporationIdDivisionsHangarHangar>? = null,
    @Json(name = "wallet")
    val wallet: List<GetCorporationsCorporationIdDivisionsWalletWallet>? = null
    ) {
    }
