/*
 * Maps a calendar event JSON object onto a Kotlin value through Moshi, and each @Json name turns a
 * snake_case key such as owner_id into a camelCase property. Every field is non-nullable with no
 * default, unlike the not-found model, and owner_type is decoded into the nested enum.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class GetCharactersCharacterIdCalendarEventIdOk(
	@Json(name = "date")
	val date: java.time.OffsetDateTime,
	@Json(name = "duration")
	val duration: Int,
	@Json(name = "event_id")
	val eventId: Int,
	@Json(name = "importance")
	val importance: Int,
	@Json(name = "owner_id")
	val ownerId: Int,
	@Json(name = "owner_name")
	val ownerName: String,
	@Json(name = "owner_type")
	val ownerType: OwnerType,
	@Json(name = "response")
	val response: String,
	@Json(name = "text")
	val text: String,
	@Json(name = "title")
	val title: String
) {
	@JsonClass(generateAdapter = false)
	enum class OwnerType(val value: String) {
		@Json(name = "eve_server")
		eve_server("eve_server"),
		@Json(name = "corporation")
		corporation("corporation"),
		@Json(name = "faction")
		faction("faction"),
		@Json(name = "character")
		character("character"),
		@Json(name = "alliance")
		alliance("alliance"),
	}

}
