package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param bidId ID of the bid
 * @param bidderId Character ID of the bidder
 * @param dateBid Datetime when the bid was placed
 */
data class GetCorporationsCorporationIdContractsContractIdBids200Ok (

    @Json(name = "amount")
    val amount: kotlin.Float,

    @Json(name = "bid_id")
    val bidId: kotlin.Int,

    @Json(name = "bidder_id")
    val bidderId: kotlin.Int,

    @Json(name = "date_bid")
    val dateBid: java.time.OffsetDateTime
)
