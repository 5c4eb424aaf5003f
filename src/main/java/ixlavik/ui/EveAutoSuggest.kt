/*
 * Builds typed autocomplete functions over the game data, each mapping a query string to a sorted
 * list of matching items. Most suggesters are built once on a background thread through
 * onBackgroundThread and exposed either as delegated properties or as Deferred values held in maps
 * keyed by slot, ship type or subsystem kind. The composable rememberFor methods take one of these
 * shared suggesters, narrow it with filterResults to what a ship, fit or slot accepts, and keep
 * the result across recompositions until the keys change. Comparators decide the order in which
 * matches are listed.
 */
package ixlavik.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import eve.data.EveData
import eve.data.EveItemType
import eve.data.ImplantSet
import eve.data.ModuleSlotType
import eve.data.ordering.AGENCY_BOOSTER_COMPARATOR
import eve.data.ordering.CLASSIC_BOOSTER_COMPARATOR
import eve.data.ordering.IMPLANT_NUMBERS_COMPARATOR
import eve.data.ordering.LEARNING_IMPLANTS_COMPARATOR
import eve.data.ordering.SAME_SLOT_PIRATE_IMPLANTS_COMPARATOR
import eve.data.ordering.SAME_TYPE_PIRATE_IMPLANTS_COMPARATOR
import eve.data.typeid.isEmpireNavyFactionItem
import eve.data.typeid.isLowTierPirateFactionItem
import eve.data.types.BoosterType
import eve.data.types.ChargeType
import eve.data.types.DroneType
import eve.data.types.EnvironmentType
import eve.data.types.ImplantType
import eve.data.types.MaterialType
import eve.data.types.ModuleOrDroneType
import eve.data.types.ModuleType
import eve.data.types.ShipType
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import eve.data.utils.ValueByEnum
import kotlinx.coroutines.Deferred
import ixlavik.fitting.Fit
import ixlavik.fitting.canDroneTypeBeFitted
import ixlavik.fitting.items.Ship
import ixlavik.utils.autoSuggest
import ixlavik.utils.filterResults
import ixlavik.utils.getOrWaitForCompleted
import ixlavik.utils.getValue
import ixlavik.utils.onBackgroundThread

/**
 * The standard comparator's first key works out to 5 minus the meta level for levels up to 5, the
 * level itself above 5, and 20 when unknown; for example, meta 5 gives 0, meta 0 gives 5, meta 8
 * gives 8 and null gives 20.
 */
class EveAutoSuggest(private val eveData: EveData) {
    // Meta levels up to 5 come first, highest first; then higher (or unknown) meta levels, ascending; then by name
    private val stdAutoSuggestComparator: Comparator<EveItemType> =
        compareBy<EveItemType> { ((it.metaLevel ?: 20).takeIf { n -> n > 5 }) ?: (5 - it.metaLevel!!) }.thenBy { it.name }

    val shipTypes: suspend (String) -> List<ShipType> by onBackgroundThread {
        autoSuggest(eveData.shipTypes, 2, ShipType::name)
    }

    /**
     * One suggester is built per pair of slot type and rig size; rememberForModules looks them up
     * with the rig size only for rigs and null otherwise.
     */
    private val moduleTypesBySlot = eveData.moduleTypes.groupBy { it.slotType to it.rigSize }.mapValues {
        onBackgroundThread { autoSuggest(it.value, 2, ModuleType::name, stdAutoSuggestComparator, keepOnlyMostRelevant = true) }
    }

    // Orders charges by their rank, see chargeRank
    private val chargeTypeAutosuggestComparator = Comparator<ChargeType> { a, b -> chargeRank(a).compareTo(chargeRank(b)) }
    /**
     * Private because fits reach it only through rememberForDroneTypes, which drops drones the fit
     * cannot carry.
     */
    private val droneTypes: suspend (String) -> List<DroneType> by onBackgroundThread {
        autoSuggest(eveData.droneTypes, 2, DroneType::name, stdAutoSuggestComparator, keepOnlyMostRelevant = true)
    }

    val cargoItemTypes: suspend (String) -> List<EveItemType> by onBackgroundThread {
        // Items are ranked by kind first: charges 0, materials 1, implants 2 and everything else
        // 3. The tie-breaker below only sees pairs of the same kind.
        val cargoItemTypeComparator = compareBy<EveItemType> {
            when (it) {
                is ChargeType -> 0
                is MaterialType -> 1
                is ImplantType -> 2
                else -> 3
            }
        }.then { a: EveItemType, b: EveItemType ->
            if (a is ChargeType && b is ChargeType) {
                chargeTypeAutosuggestComparator.compare(a, b)
            } else {
                val c = stdAutoSuggestComparator.compare(a, b)
                // The plain name comparison is used only when the standard comparator reports a
                // tie.
                if (c != 0) c else a.name.compareTo(b.name)
            }
        }
        autoSuggest(eveData.cargoItemTypes, 2, EveItemType::name, cargoItemTypeComparator)
    }

    /**
     * Uses the same source items as cargoItemTypes but passes no comparator, so the order is left
     * to autoSuggest.
     */
    val pricedItemTypes: suspend (String) -> List<EveItemType> by onBackgroundThread {
        autoSuggest(eveData.cargoItemTypes, 2, EveItemType::name)
    }

    val implantTypes: suspend (String) -> List<ImplantType> by onBackgroundThread {
        // Each later comparator only breaks ties left by the earlier ones, with the name deciding
        // last.
        val implantComparator = IMPLANT_NUMBERS_COMPARATOR
            .then(LEARNING_IMPLANTS_COMPARATOR)
            .then(SAME_SLOT_PIRATE_IMPLANTS_COMPARATOR)
            .then(SAME_TYPE_PIRATE_IMPLANTS_COMPARATOR)
            .thenBy { it.name }
        autoSuggest(eveData.implantTypes, 2, ImplantType::name, implantComparator)
    }
    val implantSets: suspend (String) -> List<ImplantSet> by onBackgroundThread {
        // Matching uses displayName, while ordering uses grade and then name.
        autoSuggest(eveData.implantTypes.implantSets, 2, ImplantSet::displayName, compareBy(ImplantSet::grade, ImplantSet::name))
    }
    val boosterTypes: suspend (String) -> List<BoosterType> by onBackgroundThread {
        val boosterComparator = CLASSIC_BOOSTER_COMPARATOR
            .then(AGENCY_BOOSTER_COMPARATOR)
            .thenBy { it.name }
        autoSuggest(eveData.boosterTypes, 2, BoosterType::name, boosterComparator)
    }
    private val tacticalModesByShipType = eveData.tacticalModeTypesByShipType.mapValues {
        // Modes are matched by eveData.shortName and ordered by their kind.
        onBackgroundThread { autoSuggest(it.value.values, 1, eveData::shortName, compareBy(TacticalModeType::kind)) }
    }
    val environmentTypes: suspend (String) -> List<EnvironmentType> by onBackgroundThread {
        autoSuggest(eveData.environmentTypes, 1, EnvironmentType::name, compareBy(EnvironmentType::name))
    }
    private val subsystemTypesByShipTypeAndKind = eveData.subsystemTypeByShipType.mapValues {
        // The array is built in the order of SubsystemType.Kind.values(), so each slot of the
        // ValueByEnum holds the deferred suggester for the matching kind.
        ValueByEnum<SubsystemType.Kind, _>(SubsystemType.Kind.values().map { subsystemKind ->
            onBackgroundThread { autoSuggest(it.value.get(subsystemKind), 1, { it.shortName(false) }, compareBy(SubsystemType::kind)) }
        }.toTypedArray())
    }

    /**
     * Both properties delegate to Deferred values from filteredModulesAndDrones and differ only in
     * the predicate.
     */
    val hostileModulesAndDrones by filteredModulesAndDrones { eveData.isOffensive(it) }
    val friendlyModulesAndDrones by filteredModulesAndDrones { eveData.isAssistive(it) }

    /**
     * Built lazily on first access on the calling thread rather than in the background, and
     * limited to charges that have a damage pattern.
     */
    val ammo: suspend (String) -> List<ChargeType> by lazy {
        autoSuggest(eveData.chargeTypes.filter { it.damagePattern != null }, 1, ChargeType::name, chargeTypeAutosuggestComparator)
    }
    val damageDrones: suspend (String) -> List<DroneType> by lazy {
        autoSuggest(eveData.droneTypes.filter { it.damagePattern != null }, 1, DroneType::name, stdAutoSuggestComparator, keepOnlyMostRelevant = true)
    }

    val allMarketItems: suspend (String) -> List<EveItemType> by lazy {
        autoSuggest(eveData.itemTypesByMarketGroup.values.flatten(), 3, EveItemType::name)
    }

    // Empire navy faction items first, then tech1, tech2, low tier pirate faction items, and everything else
    private fun chargeRank(item: ChargeType): Int {
        // Navy faction items are checked before meta groups, so they rank 0 even when their meta
        // group would match tech1 or tech2.
        if (eveData.isEmpireNavyFactionItem(item)) return 0

        val metaGroupId = item.metaGroupId
        return when {
            // For example, a tech2 charge gets 2, which places it after tech1 charges (1) and
            // before low tier pirate items (3).
            metaGroupId == eveData.metaGroups.tech1.id -> 1
            metaGroupId == eveData.metaGroups.tech2.id -> 2
            eveData.isLowTierPirateFactionItem(item) -> 3
            else -> 4
        }
    }

    @Composable
    fun rememberForModules(ship: Ship, slotType: ModuleSlotType): suspend (String) -> List<ModuleType> {
        val autoSuggest = moduleTypesBySlot.getValue(slotType to if (slotType == ModuleSlotType.RIG) ship.type.fitting.rigSize else null)
            .getOrWaitForCompleted()
        // Every element of canFitModuleKeys is spread into the remember keys, so the filtered
        // suggester is rebuilt whenever any of them changes, not only when the ship or slot
        // changes.
        return remember(ship, slotType, *ship.canFitModuleKeys.toTypedArray()) {
            // Results from the shared slot suggester are filtered per query, keeping only modules
            // this ship can fit.
            autoSuggest.filterResults { ship.canFit(it) }
        }
    }

    @Composable
    fun rememberForChargeTypes(moduleType: ModuleType) = remember(moduleType) {
        return@remember autoSuggest(eveData.chargesForModule(moduleType), 1, ChargeType::name, chargeTypeAutosuggestComparator)
    }

    @Composable
    fun rememberForDroneTypes(fit: Fit): suspend (String) -> List<DroneType> {
        val fitBandwidth = fit.drones.bandwidth.total
        // Capacity is truncated to an integer before it is used as a key and a limit, so 12.2 and
        // 12.7 both become 12 and do not trigger a rebuild.
        val fitCapacity = fit.drones.capacity.total.toInt()
        val maxActiveDrones = fit.drones.activeCount.total
        // The keys are the three totals rather than the fit itself, so changes that leave them
        // unchanged reuse the same filter.
        return remember(fitBandwidth, fitCapacity, maxActiveDrones) {
            droneTypes.filterResults { canDroneTypeBeFitted(it, fitBandwidth, fitCapacity, maxActiveDrones) }
        }
    }

    @Composable
    fun rememberForImplantTypes(implantSlot: Int) = remember(implantSlot) {
        // Slot numbers are compared as given, so a slot that no implant uses yields empty results.
        return@remember implantTypes.filterResults { it.slot == implantSlot }
    }

    @Composable
    fun rememberForBoosterTypes(boosterSlot: Int) = remember(boosterSlot) {
        return@remember boosterTypes.filterResults { it.slot == boosterSlot }
    }

    /**
     * Throws IllegalArgumentException for ship types that have no entry in
     * tacticalModesByShipType.
     */
    fun tacticalModes(shipType: ShipType) = (tacticalModesByShipType[shipType]
        ?: throw IllegalArgumentException("The ship type $shipType does not use tactical modes")).getOrWaitForCompleted()

    /**
     * The elvis operator covers a missing ship type and a null result from the kind lookup, and
     * both cases throw.
     */
    fun subsystemTypes(shipType: ShipType, subsystemKind: SubsystemType.Kind) = (subsystemTypesByShipTypeAndKind[shipType]?.get(subsystemKind)
        ?: throw IllegalArgumentException("Ship type $shipType cannot fit subsystems of kind $subsystemKind")).getOrWaitForCompleted()

    /**
     * The predicate is applied to modules and drones separately, and the matches are joined with
     * modules first before a single suggester is built.
     */
    private fun filteredModulesAndDrones(
        appliesIf: (ModuleOrDroneType) -> Boolean
    ): Deferred<suspend (String) -> List<ModuleOrDroneType>> = onBackgroundThread {
        autoSuggest(
            (eveData.moduleTypes.filter(appliesIf) + eveData.droneTypes.filter(appliesIf)),
            2, ModuleOrDroneType::name, stdAutoSuggestComparator, keepOnlyMostRelevant = true)
    }
}
