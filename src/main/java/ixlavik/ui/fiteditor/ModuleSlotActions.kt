/*
 * Groups the callbacks a module slot row uses to fit, replace, move, clear, retune and change the
 * count of its modules. Moving is optional: when the movement callbacks are null, the up and down
 * helpers report false and do nothing. The fit callback stays private and is reached through
 * fitModule, which turns carousel animation off by default.
 */
package ixlavik.ui.fiteditor

import eve.data.types.ModuleType
import ixlavik.fitting.AdaptationCycles
import ixlavik.fitting.SpoolupCycles
import ixlavik.fitting.items.Module

class ModuleSlotActions(
	val cannotFitReason: (type: ModuleType) -> String?,
	private val fit: (type: ModuleType, preserveState: Boolean, triggerCarouselAnimation: Boolean) -> Unit,
	val replaceModuleAction: (ModuleType) -> FitEditingAction,
	val canMoveModules: () -> Boolean,
	val moveModuleTo: ((Int) -> Unit)?,
	val canMoveModuleBy: ((Int) -> Boolean)?,
	val moveModuleBy: ((Int) -> Unit)?,
	val clear: () -> Unit,
	val setModuleState: (Module.State) -> Unit,
	val togglePrimaryState: () -> Unit,
	val toggleOnlineState: () -> Unit,
	val toggleOverloadState: () -> Unit,
	val canAddOne: () -> Boolean,
	val addOne: () -> Unit,
	val canRemoveOne: () -> Boolean,
	val removeOne: () -> Unit,
	val setSpoolupCycles: (Module, SpoolupCycles) -> Unit,
	val setAdaptationCycles: (Module, AdaptationCycles) -> Unit,
) {
	fun fitModule(moduleType: ModuleType, preserveState: Boolean, triggerCarouselAnimation: Boolean = false) {
		fit(moduleType, preserveState, triggerCarouselAnimation)
	}

	/**
	 * Up means moving by -1 and down by +1. With no canMoveModuleBy callback, the answer is false.
	 */
	fun canMoveSlotUp(): Boolean =
		canMoveModuleBy?.invoke(-1) ?: false

	fun moveSlotUp() {
		moveModuleBy?.invoke(-1)
	}

	fun canMoveSlotDown(): Boolean =
		canMoveModuleBy?.invoke(1) ?: false

	fun moveSlotDown() {
		moveModuleBy?.invoke(1)
	}
}
