package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 
 *
 * @param fromId from_id integer
 * @param fromType from_type string
 * @param standing standing number
 */
data class GetCharactersCharacterIdStandings200Ok(
    /* from_id integer */
    @param:Json(name = "from_id")
    val fromId: Int,
    /* from_type string */
    @param:Json(name = "from_type")
    val fromType: FromType,
    /* standing number */
    @param:Json(name = "standing")
    val standing: Float,
) {

    /**
     * from_type string
     *
     * Values: agent,npc_corp,faction
     */
    @JsonClass(generateAdapter = false)
    @Suppress("EnumEntryName")
    enum class FromType(val value: kotlin.String){

        @Json(name = "agent") agent("agent"),
        @Json(name = "npc_corp") npc_corp("npc_corp"),
        @Json(name = "faction") faction("faction");

    }
}
