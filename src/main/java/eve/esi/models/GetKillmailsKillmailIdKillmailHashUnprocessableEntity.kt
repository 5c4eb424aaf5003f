package eve.esi.models

import com.squareup.moshi.Json

/**
 * Unprocessable entity
 *
 * @param error Unprocessable entity message
 */

data class GetKillmailsKillmailIdKillmailHashUnprocessableEntity (

    @Json(name = "error")
    val error: kotlin.String? = null

)
