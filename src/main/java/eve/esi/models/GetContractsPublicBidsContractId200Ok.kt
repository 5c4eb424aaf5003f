package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * 
 *
 * @param amount The bid amount
 * @param bidId ID for the bid
 * @param dateBid Date of the bid
 */
data class GetContractsPublicBidsContractId200Ok(
    /* The bid amount */
    @param:Json(name = "amount")
    val amount: Float,
    /* ID for the bid */
    @param:Json(name = "bid_id")
    val bidId: Int,
    /* Date of the bid */
    @param:Json(name = "date_bid")
    val dateBid: OffsetDateTime,
)
