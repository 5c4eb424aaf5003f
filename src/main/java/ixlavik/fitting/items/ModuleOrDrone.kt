package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import eve.data.Attribute
import eve.data.Attributes
import eve.data.DamageType
import eve.data.types.ModuleOrDroneType
import ixlavik.fitting.EveItem
import ixlavik.fitting.FitItem

/**
 * What modules and drone groups share: they cycle, deal damage and repair.
 */
@Stable
abstract class ModuleOrDrone<T : ModuleOrDroneType>(
    attributes: Attributes,
    type: T,
) : EveItem<T>(attributes, type), FitItem {

    abstract val active: Boolean

    /** How many of it there are: the size of a drone group, 1 for a module. */
    internal abstract val count: Int

    /** The item whose damage attributes it deals: itself, or a module's charge. */
    internal open val damageSource: EveItem<*>?
        get() = this

    /** The factor its damage is raised by, e.g. by spooling up. */
    internal open val damageFactor: Double
        get() = 1.0

    /**
     * Weapons cycle by rate of fire and other items by duration, both in milliseconds. This is
     * null when the item has neither.
     */
    private val cycleTimeSeconds: Double?
        get() = (propertyOrNull(attributes.rateOfFire) ?: propertyOrNull(attributes.duration))?.doubleValue?.div(1000)

    /**
     * The damage of one volley of all of it, by damage type, active or not; zero for what deals
     * no damage.
     */
    internal val volleyByDamageType: List<Double>
        get() {
            val source = damageSource
            // Only items with a rate of fire deal damage, even when the source has damage
            // attributes.
            if ((source == null) || (propertyOrNull(attributes.rateOfFire) == null))
                // One zero per damage type, so callers can always index the result by damage type.
                return DamageType.entries.map { 0.0 }
            // For example, a damage multiplier of 2, a spooled factor of 1.3 and a group of 5
            // scale each damage value by 13.
            val multiplier = (propertyOrNull(attributes.damageMultiplier)?.doubleValue ?: 1.0) * damageFactor * count
            return DamageType.entries.map { (source.propertyOrNull(attributes.damage[it])?.doubleValue ?: 0.0) * multiplier }
        }

    /** Damage per second, active or not. */
    internal val dps: Double
        get() = cycleTimeSeconds?.let { volleyByDamageType.sum() / it } ?: 0.0

    /** Whether it helps the fits it is projected onto (remote repairs). */
    internal val isAssistive: Boolean
        get() = type.effects.any { it.isAssistive }

    private fun repairedPerSecond(amount: Attribute<Double>): Double? {
        // The result is null when the item lacks the amount or a cycle time, which means it is not
        // this kind of repairer.
        val amountProperty = propertyOrNull(amount) ?: return null
        val cycleTime = cycleTimeSeconds ?: return null
        // An inactive repairer gives 0 rather than null, so it still counts as a repairer. For
        // example, 5 drones repairing 40 HP every 5 s give 40 HP per second.
        return if (active) count * amountProperty.doubleValue / cycleTime else 0.0
    }

    /** Shield HP it restores per second while active; null when it restores none. */
    val shieldHpBoostedPerSecond: Double?
        get() = repairedPerSecond(attributes.shieldBonus)

    val armorHpRepairedPerSecond: Double?
        get() = repairedPerSecond(attributes.armorDamageAmount)

    val structureHpRepairedPerSecond: Double?
        get() = repairedPerSecond(attributes.structureDamageAmount)

    /**
     * This sums all three layers, with a missing kind counting as 0.
     */
    internal val hpRepairedPerSecond: Double
        get() = (shieldHpBoostedPerSecond ?: 0.0) + (armorHpRepairedPerSecond ?: 0.0) + (structureHpRepairedPerSecond ?: 0.0)
}
