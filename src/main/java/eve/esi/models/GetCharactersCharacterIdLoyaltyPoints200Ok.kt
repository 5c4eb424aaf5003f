package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param corporationId corporation_id integer
 * @param loyaltyPoints loyalty_points integer
 */

data class GetCharactersCharacterIdLoyaltyPoints200Ok (

    @Json(name = "corporation_id")
    val corporationId: kotlin.Int,
    @Json(name = "loyalty_points")
    val loyaltyPoints: kotlin.Int

)
