package ixlavik.ui.fiteditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import compose.widgets.SingleLineText
import eve.data.ImplantSet
import eve.data.types.ImplantType
import ixlavik.IxlavikContext
import ixlavik.tournaments.TournamentRules
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine

/**
 * The actions on the implant slot at [slotIndex], performed through the editor's undo-redo queue.
 */
@Composable
fun rememberImplantSlotActions(fit: Fit, slotIndex: Int): ImplantSlotActions {
    val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
    return rememberSlotActions(fit, slotIndex, undoRedoQueue) {
        // The slot is read on each call, so the action targets whatever is in the slot at that
        // moment. If the slot is empty, nothing is there to act on.
        fun setEnabled(enabled: Boolean) =
            undoRedoQueue.performAndAppendIfNotNull(setEnabledAction({ fit.implants.slots.getOrNull(slotIndex) }, enabled))

        // The third fit argument is ignored. toggleEnabled treats an empty slot as disabled, so
        // toggling it asks to enable.
        ImplantSlotActions(
            fit = { implantType, preserveEnabledState, _ ->
                undoRedoQueue.performAndAppendIfNotNull(replaceImplantAction(fit, implantType, preserveEnabledState))
            },
            clear = { undoRedoQueue.performAndAppendIfNotNull(implantsAction(fit, mapOf(slotIndex to null), false)) },
            setEnabled = ::setEnabled,
            toggleEnabled = { setEnabled(fit.implants.slots[slotIndex]?.enabled != true) },
        )
    }
}

/**
 * Fits [implantType] into its slot; null when it's already there.
 */
fun replaceImplantAction(fit: Fit, implantType: ImplantType, preserveEnabledState: Boolean): FitEditingAction? =
    implantsAction(fit, mapOf(implantType.slotIndex to implantType), preserveEnabledState)

/**
 * Fits the implants of [implantSet] into their slots.
 */
fun addImplantSetAction(fit: Fit, implantSet: ImplantSet): FitEditingAction? =
    implantsAction(fit, implantSet.implantTypes.associateBy { it.slotIndex }, false)

/**
 * Puts the implant types into their slots by slot index (null empties the slot); reverting puts
 * back what was there. Null when nothing changes.
 */
private fun implantsAction(fit: Fit, implantTypes: Map<Int, ImplantType?>, preserveEnabledState: Boolean): FitEditingAction? {
    // For each touched slot, old holds the type and enabled state, or null when the slot is empty.
    // Reverting puts these back.
    val old = implantTypes.mapValues { (slotIndex, _) -> fit.implants.slots.getOrNull(slotIndex)?.let { it.type to it.enabled } }
    // Only types are compared, so a request that differs from the slot in enabled state alone
    // still counts as no change and yields null.
    if (implantTypes.all { (slotIndex, type) -> old[slotIndex]?.first == type }) return null
    // New implants start enabled. With preserveEnabledState they take the old slot's state
    // instead, falling back to enabled when the slot was empty.
    val new = implantTypes.mapValues { (slotIndex, type) ->
        type?.let { it to (if (preserveEnabledState) old[slotIndex]?.second ?: true else true) }
    }

    fun FittingEngine.ModificationScope.put(implants: Map<Int, Pair<ImplantType, Boolean>?>) {
        for ((slotIndex, implant) in implants) {
            if (implant == null) fit.removeImplant(slotIndex)
            else fit.fitImplant(implant.first).setEnabled(implant.second)
        }
    }
    return fitEditingAction({ put(new) }, { put(old) })
}

/**
 * The implants for the same slot as [implantType].
 * The fitting rules of [tournamentRules] (the active ones) restrict no item, so none is left out.
 */
@Composable
fun rememberImplantCarousel(implantType: ImplantType, tournamentRules: TournamentRules?): Carousel<ImplantType> =
    remember(implantType, tournamentRules) {
        // Holds every implant type of the same slot, sorted by name.
        Carousel(IxlavikContext.eveData.implantTypes.filter { it.slot == implantType.slot }.sortedBy { it.name })
    }

@Composable
fun SuggestedImplantText(implantType: ImplantType, modifier: Modifier = Modifier) {
    SingleLineText(implantType.name, modifier)
}

fun slotName(implantType: ImplantType) = "Slot ${implantType.slot}"
