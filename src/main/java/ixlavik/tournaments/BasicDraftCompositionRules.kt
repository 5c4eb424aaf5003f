package ixlavik.tournaments

import eve.data.EveData
import eve.data.types.ShipType
import ixlavik.tournaments.DraftCompositionRules.ShipPosition

/** Composition rules based on a list of ship positions, each with a point cost and a set of legal ship types. */
abstract class BasicDraftCompositionRules(
    protected val eveData: EveData,
    positionSpecs: List<ShipPositionSpec>,
) : DraftCompositionRules {

    /** positions and the ships allowed in them. */
    override val positions = positionSpecs.map { spec -> ShipPosition(
        name = spec.name,
        prefix = spec.prefix,
        points = spec.points,
        legalShipTypes = spec.shipTypeNames
            .mapTo(mutableSetOf(), eveData::shipType)
    ) }

    // maps each legal ship type to the position it may occupy
    private val positionByShipType =
        positions.flatMap { pos -> pos.legalShipTypes.map { it to pos } }
            .toMap()

    /**
     * When one type is listed under several positions, the later position wins in the map.
     */
    override val allLegalShipTypes: Set<ShipType>
        get() = positionByShipType.keys

    override fun isShipLegal(shipType: ShipType): Boolean =
        shipType in allLegalShipTypes

    /**
     * A null slot or a type with no position costs 0, so the result always has one entry per input
     * slot.
     */
    override fun shipsCost(shipTypes: List<ShipType?>): List<Int> =
        shipTypes.map { shipType -> shipType?.let { positionByShipType[it]?.points } ?: 0 }

    /**
     * Each entry lines up with a composition slot. Null means no ship or no problem, otherwise it
     * is the first rule the ship breaks, in the order checked below.
     */
    override fun compositionShipsIllegalityReason(composition: Composition
    ): List<String?> {
        // the fixed positions, followed by the positions of the types of any extra ships
        val shipPositions = positions + (positions.size until composition.size)
            .map { index -> composition[index]?.let { ship -> positionByShipType[ship.shipType] } }

        // count the active ships in each position
        val activePosCount = shipPositions.withIndex()
            .filter { (i, _) -> composition[i]?.active ?: false }
            .groupingBy { it.value }
            .eachCount()

        return shipPositions.withIndex().map { (i, pos) ->
            val ship = composition[i]
            val shipType = ship?.shipType
            when {
                ship == null -> null
                pos == null -> "Illegal ship type"
                shipType !in pos.legalShipTypes ->
                    "Ship type not allowed in this position"
                // The count covers every active ship mapped to this position, so both active ships
                // sharing a position get the message, not just the second one.
                ship.active == true && activePosCount[pos]!! >= 2 ->
                    "At most one position may be active"
                else -> null
            }
        }
    }

    /**
     * The result always has two entries, either of which is null when no ship of that kind exists.
     * Empty slots are skipped before the first match is chosen.
     */
    override fun compositionIconShipTypes(
        eveData: EveData, composition: Composition
        // main ship (non-logistics), logi
    ): List<ShipType?> =
        composition.ships.mapNotNull { it?.shipType }.let { types ->
            val mainNonLogiType = types.firstOrNull { !isLogistics(eveData, it) }
            val logi = types.firstOrNull { isLogistics(eveData, it) }
            listOf(mainNonLogiType, logi)
        }
}
