package ixlavik.tournaments

/** A draft position as the rules list it: its ships are given by name. */
class ShipPositionSpec(
	val name: String,
	val prefix: String,
	val points: Int,
	val shipTypeNames: Collection<String>,
)
