/*
 * Decides how a module of a given type starts out after import: its state and the extra attributes
 * it gets, checked against the EveData in context.
 */
package ixlavik.formats

import eve.data.EveData
import eve.data.ModuleSlotType
import eve.data.types.ModuleType
import ixlavik.fitting.items.Module
import ixlavik.fits.defaultState
import ixlavik.storage.AdaptationCyclesExtraAttribute
import ixlavik.storage.ExtraAttribute
import ixlavik.storage.SpoolupCyclesExtraAttribute

/**
 * Returns the state a module of this type should have when imported.
 */
context(eveData: EveData)
fun ModuleType.importedState(isOffline: Boolean = false) = when {
	// Rigs are always imported online
	slotType == ModuleSlotType.RIG -> Module.State.ONLINE
	// Checked only after the rig case, so a rig marked offline still imports online.
	isOffline -> Module.State.OFFLINE
	else -> defaultState()
}

/**
 * Spoolup and adaptation cycles are each set to MAX only when the type has that attribute.
 */
context(eveData: EveData)
fun ModuleType.importedExtraAttributes(): List<ExtraAttribute<Module>> = buildList {
	if(hasAttribute(eveData.attributes.spoolupCycles))
	{
		add(SpoolupCyclesExtraAttribute.MAX)
	}
	if(hasAttribute(eveData.attributes.adaptationCycles))
	{
		add(AdaptationCyclesExtraAttribute.MAX)
	}
}
