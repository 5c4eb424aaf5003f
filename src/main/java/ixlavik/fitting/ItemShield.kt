/*
 * Shield layer of an item's defense: it hands the shield HP and shield resonance attributes to
 * ItemDefense. For modules and drones, only their shield boost rate counts toward this layer's
 * repair. It also derives peak passive regeneration from current HP and recharge time.
 */
package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.Attributes
import eve.data.DamagePattern
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone

@Stable
class ItemShield(
    item: EveItem<*>,
    private val attributes: Attributes,
    damagePattern: () -> DamagePattern,
    localModules: () -> Iterable<Module>,
    friendlyEffects: () -> Iterable<RemoteEffect>
)
    : ItemDefense(
    "Shield",
    item,
    attributes.shieldHp,
    attributes.shieldResonance,
    damagePattern,
    localModules,
    friendlyEffects,
    null
) {
    override val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?
        get() = shieldHpBoostedPerSecond
    val rechargeTime: AttributeProperty<Double> get() = item.property(attributes.shieldRechargeTime)
    /**
     * Computed by maxRechargeRate from the current HP and recharge time each time it is read, so
     * it follows later changes to either property.
     */
    val peakRegenHpPerSecond get() = maxRechargeRate(hp.doubleValue, rechargeTime.doubleValue)
    /**
     * The same peak rate, converted to effective HP per second by ItemDefense's toEhp.
     */
    val peakRegenEhpPerSecond get() = toEhp(peakRegenHpPerSecond)
}
