package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param isIncluded true if the contract issuer has submitted this item with the contract, false if the isser is asking for this item in the contract
 * @param isSingleton singleton (true) or stack (false)
 * @param quantity Number of items in the stack
 * @param recordId unique ID for the item
 * @param typeId Type ID for item
 * @param rawQuantity -1 indiciates that the item is a singleton (non-stackable). If the item happens to be a Blueprint, -1 is an Original and -2 is a Blueprint Copy
 */
data class GetCorporationsCorporationIdContractsContractIdItems200Ok (

    @Json(name = "is_included")
    val isIncluded: kotlin.Boolean,

    @Json(name = "is_singleton")
    val isSingleton: kotlin.Boolean,

    @Json(name = "quantity")
    val quantity: kotlin.Int,

    @Json(name = "record_id")
    val recordId: kotlin.Long,

    @Json(name = "type_id")
    val typeId: kotlin.Int,

    @Json(name = "raw_quantity")
    val rawQuantity: kotlin.Int? = null

)
