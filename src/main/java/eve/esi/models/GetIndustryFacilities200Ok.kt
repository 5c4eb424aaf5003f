package eve.esi.models

import com.squareup.moshi.Json

/**
 * Only tax is nullable and defaults to null when the key is absent; every other missing field
 * fails parsing.
 */
data class GetIndustryFacilities200Ok (

    /* ID of the facility */
    @Json(name="facility_id")
    val facilityId: Long,

    /* Owner of the facility */
    @Json(name="owner_id")
    val ownerId: Int,

    /* Region the facility is in */
    @Json(name="region_id")
    val regionId: Int,

    /* Solar system the facility is in */
    @Json(name="solar_system_id")
    val solarSystemId: Int,

    /* Type of the facility */
    @Json(name="type_id")
    val typeId: Int,

    /* Tax imposed by the facility */
    @Json(name="tax")
    val tax: Float? = null

)
