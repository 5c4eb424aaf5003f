/*
 * Captures a module's slot, type, charge, state and spool-up or adaptation cycles as plain values.
 * With these, the module can be removed and later refitted with the same settings inside a
 * fitting-engine modification scope.
 */
package ixlavik.ui.fiteditor

import eve.data.types.ChargeType
import eve.data.types.ModuleType
import ixlavik.fitting.AdaptationCycles
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.SpoolupCycles
import ixlavik.fitting.items.Module

internal class ModuleInfo(
	private val slotIndex: Int,
	private val moduleType: ModuleType,
	private val chargeType: ChargeType?,
	private val moduleState: Module.State?,
	private val spoolupCycles: SpoolupCycles?,
	private val adaptationCycles: AdaptationCycles?,
) {
	/**
	 * Snapshots a live module. The charge type is null when no charge is loaded.
	 */
	constructor(slotIndex: Int, module: Module) : this(
		slotIndex,
		module.type,
		module.loadedCharge?.type,
		module.state,
		module.spoolupCycles,
		module.adaptationCycles,
	)

	fun removeFrom(scope: FittingEngine.ModificationScope, fit: Fit) {
		with(scope) { fit.removeModule(moduleType.slotType, slotIndex) }
	}

	/**
	 * Fits the module first, then restores its state and charge. Cycle counts are applied only if
	 * the new module exposes that property and a value was captured, so a module without spool-up
	 * ignores a stored spool-up value.
	 */
	fun fitTo(scope: FittingEngine.ModificationScope, fit: Fit) = with(scope) {
		val module = fit.fitModule(moduleType, slotIndex)
		if (moduleState != null) module.setState(moduleState)
		if (chargeType != null) module.setCharge(chargeType)
		if (module.spoolupCyclesProperty != null && spoolupCycles != null)
			module.setSpoolupCycles(spoolupCycles)
		if (module.adaptationCyclesProperty != null && adaptationCycles != null)
			module.setAdaptationCycles(adaptationCycles)
	}
}
