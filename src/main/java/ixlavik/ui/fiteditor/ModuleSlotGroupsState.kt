/*
 * Holds the observable module slot groups for each rack, in MODULE_RACK_ORDER, for one fit.
 * Changing groupWeapons writes the value to the saved fit state and regroups every rack. The set
 * operator lets callers replace a single rack's groups after an edit.
 */
package ixlavik.ui.fiteditor

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import eve.data.ModuleSlotType
import ixlavik.fitting.Fit
import ixlavik.utils.onSet

class ModuleSlotGroupsState(private val fit: Fit, private val savedFitState: FitEditorFitSavedState) {
	/**
	 * The onSet handler runs only when the value is assigned, after construction, so
	 * slotGroupsByRackIndex already exists when it is used.
	 */
	var groupWeapons: Boolean by mutableStateOf(savedFitState.groupWeapons).onSet { nextGroupWeapons ->
		savedFitState.groupWeapons = nextGroupWeapons
		MODULE_RACK_ORDER.forEachIndexed { rackIndex, rackSlotType ->
			slotGroupsByRackIndex[rackIndex] =
				moduleGrouping(fit, rackSlotType, nextGroupWeapons)
		}
	}

	/**
	 * Initialised from groupWeapons, which is declared above and already holds the saved value at
	 * this point.
	 */
	private val slotGroupsByRackIndex: SnapshotStateList<List<ModuleSlotGroup>> =
		MODULE_RACK_ORDER.map { slotType ->
			moduleGrouping(fit, slotType, groupWeapons)
		}.toMutableStateList()

	operator fun get(rackIndex: Int): List<ModuleSlotGroup> = slotGroupsByRackIndex[rackIndex]

	/**
	 * A slot type missing from MODULE_RACK_ORDER gives index -1, and the list lookup then throws.
	 */
	operator fun get(slotType: ModuleSlotType): List<ModuleSlotGroup> =
		slotGroupsByRackIndex[MODULE_RACK_ORDER.indexOf(slotType)]

	operator fun set(rackIndex: Int, groups: List<ModuleSlotGroup>) {
		slotGroupsByRackIndex[rackIndex] = groups
	}

	fun all(): List<ModuleSlotGroup> = slotGroupsByRackIndex.flatten()
}
