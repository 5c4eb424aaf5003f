package ixlavik.ui.fiteditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import eve.data.Attribute
import eve.data.toDecimalWithSignificantDigitsAtMost
import eve.data.types.BoosterType
import ixlavik.IxlavikContext
import ixlavik.tournaments.TournamentRules
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.items.Booster

/**
 * The actions on the booster slot at [slotIndex], performed through the editor's undo-redo queue.
 */
@Composable
fun rememberBoosterSlotActions(fit: Fit, slotIndex: Int): BoosterSlotActions {
    val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
    return rememberSlotActions(fit, slotIndex, undoRedoQueue) {
        // The booster is looked up by slot index each time an action runs, so the actions reach
        // whichever booster fills the slot then.
        fun setEnabled(enabled: Boolean) =
            undoRedoQueue.performAndAppendIfNotNull(setEnabledAction({ fit.boosters.slots.getOrNull(slotIndex) }, enabled))

        // In toggleEnabled, "!= true" treats an empty slot as disabled, so toggling it asks for
        // enabled.
        BoosterSlotActions(
            fit = { undoRedoQueue.performAndAppendIfNotNull(fit.replaceBoosterAction(it, flash = true)) },
            clear = { undoRedoQueue.performAndAppendIfNotNull(boosterAction(fit, slotIndex, null)) },
            setEnabled = ::setEnabled,
            toggleEnabled = { setEnabled(fit.boosters.slots[slotIndex]?.enabled != true) },
        )
    }
}

/**
 * Fits [boosterType] into its slot; null when it's already there.
 */
fun Fit.replaceBoosterAction(boosterType: BoosterType, flash: Boolean): FitEditingAction? =
    boosterAction(this, boosterType.slotIndex, boosterType)

/**
 * Puts [boosterType] into the slot (null empties it); reverting puts back the booster that was
 * there, with its enabled state and active side effects. Null when nothing changes.
 */
private fun boosterAction(fit: Fit, slotIndex: Int, boosterType: BoosterType?): FitEditingAction? {
    val old = fit.boosters.slots.getOrNull(slotIndex)
    // Also null when clearing an already empty slot, since both sides are null. No undo step is
    // then built.
    if (old?.type == boosterType) return null
    // Snapshot taken now, so undo restores the old type, its enabled state and its active side
    // effects even if they change later.
    val oldState = old?.let { Triple(it.type, it.enabled, it.type.sideEffects.filter(it::isSideEffectActive)) }

    // A null snapshot empties the slot. Otherwise the type is fitted and its saved state is
    // replayed onto the new booster.
    fun FittingEngine.ModificationScope.put(booster: Triple<BoosterType, Boolean, List<BoosterType.SideEffect>>?) {
        if (booster == null) {
            fit.removeBooster(slotIndex)
            return
        }
        val (type, enabled, activeSideEffects) = booster
        fit.fitBooster(type).apply {
            setEnabled(enabled)
            activeSideEffects.forEach { setSideEffectActive(it, true) }
        }
    }
    // A newly put booster starts enabled with no side effects active.
    return fitEditingAction({ put(boosterType?.let { Triple(it, true, emptyList()) }) }, { put(oldState) })
}

/**
 * Switches the booster's side effect on or off; null when it already is.
 */
fun Booster.setSideEffectActive(sideEffect: BoosterType.SideEffect, active: Boolean): FitEditingAction? {
    // Both directions look the booster up by slot index instead of holding this instance, so they
    // act on whatever booster is in the slot when they run.
    if (isSideEffectActive(sideEffect) == active) return null
    val slotIndex = type.slotIndex
    return fitEditingAction(
        { fit.boosters.slots[slotIndex]?.setSideEffectActive(sideEffect, active) },
        { fit.boosters.slots[slotIndex]?.setSideEffectActive(sideEffect, !active) }
    )
}

/**
 * The attribute the side effect penalizes, and by how much, e.g. "Maximum Velocity -10%".
 */
@Suppress("UNCHECKED_CAST")
fun Booster.sideEffectDisplayText(sideEffect: BoosterType.SideEffect): String {
    // Falls back to the attribute's plain name when it has no display name.
    val name = sideEffect.penalizedAttribute.let { it.displayName ?: it.name }
    // The penalty comes from the first modifier's modifying attribute. With no modifier or no such
    // property, only the name is returned.
    val penalty = sideEffect.effect.modifiers.firstOrNull()?.modifyingAttribute
        ?.let { propertyOrNull(it as Attribute<Double>)?.doubleValue }
        ?: return name
    return "$name ${penalty.toDecimalWithSignificantDigitsAtMost(3)}%"
}

/**
 * For example, "Slot 3" for a type whose slot is 3.
 */
fun BoosterType.slotName() = "Slot $slot"

/**
 * The boosters for the same slot as [boosterType].
 * The fitting rules of [tournamentRules] (the active ones) restrict no item, so none is left out.
 */
@Composable
fun rememberBoosterCarousel(boosterType: BoosterType, tournamentRules: TournamentRules?): Carousel<BoosterType> =
    remember(boosterType, tournamentRules) {
        // Includes boosterType itself. The list is sorted by name so the variation order doesn't
        // depend on the data's order.
        Carousel(IxlavikContext.eveData.boosterTypes.filter { it.slot == boosterType.slot }.sortedBy { it.name })
    }
