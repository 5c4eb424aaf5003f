/*
 * Moshi reads activity through each constant's @Json name and reads cost_index as a Float. As a
 * data class, it bases equality and hashing on both fields.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One industry activity of a solar system with its cost index.
 */
data class GetIndustrySystemsCostIndice (

    /* activity string */
    @Json(name="activity")
    val activity: Activity,

    /* cost_index number */
    @Json(name="cost_index")
    val costIndex: Float

) {
    @JsonClass(generateAdapter = false)
    enum class Activity(val value: String) {
        @Json(name="copying") copying("copying"),
        @Json(name="duplicating") duplicating("duplicating"),
        @Json(name="invention") invention("invention"),
        @Json(name="manufacturing") manufacturing("manufacturing"),
        @Json(name="none") none("none"),
        @Json(name="reaction") reaction("reaction"),
        @Json(name="researching_material_efficiency") researching_material_efficiency("researching_material_efficiency"),
        @Json(name="researching_technology") researching_technology("researching_technology"),
        @Json(name="researching_time_efficiency") researching_time_efficiency("researching_time_efficiency"),
        @Json(name="reverse_engineering") reverse_engineering("reverse_engineering")
    }
}
