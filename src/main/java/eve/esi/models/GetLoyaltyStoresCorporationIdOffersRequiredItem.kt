package eve.esi.models

import com.squareup.moshi.Json

/**
* 
* Values: typeId,quantity
*/
data class GetLoyaltyStoresCorporationIdOffersRequiredItem (

    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "type_id")

    val typeId: Int

)
