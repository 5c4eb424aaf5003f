package eve.esi.models

import com.squareup.moshi.Json

/**
 * Victim object
 *
 * @param damageTaken How much total damage was taken by the victim
 * @param shipTypeId The ship that the victim was piloting and was destroyed
 * @param allianceId The alliance that owned the destroyed ship
 * @param characterId The character that was piloting the ship that was destroyed
 * @param corporationId The corporation that owned the ship that was destroyed
 * @param factionId The faction that owned the ship that was destroyed
 * @param items items array
 * @param position position object
 */

data class GetKillmailsKillmailIdKillmailHashVictim (

    @Json(name = "damage_taken")
    val damageTaken: kotlin.Int,

    @Json(name = "ship_type_id")
    val shipTypeId: kotlin.Int,

    @Json(name = "alliance_id")
    val allianceId: kotlin.Int? = null,

    @Json(name = "character_id")
    val characterId: kotlin.Int? = null,

    @Json(name = "corporation_id")
    val corporationId: kotlin.Int? = null,

    @Json(name = "faction_id")
    val factionId: kotlin.Int? = null,

    @Json(name = "items")
    val items: List<GetKillmailsKillmailIdKillmailHashItem>? = null,

    @Json(name = "position")
    val position: GetKillmailsKillmailIdKillmailHashPosition? = null

)
