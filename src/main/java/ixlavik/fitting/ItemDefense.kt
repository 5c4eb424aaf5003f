package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.Attribute
import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone

/**
 * One defense layer (shield, armor or structure) of the item: its HP, resonances, effective HP
 * against the damage pattern, and the HP per second repaired by the local modules and by the
 * modules and drones of the friendly effects. [extra] is data of a layer of its own; none of the
 * three layers has any.
 */
@Stable
abstract class ItemDefense(
    val name: String,
    val item: EveItem<*>,
    private val hpAttribute: Attribute<Double>,
    resonanceAttributes: ValueByEnum<DamageType, Attribute<Double>>,
    private val damagePattern: () -> DamagePattern,
    private val localModules: () -> Iterable<Module>,
    private val friendlyEffects: () -> Iterable<RemoteEffect>,
    @Suppress("unused") private val extra: Any?,
) {
    /**
     * The property is fetched anew on each read, so it follows the item's current property.
     */
    val hp: AttributeProperty<Double>
        get() = item.property(hpAttribute)

    val resonances = ItemResonances(item, resonanceAttributes)

    /** The HP per second the module or drone repairs in this layer, or null if it repairs none. */
    abstract val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?

    /**
     * The damage it takes to remove [hp] of this layer under the damage pattern.
     */
    fun toEhp(hp: Double): Double {
        // The pattern is read once, so every damage type uses the same pattern.
        val pattern = damagePattern()
        // This divides by the resonance weighted by the damage pattern. For example, half the
        // damage on resonance 0.5 and half on 1.0 turns 1000 HP into 1000 / 0.75 ≈ 1333 EHP.
        return hp / DamageType.entries.sumOf { pattern.fractionOf(it) * resonances[it].doubleValue }
    }

    val ehp: Double
        get() = toEhp(hp.doubleValue)

    /**
     * Modules that repair nothing in this layer add 0.
     */
    val localRepairsPerSecond: Double
        get() = localModules().sumOf { it.hpRepairedPerSecondInLayer ?: 0.0 }

    /**
     * Only enabled remote effects count, and within them both the source's modules and its drone
     * groups add to this layer's repairs.
     */
    val remoteRepairsPerSecond: Double
        get() = friendlyEffects().filter { it.enabled }.sumOf { effect ->
            effect.affectingModules.sumOf { it.hpRepairedPerSecondInLayer ?: 0.0 } +
                effect.affectingDrones.sumOf { it.hpRepairedPerSecondInLayer ?: 0.0 }
        }

    override fun toString() = "$name($hp, $resonances)"
}
