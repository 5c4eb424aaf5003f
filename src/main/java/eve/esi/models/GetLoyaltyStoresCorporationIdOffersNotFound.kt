package eve.esi.models

import com.squareup.moshi.Json

/**
 * Requested corporation &#x60;corporation_id&#x60; either does not exist, or they do not have a loyalty store.
 *
 * @param error Not found message
 */

data class GetLoyaltyStoresCorporationIdOffersNotFound (

    @Json(name = "error")
    val error: kotlin.String? = null

)
