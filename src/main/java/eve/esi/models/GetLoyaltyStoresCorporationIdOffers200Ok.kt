package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 *
 * @param iskCost ISK cost of offer
 * @param lpCost LP Cost of offer
 * @param offerId offer_id integer
 * @param quantity Quantity of the offered type that are given as a reward
 * @param requiredItems required_items array
 * @param typeId Type ID of the offered item
 * @param akCost AK cost of offer
 */

data class GetLoyaltyStoresCorporationIdOffers200Ok (

    @Json(name = "isk_cost")
    val iskCost: kotlin.Long,

    @Json(name = "lp_cost")
    val lpCost: kotlin.Int,

    @Json(name = "offer_id")
    val offerId: kotlin.Int,

    @Json(name = "quantity")
    val quantity: kotlin.Int,

    @Json(name = "required_items")
    val requiredItems: List<GetLoyaltyStoresCorporationIdOffersRequiredItem>,

    @Json(name = "type_id")
    val typeId: kotlin.Int,

    @Json(name = "ak_cost")
    val akCost: kotlin.Int? = null

)
