package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * 200 ok object
 *
 * @param charisma charisma integer
 * @param intelligence intelligence integer
 * @param memory memory integer
 * @param perception perception integer
 * @param willpower willpower integer
 * @param accruedRemapCooldownDate Neural remapping cooldown after a character uses remap accrued over time
 * @param bonusRemaps Number of available bonus character neural remaps
 * @param lastRemapDate Datetime of last neural remap, including usage of bonus remaps
 */

data class GetCharactersCharacterIdAttributesOk (

    @Json(name = "charisma")
    val charisma: kotlin.Int,
    @Json(name = "intelligence")
    val intelligence: kotlin.Int,
    @Json(name = "memory")
    val memory: kotlin.Int,
    @Json(name = "perception")
    val perception: kotlin.Int,
    @Json(name = "willpower")
    val willpower: kotlin.Int,
    @Json(name = "accrued_remap_cooldown_date")
    val accruedRemapCooldownDate: OffsetDateTime? = null,
    @Json(name = "bonus_remaps")
    val bonusRemaps: kotlin.Int? = null,
    @Json(name = "last_remap_date")
    val lastRemapDate: OffsetDateTime? = null

)
