package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 * @param agent agent param
 * @param alliance alliance param
 * @param character character param
 * @param constellation constellation param
 * @param corporation corporation param
 * @param faction faction param
 * @param inventoryType inventory_type param
 * @param region region param
 * @param solarSystem solar_system param
 * @param station station param
 * @param structure structure param
 */

data class GetCharactersCharacterIdSearchOk (

    @Json(name = "agent")
    val agent: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "alliance")
    val alliance: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "character")
    val character: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "constellation")
    val constellation: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "corporation")
    val corporation: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "faction")
    val faction: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "inventory_type")
    val inventoryType: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "region")
    val region: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "solar_system")
    val solarSystem: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "station")
    val station: kotlin.collections.List<kotlin.Int>? = null,
    @Json(name = "structure")
    val structure: kotlin.collections.List<kotlin.Long>? = null

)
