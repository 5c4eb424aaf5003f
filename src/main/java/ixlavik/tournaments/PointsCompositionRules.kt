/*
 * Composition rules for points formats. They cap a composition by ship count and total cost, and
 * price each ship relative to the ship types already used.
 */
package ixlavik.tournaments

import eve.data.types.ShipType

interface PointsCompositionRules : TournamentRules.CompositionRules {
	fun marginalShipCostComputation(
		usedShipTypes: List<ShipType>,
	): MarginalShipCostComputation

	/**
	 * As a fun interface, this can be created from a lambda.
	 */
	fun interface MarginalShipCostComputation {
		fun marginalCostOf(shipType: ShipType): Int
	}

	val maxCompositionSize: Int
	val maxCompositionCost: Int

	/**
	 * Ships that are legal for the format.
	 */
	val legalShips: Collection<ShipType>
}
