/*
 * Moshi maps each JSON object to a solar system ID paired with its list of cost index entries.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetIndustrySystems200Ok (

    /* cost_indices array */
    @Json(name="cost_indices")
    val costIndices: List<GetIndustrySystemsCostIndice>,

    /* solar_system_id integer */
    @Json(name="solar_system_id")
    val solarSystemId: Int

)
