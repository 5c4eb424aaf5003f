package eve.esi.models

import com.squareup.moshi.Json

/**
* 
* Values: error
*/
data class GetMarketsGroupsMarketGroupIdNotFound (

    @Json(name = "error")
    val error: String? = null

)
