package eve.esi.models

import com.squareup.moshi.Json

/**
 * item object
 *
 * @param flag Flag for the location of the item
 * @param itemTypeId item_type_id integer
 * @param singleton singleton integer
 * @param quantityDestroyed How many of the item were destroyed if any
 * @param quantityDropped How many of the item were dropped if any
 */

data class GetKillmailsKillmailIdKillmailHashItem (

    @Json(name = "flag")
    val flag: kotlin.Int,

    @Json(name = "item_type_id")
    val itemTypeId: kotlin.Int,

    @Json(name = "singleton")
    val singleton: kotlin.Int,

    @Json(name = "quantity_destroyed")
    val quantityDestroyed: kotlin.Long? = null,

    @Json(name = "quantity_dropped")
    val quantityDropped: kotlin.Long? = null

)
