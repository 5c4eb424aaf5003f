package eve.esi.models

import com.squareup.moshi.Json

/**
 * attacker object
 *
 * @param damageDone damage_done integer
 * @param finalBlow Was the attacker the one to achieve the final blow
 * @param securityStatus Security status for the attacker
 * @param allianceId alliance_id integer
 * @param characterId character_id integer
 * @param corporationId corporation_id integer
 * @param factionId faction_id integer
 * @param shipTypeId What ship was the attacker flying
 * @param weaponTypeId What weapon was used by the attacker for the kill
 */

data class GetKillmailsKillmailIdKillmailHashAttacker (

    @Json(name = "damage_done")
    val damageDone: kotlin.Int,

    @Json(name = "final_blow")
    val finalBlow: kotlin.Boolean,

    @Json(name = "security_status")
    val securityStatus: kotlin.Float,

    @Json(name = "alliance_id")
    val allianceId: kotlin.Int? = null,

    @Json(name = "character_id")
    val characterId: kotlin.Int? = null,

    @Json(name = "corporation_id")
    val corporationId: kotlin.Int? = null,

    @Json(name = "faction_id")
    val factionId: kotlin.Int? = null,

    @Json(name = "ship_type_id")
    val shipTypeId: kotlin.Int? = null,

    @Json(name = "weapon_type_id")
    val weaponTypeId: kotlin.Int? = null

)
