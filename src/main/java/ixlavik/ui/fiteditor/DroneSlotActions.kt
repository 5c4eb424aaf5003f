package ixlavik.ui.fiteditor

import eve.data.types.DroneType

/**
 * Bundles the callbacks for one drone group.
 */
class DroneSlotActions(
	private val fit: (DroneType, Int) -> Unit,
	val clear: () -> Unit,
	val setActive: (Boolean) -> Unit,
	val toggleActive: () -> Unit,
	val canAddAmount: (Int) -> Boolean,
	val addAmount: (Int) -> Unit,
) {
	/**
	 * Replaces the group with [count] drones of [droneType].
	 */
	fun fitDroneGroup(droneType: DroneType, count: Int, withReducingModulesCost: Boolean) {
		fit(droneType, count)
	}
}
