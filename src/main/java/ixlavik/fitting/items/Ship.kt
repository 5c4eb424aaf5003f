package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import eve.data.Attribute
import eve.data.Attributes
import eve.data.ModuleSlotType
import eve.data.types.ModuleType
import eve.data.types.ShipType
import ixlavik.fitting.AttributeProperty
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem

/**
 * Stable tells Compose that changes to this ship are reported to it, so it may skip recomposition
 * when the instance is unchanged.
 */
@Stable
class Ship internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: ShipType,
) : EveItem<ShipType>(attributes, type), FitItem {

    /**
     * A ship type without this attribute yields null instead of failing. The cast assumes the
     * attribute holds a Double.
     */
    @Suppress("UNCHECKED_CAST")
    val pilotSecurityStatus: AttributeProperty<Double>? =
        (attributes["pilotSecurityStatus"] as Attribute<Double>?)?.let { propertyOrNull(it) }

    /**
     * The slots of the rack, with those that subsystems add.
     */
    fun slotCount(slotType: ModuleSlotType): Int {
        val attribute = when (slotType) {
            ModuleSlotType.HIGH -> attributes.highSlots
            ModuleSlotType.MEDIUM -> attributes.medSlots
            ModuleSlotType.LOW -> attributes.lowSlots
            ModuleSlotType.RIG -> attributes.rigSlots
        }
        // A rack without a property reads as 0 slots, so canFit rejects every module of that rack.
        return propertyOrNull(attribute)?.value ?: 0
    }

    /** The values [canFit] depends on. */
    val canFitModuleKeys: Collection<Any?>
        get() = ModuleSlotType.entries.map(::slotCount)

    /**
     * Whether the ship has the rack of the module, and, for a rig, takes rigs of its size.
     */
    fun canFit(moduleType: ModuleType): Boolean =
        (slotCount(moduleType.slotType) > 0) && ((moduleType.rigSize == null) || (moduleType.rigSize == type.fitting.rigSize))
}
