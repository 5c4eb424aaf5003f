package eve.esi.models

import com.squareup.moshi.Json

/**
* 
* Values: error
*/
data class GetMarketsRegionIdHistoryError520 (

    @Json(name = "error")
    val error: String? = null

)
