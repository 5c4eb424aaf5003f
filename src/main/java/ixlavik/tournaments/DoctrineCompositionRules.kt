/*
 * Composition rules for doctrines: every ship type is legal, no slot is ever illegal, costs are
 * unsupported, and the icon comes from the slot with the largest amount.
 */
package ixlavik.tournaments

import eve.data.EveData
import eve.data.types.ShipType

data object DoctrineCompositionRules : TournamentRules.CompositionRules {
	override fun isShipLegal(shipType: ShipType): Boolean = true

	/**
	 * The Nothing return type marks that every call throws IllegalStateException.
	 */
	override fun shipsCost(shipTypes: List<ShipType?>): Nothing {
		error("Doctrine rules have no ship costs")
	}

	override fun compositionShipsIllegalityReason(composition: Composition): List<String?> {
		return List(composition.size) { null }
	}

	override fun compositionIconShipTypes(
		eveData: EveData,
		composition: Composition,
	): List<ShipType?> {
		// This always returns a one-element list. Empty slots weigh 0, ties go to the first slot,
		// and an empty composition yields [null].
		return listOf(
			composition.ships.maxByOrNull { ship ->
				ship?.amountOrOne ?: 0
			}?.shipType,
		)
	}
}
