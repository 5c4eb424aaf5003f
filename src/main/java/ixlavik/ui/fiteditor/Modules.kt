/*
 * Builds the actions for one row of a module rack in the fit editor, along with the texts shown
 * for racks, slot groups and suggested modules. rememberModuleSlotActions reads the undo-redo
 * queue, the rack's slot groups and a temporary-fit provider from composition locals, then builds
 * a ModuleSlotActions from local helpers inside the rememberSlotActions block. Each edit it
 * performs goes to the undo-redo queue as an action paired with its inverse. Fitting, clearing,
 * adding and removing also queue a grouping step in the same composite, so the rack's groups keep
 * matching its modules.
 */
package ixlavik.ui.fiteditor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import compose.widgets.SingleLineText
import eve.data.ModuleSlotType
import eve.data.types.ModuleType
import ixlavik.IxlavikContext
import ixlavik.fits.defaultState
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.items.Module

/**
 * The actions on the modules of [slotGroup], performed through the editor's undo-redo queue.
 * They act on the group the first slot of [slotGroup] is in when they run, which add/remove one
 * may have changed.
 */
@Composable
fun rememberModuleSlotActions(
    fit: Fit,
    slotGroup: ModuleSlotGroup,
    preview: Boolean,
    groupingActions: RackSlotGroupingActions,
): ModuleSlotActions {
    val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
    val slotGroupsState = LocalModuleSlotGroupsState.current
    val tempFittingScopeProvider = LocalTempFittingScopeProvider.current
    return rememberSlotActions(fit, slotGroup, preview, groupingActions, undoRedoQueue, slotGroupsState, tempFittingScopeProvider) {
        val slotType = slotGroup.slotType
        // Finds the group that holds the first slot of slotGroup at the time of the call, not at
        // composition, because add, remove or grouping steps may have merged or split groups since
        // then. If no group holds that slot, it falls back to slotGroup.
        fun group() = slotGroupsState[slotType].firstOrNull { slotGroup.firstSlotIndex in it.slotIndices } ?: slotGroup
        // Returns the index of the first empty slot in the rack. indexOf gives -1 when every slot
        // is fitted, and that becomes null.
        fun emptySlotIndex() = fit.modules.slotsInRack(slotType).indexOf(null).takeIf { it >= 0 }

        // Builds one composite action that swaps, for each slot index, the old module (if any) for
        // the new type (if any). mapNotNull drops slots that are empty and stay empty, so clearing
        // slots [0, 1] with only slot 0 fitted yields a single replacement.
        fun replacement(slotIndices: List<Int>, moduleType: ModuleType?, preserveState: Boolean) =
            compositeFitEditingAction(slotIndices.mapNotNull { slotIndex ->
                val module = fit.modules.inSlot(slotType, slotIndex)
                val fitted = moduleType?.let {
                    // With preserveState, a fitted module keeps its state; otherwise the new
                    // type's default state is used.
                    val state = if (preserveState && (module != null)) module.state else with(IxlavikContext.eveData) { it.defaultState() }
                    // The charge and the spoolup and adaptation cycles carry over only with
                    // preserveState, and the charge only if the new type can load it. A state
                    // above the new type's maxState is lowered to that maximum.
                    ModuleInfo(
                        slotIndex, it,
                        module?.loadedCharge?.type?.takeIf { charge -> preserveState && it.canLoadCharge(charge) },
                        state.coerceAtMost(it.maxState()),
                        module?.spoolupCycles?.takeIf { preserveState },
                        module?.adaptationCycles?.takeIf { preserveState },
                    )
                }
                // Both sides are null only when the slot is empty and nothing is being fitted, so
                // there is nothing to replace.
                if ((module == null) && (fitted == null)) null
                else ModuleReplacement(fit, module?.let { ModuleInfo(slotIndex, it) }, fitted)
            })

        // Captures old and new states for every fitted slot of the current group when the action
        // is built. Redo applies the new states and undo restores the old ones, each looked up
        // again by slot index when it runs.
        fun setStateAction(newState: (Module) -> Module.State): FitEditingAction {
            val modules = group().slotIndices.mapNotNull { fit.modules.inSlot(slotType, it)?.let { module -> it to module } }
            val oldStates = modules.map { (slotIndex, module) -> slotIndex to module.state }
            val newStates = modules.map { (slotIndex, module) -> slotIndex to newState(module) }
            return fitEditingAction({ setStates(fit, slotType, newStates) }, { setStates(fit, slotType, oldStates) })
        }

        // Applies the state rule to all fitted modules of the group as one undoable step.
        fun toggle(newState: (Module) -> Module.State) = undoRedoQueue.performAndAppend(setStateAction(newState))

        ModuleSlotActions(
            cannotFitReason = { moduleType ->
                cached(moduleType) {
                    // The result is cached per moduleType in the shared slot context. If the ship
                    // can fit the type, it is tried in every slot of the group on the temporary
                    // copy; null means it fits.
                    if (!fit.ship.canFit(moduleType))
                        "${fit.ship.type.name} can't fit ${moduleType.name}"
                    else tempFittingScopeProvider.withChangedCopy(
                        block = { tempFit -> group().slotIndices.forEach { tempFit.fitModule(moduleType, it) } },
                        read = { tempFit ->
                            when {
                                // CPU is checked first, so a fit that is short of both CPU and
                                // power grid reports only CPU.
                                tempFit.fitting.cpu.used > tempFit.fitting.cpu.total -> "Not enough CPU"
                                tempFit.fitting.power.used > tempFit.fitting.power.total -> "Not enough power grid"
                                else -> null
                            }
                        }
                    )
                }
            },
            fit = { moduleType, preserveState, _ ->
                val group = group()
                val weaponGroup = slotGroupsState[slotType].filterIsInstance<MultiModuleSlot>()
                    .firstOrNull { it.repModule?.type == moduleType }
                val updatedGroup = updatedSlotGroupWhenFittingModule(fit, moduleType, group, slotGroupsState.groupWeapons)
                undoRedoQueue.performAndAppendComposite {
                    // The replacement runs first, so the grouping step sees the new modules. If a
                    // MultiModuleSlot already holds this type, the group's first slot joins it;
                    // otherwise the updated group is assembled.
                    performAndAddStep(replacement(group.slotIndices, moduleType, preserveState))
                    if (updatedGroup is MultiModuleSlot) {
                        performAndAddStep(
                            if (weaponGroup != null) groupingActions.addSlotAction(weaponGroup, group.firstSlotIndex)
                            else groupingActions.assembleGroupAction(updatedGroup)
                        )
                    }
                }
            },
            replaceModuleAction = { replacement(group().slotIndices, it, preserveState = true) },
            canMoveModules = { false },
            moveModuleTo = null,
            canMoveModuleBy = null,
            moveModuleBy = null,
            clear = {
                val group = group()
                undoRedoQueue.performAndAppendComposite {
                    // Empties every slot of the group and, for a MultiModuleSlot, disbands it, as
                    // one undo step.
                    performAndAddStep(replacement(group.slotIndices, null, preserveState = false))
                    if (group is MultiModuleSlot) performAndAddStep(groupingActions.disbandGroupAction(group))
                }
            },
            setModuleState = { state -> toggle { state } },
            togglePrimaryState = {
                toggle {
                    // The branch order matters. ACTIVE or OVERLOADED goes to ONLINE. An activable
                    // module that is OFFLINE or ONLINE goes to ACTIVE. A non-activable module
                    // toggles between OFFLINE and ONLINE.
                    when {
                        it.state >= Module.State.ACTIVE -> Module.State.ONLINE
                        it.type.isActivable -> Module.State.ACTIVE
                        it.state == Module.State.OFFLINE -> Module.State.ONLINE
                        else -> Module.State.OFFLINE
                    }
                }
            },
            toggleOnlineState = { toggle { if (it.state == Module.State.OFFLINE) Module.State.ONLINE else Module.State.OFFLINE } },
            toggleOverloadState = {
                toggle { if (it.state == Module.State.OVERLOADED) Module.State.ACTIVE else it.type.maxState() }
            },
            canAddOne = { emptySlotIndex() != null },
            addOne = {
                val group = group()
                val module = group.requireRepModule()
                val slotIndex = emptySlotIndex()!!
                undoRedoQueue.performAndAppendComposite {
                    // Copies the representative module into the first empty slot; the !! holds
                    // only when canAddOne is true. A single slot then becomes a new group with
                    // sorted indices, so slot 3 plus empty slot 1 gives [1, 3].
                    performAndAddStep(ModuleReplacement(fit, null, ModuleInfo(slotIndex, module)))
                    performAndAddStep(
                        if (group is MultiModuleSlot) groupingActions.addSlotAction(group, slotIndex)
                        else groupingActions.assembleGroupAction(MultiModuleSlot(fit, slotType, (group.slotIndices + slotIndex).sorted()))
                    )
                }
            },
            canRemoveOne = { group().slotCount > 1 },
            removeOne = {
                val group = group() as MultiModuleSlot
                val slotIndex = group.slotIndices.last()
                undoRedoQueue.performAndAppendComposite {
                    // The cast above throws unless the current group is a MultiModuleSlot. Its
                    // last slot is emptied, then removed from the group.
                    performAndAddStep(replacement(listOf(slotIndex), null, preserveState = false))
                    performAndAddStep(groupingActions.removeSlotAction(group, slotIndex))
                }
            },
            setSpoolupCycles = { module, cycles ->
                val slotIndex = fit.modules.slotsInRack(slotType).indexOf(module)
                val oldCycles = module.spoolupCycles ?: cycles
                undoRedoQueue.performAndAppend(fitEditingAction(
                    { fit.modules.inSlot(slotType, slotIndex)?.setSpoolupCycles(cycles) },
                    { fit.modules.inSlot(slotType, slotIndex)?.setSpoolupCycles(oldCycles) }
                ))
            },
            setAdaptationCycles = { module, cycles ->
                val slotIndex = fit.modules.slotsInRack(slotType).indexOf(module)
                val oldCycles = module.adaptationCycles ?: cycles
                undoRedoQueue.performAndAppend(fitEditingAction(
                    { fit.modules.inSlot(slotType, slotIndex)?.setAdaptationCycles(cycles) },
                    { fit.modules.inSlot(slotType, slotIndex)?.setAdaptationCycles(oldCycles) }
                ))
            },
        )
    }
}

/**
 * The highest state a module of the type can be in.
 */
private fun ModuleType.maxState() = when {
    // Rigs are checked first, so a rig is capped at ONLINE whatever other flags it has;
    // overloadable is checked before activable.
    isRig -> Module.State.ONLINE
    isOverloadable -> Module.State.OVERLOADED
    isActivable -> Module.State.ACTIVE
    else -> Module.State.ONLINE
}

private fun FittingEngine.ModificationScope.setStates(fit: Fit, slotType: ModuleSlotType, states: List<Pair<Int, Module.State>>) {
    // Slots that are empty by now are skipped, not failed.
    for ((slotIndex, state) in states) fit.modules.inSlot(slotType, slotIndex)?.setState(state)
}

/**
 * The rack's name, with how many of its slots are fitted.
 */
@Composable
fun rackTitle(fit: Fit, slotType: ModuleSlotType): AnnotatedString {
    // Counts fitted slots against the ship's slot count, e.g. 3 of 5 gives "3/5" after the rack
    // name.
    val fittedCount = fit.modules.slotsInRack(slotType).count { it != null }
    return buildAnnotatedString {
        append(rackName(slotType))
        appendSectionTitleExtraInfo {
            append("$fittedCount/${fit.ship.slotCount(slotType)}")
        }
    }
}

private fun rackName(slotType: ModuleSlotType) = when (slotType) {
    ModuleSlotType.HIGH -> "High Slots"
    ModuleSlotType.MEDIUM -> "Medium Slots"
    ModuleSlotType.LOW -> "Low Slots"
    ModuleSlotType.RIG -> "Rig Slots"
}

/**
 * displayText uses this when a group has no representative module.
 */
fun emptyModuleSlotText(slotType: ModuleSlotType) = when (slotType) {
    ModuleSlotType.HIGH -> "Empty high slot"
    ModuleSlotType.MEDIUM -> "Empty medium slot"
    ModuleSlotType.LOW -> "Empty low slot"
    ModuleSlotType.RIG -> "Empty rig slot"
}

/**
 * The module's name, preceded by the number of modules for a group.
 */
fun displayText(slotGroup: ModuleSlotGroup): String {
    val name = slotGroup.repModule?.type?.name ?: emptyModuleSlotText(slotGroup.slotType)
    // A group of 3 shows as "3x" plus the name; a single empty high slot shows "Empty high slot".
    return if (slotGroup is MultiModuleSlot) "${slotGroup.slotCount}x $name" else name
}

fun getDisplayState(module: Module): Module.State = module.state

/**
 * The name of a module type suggested for [slotGroup], with the number of modules it would be
 * fitted as.
 */
@Composable
fun SuggestedModuleText(fit: Fit, moduleType: ModuleType, slotGroup: ModuleSlotGroup) {
    // Uses the same count prefix as displayText, so a suggestion shows as many modules as it would
    // fit.
    SingleLineText(if (slotGroup is MultiModuleSlot) "${slotGroup.slotCount}x ${moduleType.name}" else moduleType.name)
}

/**
 * The module types of the same group as [moduleType].
 */
@Composable
fun rememberModuleCarousel(fit: Fit, moduleType: ModuleType): Carousel<ModuleType> = remember(fit, moduleType) {
    // Recomputed only when fit or moduleType changes. The list includes moduleType itself and
    // every type sharing its groupId, sorted by name.
    Carousel(IxlavikContext.eveData.moduleTypes.filter { it.groupId == moduleType.groupId }.sortedBy { it.name })
}
