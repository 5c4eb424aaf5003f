package ixlavik.ui.fiteditor

import eve.data.ModuleSlotType
import ixlavik.fitting.Fit
import java.util.Objects

/**
 * Several slots of a rack shown and edited as one row, e.g. identical weapons.
 */
class MultiModuleSlot(
	fit: Fit,
	override val slotType: ModuleSlotType,
	override val slotIndices: List<Int>,
) : ModuleSlotGroup(fit) {
	/**
	 * slotIndices must not be empty, and they are kept ascending, so this is the lowest slot.
	 */
	override val firstSlotIndex: Int
		get() = slotIndices.first()

	override val slotCount: Int
		get() = slotIndices.size

	/**
	 * Compared by value, so a rebuilt group equals the one it replaces.
	 */
	override fun equals(other: Any?) =
		(other is MultiModuleSlot) && (other.fit == fit) && (other.slotType == slotType) && (other.slotIndices == slotIndices)

	override fun hashCode() = Objects.hash(fit, slotType, slotIndices)
}
