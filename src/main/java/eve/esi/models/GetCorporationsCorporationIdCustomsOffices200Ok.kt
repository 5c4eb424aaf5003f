package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 200 ok object
 *
 * @param allowAccessWithStandings allow_access_with_standings boolean
 * @param allowAllianceAccess allow_alliance_access boolean
 * @param officeId office_id integer
 * @param reinforceExitEnd reinforce_exit_end integer
 * @param reinforceExitStart reinforce_exit_start integer
 * @param systemId system_id integer
 * @param allianceTaxRate alliance_tax_rate number
 * @param badStandingTaxRate bad_standing_tax_rate number
 * @param corporationTaxRate corporation_tax_rate number
 * @param excellentStandingTaxRate excellent_standing_tax_rate number
 * @param goodStandingTaxRate good_standing_tax_rate number
 * @param neutralStandingTaxRate neutral_standing_tax_rate number
 * @param standingLevel standing_level string
 * @param terribleStandingTaxRate terrible_standing_tax_rate number
 */

data class GetCorporationsCorporationIdCustomsOffices200Ok (
    @Json(name = "allow_access_with_standings")
    val allowAccessWithStandings: Boolean,
    @Json(name = "allow_alliance_access")
    val allowAllianceAccess: Boolean,
    @Json(name = "office_id")
    val officeId: Long,
    @Json(name = "reinforce_exit_end")
    val reinforceExitEnd: Int,
    @Json(name = "reinforce_exit_start")
    val reinforceExitStart: Int,
    @Json(name = "system_id")
    val systemId: Int,
    @Json(name = "alliance_tax_rate")
    val allianceTaxRate: Float? = null,
    @Json(name = "bad_standing_tax_rate")
    val badStandingTaxRate: Float? = null,
    @Json(name = "corporation_tax_rate")
    val corporationTaxRate: Float? = null,
    @Json(name = "excellent_standing_tax_rate")
    val excellentStandingTaxRate: Float? = null,
    @Json(name = "good_standing_tax_rate")
    val goodStandingTaxRate: Float? = null,
    @Json(name = "neutral_standing_tax_rate")
    val neutralStandingTaxRate: Float? = null,
    @Json(name = "standing_level")
    val standingLevel: StandingLevel? = null,
    @Json(name = "terrible_standing_tax_rate")
    val terribleStandingTaxRate: Float? = null
    ) {

    /**
    * Values: bad,excellent,good,neutral,terrible
    */
    @JsonClass(generateAdapter = false)
    enum class StandingLevel (val value: String) {
        @Json(name = "bad")
        bad("bad"),
        @Json(name = "excellent")
        excellent("excellent"),
        @Json(name = "good")
        good("good"),
        /**
         * An unlisted standing string fails decoding of the whole office object instead of
         * becoming null; null here only means the field was absent.
         */
        @Json(name = "neutral")
        neutral("neutral"),
        @Json(name = "terrible")
        terrible("terrible");

    }
    }
