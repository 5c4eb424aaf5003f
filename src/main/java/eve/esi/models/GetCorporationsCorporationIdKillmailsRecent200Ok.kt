package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param killmailHash A hash of this killmail
 * @param killmailId ID of this killmail
 */

data class GetCorporationsCorporationIdKillmailsRecent200Ok (

    @Json(name = "killmail_hash")
    val killmailHash: kotlin.String,
    @Json(name = "killmail_id")
    val killmailId: kotlin.Int

)
