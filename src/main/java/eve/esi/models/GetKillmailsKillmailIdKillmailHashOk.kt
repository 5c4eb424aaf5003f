package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * Succes Response
 *
 * @param attackers attackers array
 * @param killmailId ID of the killmail
 * @param killmailTime Time that the victim was killed and the killmail generated
 * @param solarSystemId Solar system that the kill took place in
 * @param victim victim object
 * @param moonId Moon in which the kill took place
 * @param warId The war that the killmail is part of
 */

data class GetKillmailsKillmailIdKillmailHashOk (

    @Json(name = "attackers")
    val attackers: List<GetKillmailsKillmailIdKillmailHashAttacker>,

    @Json(name = "killmail_id")
    val killmailId: kotlin.Int,

    @Json(name = "killmail_time")
    val killmailTime: OffsetDateTime,

    @Json(name = "solar_system_id")
    val solarSystemId: kotlin.Int,

    @Json(name = "victim")
    val victim: GetKillmailsKillmailIdKillmailHashVictim,

    @Json(name = "moon_id")
    val moonId: kotlin.Int? = null,

    @Json(name = "war_id")
    val warId: kotlin.Int? = null

)
