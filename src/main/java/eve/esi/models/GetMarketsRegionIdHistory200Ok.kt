package eve.esi.models

import com.squareup.moshi.Json

import java.time.LocalDate

/**
* 
* Values: average,date,highest,lowest,orderCount,volume
*/
data class GetMarketsRegionIdHistory200Ok (

    @Json(name = "average")
    val average: Double,
    @Json(name = "date")
    val date: LocalDate,
    @Json(name = "highest")
    val highest: Double,
    @Json(name = "lowest")
    val lowest: Double,
    @Json(name = "order_count")
    val orderCount: Long,
    @Json(name = "volume")
    val volume: Long

)
