package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.Attributes
import eve.data.DamagePattern
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone

/**
 * Armor layer of the item, built like the shield but with armor HP and resonances.
 */
@Stable
class ItemArmor(
    item: EveItem<*>,
    attributes: Attributes,
    damagePattern: () -> DamagePattern,
    localModules: () -> Iterable<Module>,
    friendlyEffects: () -> Iterable<RemoteEffect>
)
    : ItemDefense(
    "Armor",
    item,
    attributes.armorHp,
    attributes.armorResonance,
    damagePattern,
    localModules,
    friendlyEffects,
    null
) {
    /**
     * Only armor repair rates count toward this layer's repairs.
     */
    override val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?
        get() = armorHpRepairedPerSecond
}
