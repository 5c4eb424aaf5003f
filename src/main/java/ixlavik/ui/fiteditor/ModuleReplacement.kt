/*
 * An undoable edit that swaps one module for another in the same fit. Revert runs the steps in
 * reverse, and a null side turns the edit into a pure add or a pure remove.
 */
package ixlavik.ui.fiteditor

import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine

internal class ModuleReplacement(
	private val fit: Fit,
	private val removedModuleInfo: ModuleInfo?,
	private val fitModuleInfo: ModuleInfo?,
) : FitEditingAction {
	override fun FittingEngine.ModificationScope.performEdit() {
		removedModuleInfo?.removeFrom(this, fit)
		fitModuleInfo?.fitTo(this, fit)
	}

	override fun FittingEngine.ModificationScope.revertEdit() {
		fitModuleInfo?.removeFrom(this, fit)
		removedModuleInfo?.fitTo(this, fit)
	}
}
