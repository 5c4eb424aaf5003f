package eve.esi.models

import com.squareup.moshi.Json

/**
* 
* Values: error
*/
data class GetMarketsRegionIdHistoryNotFound (

    @Json(name = "error")
    val error: String? = null

)
