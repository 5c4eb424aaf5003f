package eve.esi.models

import com.squareup.moshi.Json

/**
* 
* Values: description,marketGroupId,name,types,parentGroupId
*/
data class GetMarketsGroupsMarketGroupIdOk (

    @Json(name = "description")
    val description: String,
    @Json(name = "market_group_id")
    val marketGroupId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "types")
    val types: List<Int>,
    @Json(name = "parent_group_id")

    val parentGroupId: Int? = null

)
