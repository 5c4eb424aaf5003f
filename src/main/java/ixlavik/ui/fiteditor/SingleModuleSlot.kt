/*
 * Represents one rack slot as its own row. Its index list holds only that index, and equality and
 * hashing use the fit, the slot type and that index.
 */
package ixlavik.ui.fiteditor

import eve.data.ModuleSlotType
import ixlavik.fitting.Fit
import java.util.Objects

/**
 * One slot of a rack, shown as its own row.
 */
class SingleModuleSlot(
	fit: Fit,
	override val slotType: ModuleSlotType,
	slotIndex: Int,
) : ModuleSlotGroup(fit) {
	override val firstSlotIndex: Int = slotIndex

	override val slotCount: Int
		get() = 1

	override val slotIndices: List<Int> = listOf(slotIndex)

	override fun equals(other: Any?) =
		(other is SingleModuleSlot) && (other.fit == fit) && (other.slotType == slotType) && (other.firstSlotIndex == firstSlotIndex)

	override fun hashCode() = Objects.hash(fit, slotType, firstSlotIndex)
}
