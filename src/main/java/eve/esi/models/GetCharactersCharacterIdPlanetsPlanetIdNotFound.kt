/*
 * Carries a not-found response body whose error text defaults to null when absent.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdPlanetsPlanetIdNotFound(
    @Json(name = "error")
    val error: String? = null
)
