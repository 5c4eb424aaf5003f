/*
 * Structure layer of an item's defense, set up like the shield layer but with the structure HP and
 * structure resonance attributes. For modules and drones, only their structure repair rate counts
 * toward this layer's repair.
 */
package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.Attributes
import eve.data.DamagePattern
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone

@Stable
class ItemStructure(
    item: EveItem<*>,
    attributes: Attributes,
    damagePattern: () -> DamagePattern,
    localModules: () -> Iterable<Module>,
    friendlyEffects: () -> Iterable<RemoteEffect>
)
    : ItemDefense(
    "Structure",
    item,
    attributes.structureHp,
    attributes.structureResonance,
    damagePattern,
    localModules,
    friendlyEffects,
    null
) {
    /**
     * A module or drone without structure repair yields whatever structureHpRepairedPerSecond
     * returns, possibly null.
     */
    override val ModuleOrDrone<*>.hpRepairedPerSecondInLayer: Double?
        get() = structureHpRepairedPerSecond
}
