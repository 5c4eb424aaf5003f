/*
 * Not-found response body; error defaults to null when JSON omits it.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetUniverseConstellationsConstellationIdNotFound(
    @Json(name = "error")
    val error: String? = null
)
