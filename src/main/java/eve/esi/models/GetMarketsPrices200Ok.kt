package eve.esi.models

import com.squareup.moshi.Json

/**
* 
* Values: typeId,adjustedPrice,averagePrice
*/
data class GetMarketsPrices200Ok (

    @Json(name = "type_id")
    val typeId: Int,
    @Json(name = "adjusted_price")
    val adjustedPrice: Double? = null,
    @Json(name = "average_price")

    val averagePrice: Double? = null

)
