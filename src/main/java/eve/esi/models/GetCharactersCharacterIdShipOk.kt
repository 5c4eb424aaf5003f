package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 * @param shipItemId The `item_id` of the character's current ship.
 * @param shipName The name given to the character's current ship by the player.
 * @param shipTypeId The `type_id` of the ship.
 */

data class GetCharactersCharacterIdShipOk (

    @Json(name = "ship_item_id")
    val shipItemId: kotlin.Long,
    @Json(name = "ship_name")
    val shipName: kotlin.String,
    @Json(name = "ship_type_id")
    val shipTypeId: kotlin.Int

)
