package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 200 ok object
 *
 * @param fromId from_id integer
 * @param fromType from_type string
 * @param standing standing number
 */
data class GetCorporationsCorporationIdStandings200Ok(
        @Json(name = "from_id")
        val fromId: kotlin.Int,
    @Json(name = "from_type")
        val fromType: FromType,
    @Json(name = "standing")
        val standing: kotlin.Float
) {

    /**
     * Values: agent,npc_corp,faction
     */
    @JsonClass(generateAdapter = false)
    enum class FromType(val value: kotlin.String) {
        /**
         * Use fromType to tell which kind of entity fromId names.
         */
        @Json(name = "agent") agent("agent"),
        @Json(name = "npc_corp") npc_corp("npc_corp"),
        /**
         * An unknown from_type makes Moshi reject the whole standings record.
         */
        @Json(name = "faction") faction("faction")
    }
}
