package eve.esi.models

import com.squareup.moshi.Json

/**
 * 200 ok object
 *
 * @param bloodlineId  bloodline_id integer
 * @param charisma  charisma integer
 * @param corporationId  corporation_id integer
 * @param description  description string
 * @param intelligence  intelligence integer
 * @param memory  memory integer
 * @param name  name string
 * @param perception  perception integer
 * @param raceId  race_id integer
 * @param shipTypeId  ship_type_id integer
 * @param willpower  willpower integer
 */

data class GetUniverseBloodlines200Ok (
    @Json(name = "bloodline_id") val bloodlineId: Int,
    @Json(name = "charisma") val charisma: Int,
    @Json(name = "corporation_id") val corporationId: Int,
    @Json(name = "description") val description: String,
    @Json(name = "intelligence") val intelligence: Int,
    @Json(name = "memory") val memory: Int,
    @Json(name = "name") val name: String,
    @Json(name = "perception") val perception: Int,
    @Json(name = "race_id") val raceId: Int,
    @Json(name = "ship_type_id") val shipTypeId: Int?,
    @Json(name = "willpower") val willpower: Int
)
