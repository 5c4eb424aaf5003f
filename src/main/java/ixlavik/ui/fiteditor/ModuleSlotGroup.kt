/*
 * Describes a run of module slots of one type in a fit, which subclasses build either as a single
 * slot or as a grouped MultiModuleSlot. The module in the first slot represents the whole group
 * for display and charge checks, and the other modules are looked up slot by slot when needed.
 */
package ixlavik.ui.fiteditor

import eve.data.ModuleSlot
import eve.data.ModuleSlotType
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Module

sealed class ModuleSlotGroup(val fit: Fit) {
	abstract val slotType: ModuleSlotType
	abstract val firstSlotIndex: Int
	abstract val slotCount: Int
	abstract val slotIndices: List<Int>

	// May be null if no slots are filled
	val repModule: Module?
		inline get() = fit.modules.inSlot(slotType, firstSlotIndex)

	/**
	 * Throws IllegalStateException when the group's first slot is empty.
	 */
	fun requireRepModule(): Module =
		repModule ?: throw IllegalStateException("No representative module in group")

	fun getAllModules() = slotIndices.map { index -> fit.modules.inSlot(slotType, index) }

	val slotCountOrNull: Int?
		get() = if (this is MultiModuleSlot) slotCount else null

	val slot: ModuleSlot
		get() = ModuleSlot(slotType, firstSlotIndex)

	// Assume all modules in a group can load (or not load) charges
	fun hasChargeSlot(): Boolean = repModule?.canLoadCharges == true

	/**
	 * For example, a MultiModuleSlot of 3 at indices [0, 1, 2] prints "3x" followed by the module
	 * and " [0, 1, 2]". An empty single slot prints "Empty" followed by its indices.
	 */
	override fun toString(): String {
		val builder = StringBuilder()
		if (this is MultiModuleSlot) {
			builder.append(slotCount).append("x")
		}
		builder.append(repModule ?: "Empty").append(" ").append(slotIndices)
		return builder.toString()
	}

	abstract override fun equals(other: Any?): Boolean

	abstract override fun hashCode(): Int
}
