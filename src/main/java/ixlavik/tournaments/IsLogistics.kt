package ixlavik.tournaments

import eve.data.EveData
import eve.data.types.ShipType

/**
 * Whether the ship is a logistics ship: one of the logistics market groups, or a tech 1
 * logistics hull.
 */
fun isLogistics(eveData: EveData, shipType: ShipType): Boolean = with(eveData.marketGroups) {
	// A ship without a market group can still count by its name.
	val group = shipType.marketGroup
	(group != null && (isAncestorOf(logistics, group) || isAncestorOf(logisticsFrigates, group) ||
		isAncestorOf(forceAuxiliaries, group))) ||
		shipType.name in setOf("Osprey", "Scythe", "Navitas", "Burst", "Inquisitor", "Augoror", "Bantam", "Exequror")
}
