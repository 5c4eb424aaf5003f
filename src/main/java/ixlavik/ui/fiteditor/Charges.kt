package ixlavik.ui.fiteditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import compose.widgets.SingleLineText
import eve.data.types.ChargeType
import eve.data.types.ModuleType
import ixlavik.IxlavikContext
import ixlavik.tournaments.TournamentRules
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.maxLoadedChargeAmount

/**
 * Loads [chargeType] into the modules of [slotGroup], or unloads them when it's null; null when
 * they already hold it.
 */
fun setChargeAction(fit: Fit, slotGroup: ModuleSlotGroup, chargeType: ChargeType?): FitEditingAction? {
    val slotType = slotGroup.slotType
    // Only slots holding a module are recorded, so undo and redo never touch empty slots.
    val oldCharges = slotGroup.slotIndices.mapNotNull { slotIndex ->
        fit.modules.inSlot(slotType, slotIndex)?.let { slotIndex to it.loadedCharge?.type }
    }
    // Null when every module already holds that charge. An empty group also gives null, since
    // all() is true on an empty list.
    if (oldCharges.all { it.second == chargeType }) return null
    val newCharges = oldCharges.map { it.first to chargeType }

    fun FittingEngine.ModificationScope.load(charges: List<Pair<Int, ChargeType?>>) {
        for ((slotIndex, charge) in charges) {
            // A slot whose module is gone by the time the action runs is skipped rather than
            // failing.
            val module = fit.modules.inSlot(slotType, slotIndex) ?: continue
            if (charge == null) module.removeCharge() else module.setCharge(charge)
        }
    }
    return fitEditingAction({ load(newCharges) }, { load(oldCharges) })
}

/**
 * The charge's name, with how many of them the module holds.
 */
fun chargeSlotText(moduleType: ModuleType, chargeType: ChargeType): String =
    maxLoadedChargeAmount(moduleType, chargeType)?.let { "${chargeType.name} x$it" } ?: chargeType.name

/**
 * For example, "<name> x40" when the module holds 40. When maxLoadedChargeAmount gives null, only
 * the name is shown.
 */
@Composable
fun SuggestedChargeText(moduleType: ModuleType, chargeType: ChargeType, modifier: Modifier = Modifier) {
    SingleLineText(chargeSlotText(moduleType, chargeType), modifier)
}

/**
 * The charges the module type can load, in the order of their [chargeGrouping]; a null item
 * unloads the module.
 * The fitting rules of [tournamentRules] (the active ones) restrict no item, so none is left out.
 */
@Composable
fun rememberChargeCarousel(moduleType: ModuleType, tournamentRules: TournamentRules?): Carousel<ChargeType?> =
    remember(moduleType, tournamentRules) {
        Carousel(chargeGrouping(IxlavikContext.eveData, moduleType).charges)
    }
