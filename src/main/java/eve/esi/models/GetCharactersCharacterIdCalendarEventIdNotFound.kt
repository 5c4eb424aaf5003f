/*
 * Holds the optional error message that a not-found response body can carry.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetCharactersCharacterIdCalendarEventIdNotFound(
	@Json(name = "error")
	val error: String? = null
)
