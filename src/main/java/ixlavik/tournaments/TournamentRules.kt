package ixlavik.tournaments

import eve.data.EveData
import eve.data.types.ShipType

/**
 * The rules of a tournament: which ships and compositions are legal, and what the fits may hold.
 * Compared by identity, so [isDoctrines] can tell the doctrine rules apart.
 */
class TournamentRules(
	val compositionRules: CompositionRules,
	val fittingRules: FittingRules,
) {
	/**
	 * The list results line up with the input positions, one entry per slot, with null ships
	 * included.
	 */
	interface CompositionRules {
		fun isShipLegal(shipType: ShipType): Boolean

		/** The cost of each ship, one entry per given slot. */
		fun shipsCost(shipTypes: List<ShipType?>): List<Int>

		/** For each slot of the composition, why its ship is illegal, or null. */
		fun compositionShipsIllegalityReason(composition: Composition): List<String?>

		/** The ship types that stand for the composition in its icon. */
		fun compositionIconShipTypes(eveData: EveData, composition: Composition): List<ShipType?>
	}

	/** What the fits of the tournament may hold. */
	interface FittingRules {
		companion object {
			/**
			 * A single shared instance that adds no restriction. Since rules compare by identity,
			 * reuse it rather than creating a new object.
			 */
			val everythingIsAllowed: FittingRules = object : FittingRules {}
		}
	}
}

/** Whether the ship is legal under these rules; every ship is when there are none. */
fun TournamentRules?.isShipLegal(shipType: ShipType): Boolean =
	this == null || compositionRules.isShipLegal(shipType)
