package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * pin object
 *
 * @param latitude latitude number
 * @param longitude longitude number
 * @param pinId pin_id integer
 * @param typeId type_id integer
 * @param contents contents array
 * @param expiryTime expiry_time string
 * @param extractorDetails extractor_details object
 * @param factoryDetails factory_details object
 * @param installTime install_time string
 * @param lastCycleStart last_cycle_start string
 * @param schematicId schematic_id integer
 */
data class GetCharactersCharacterIdPlanetsPlanetIdPin(
    @Json(name = "latitude")
    val latitude: Float,
    @Json(name = "longitude")
    val longitude: Float,
    @Json(name = "pin_id")
    val pinId: Long,
    @Json(name = "type_id")
    val typeId: Int,
    @Json(name = "contents")
    val contents: List<GetCharactersCharacterIdPlanetsPlanetIdContent>? = null,
    @Json(name = "expiry_time")
    val expiryTime: OffsetDateTime? = null,
    @Json(name = "extractor_details")
    val extractorDetails: GetCharactersCharacterIdPlanetsPlanetIdExtractorDetails? = null,
    @Json(name = "factory_details")
    val factoryDetails: GetCharactersCharacterIdPlanetsPlanetIdFactoryDetails? = null,
    @Json(name = "install_time")
    val installTime: OffsetDateTime? = null,
    @Json(name = "last_cycle_start")
    val lastCycleStart: OffsetDateTime? = null,
    @Json(name = "schematic_id")
    val schematicId: Int? = null,
)
