/*
 * Not-found body for a graphic lookup; error may stay null.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetUniverseGraphicsGraphicIdNotFound(
    @Json(name = "error")
    val error: String? = null
)
