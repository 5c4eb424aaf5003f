/*
 * Composition rules for draft formats, built from named positions that each have a prefix, a point
 * value and their own legal ship types.
 */
package ixlavik.tournaments

import eve.data.types.ShipType

interface DraftCompositionRules : TournamentRules.CompositionRules {
	data class ShipPosition(
		val name: String,
		val prefix: String,
		val points: Int,
		val legalShipTypes: Set<ShipType>,
	)

	val allLegalShipTypes: Set<ShipType>
	val positions: List<ShipPosition>
}
