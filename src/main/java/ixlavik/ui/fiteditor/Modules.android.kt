/*
 * Renders a fit's module racks in Compose, one titled section per rack in MODULE_RACK_ORDER, with
 * a module row for each slot group and a charge row under modules that can load charges. Tapping
 * an empty row opens a module search dialog; tapping a filled row opens an editor dialog with a
 * state selector, add/remove-one controls for multi-module groups, a list of variations and a
 * remove button; a long press opens a state-only dialog. Every change goes through the group's
 * ModuleSlotActions. The insert and edit dialogs report their slot to onCompletedEditing when
 * dismissed, and each dialog's visibility is remembered state local to the composable that shows
 * it.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow

import compose.localTextStyle

import eve.data.ModuleSlotType
import eve.data.types.ModuleType

import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Module
import ixlavik.ui.FlatButtonWithText
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.widgets.removeItemSwipeSpec

@Composable
internal fun ColumnScope.ModuleRackSections(
    fit: Fit,
    slotGroupsState: ModuleSlotGroupsState,
    onCompletedEditing: (FitEditorSlot) -> Unit,
    flashModifierForSlot: (FitEditorSlot) -> Modifier,
) {
    // Racks are drawn in the fixed MODULE_RACK_ORDER, so the on-screen order does not depend on
    // the fit or on the slot groups state.
    for (rack in MODULE_RACK_ORDER) {
        ModuleRack(fit, rack, slotGroupsState, onCompletedEditing, flashModifierForSlot)

        // Separators go only between racks: the last rack in the order gets none, so N racks
        // produce N-1 separators.
        if (rack != MODULE_RACK_ORDER.last()) {
            FitEditorSectionSeparator()
        }
    }
}

@Composable
private fun ColumnScope.ModuleRack(
    fit: Fit,
    slotType: ModuleSlotType,
    slotGroupsState: ModuleSlotGroupsState,
    onCompletedEditing: (FitEditorSlot) -> Unit,
    flashModifierForSlot: (FitEditorSlot) -> Modifier,
) {
    SectionTitle(rackTitle(fit, slotType))

    // When non-null, we are showing the edit dialog for this module slot
    var editedModuleSlotAndActions by remember {
        // Holds the actions together with the slot so the dialog drives the same remembered
        // actions instance as the row that opened it; a single variable means at most one edit
        // dialog per rack.
        mutableStateOf<Pair<FitEditorSlot.Module, ModuleSlotActions>?>(null)
    }

    for (slotGroup in slotGroupsState[slotType]) {
        // Keying by the group ties the remembered actions and the per-row dialog flags to that
        // group, so when groups are added, removed or reordered the state moves with the group
        // instead of staying at a list position.
        key(slotGroup) {
            val moduleEditorSlot = FitEditorSlot.Module(slotGroup)
            val slotGroupingActions = rememberRackSlotGroupingActions(fit, slotGroup.slotType)
            val slotActions = rememberModuleSlotActions(fit, slotGroup, preview = false, slotGroupingActions)

            ModuleSlot(
                slotGroup = slotGroup,
                slotActions = slotActions,
                onEditSlot = {
                    editedModuleSlotAndActions = Pair(moduleEditorSlot, slotActions)
                },
                onCompletedEditing = {
                    onCompletedEditing(moduleEditorSlot)
                },
                modifier = flashModifierForSlot(moduleEditorSlot),
            )

            // The charge row gets its own editor slot, distinct from the module slot of the same
            // group, so flashing and completion are tracked separately for the module and its
            // charge.
            val chargeEditorSlot = FitEditorSlot.Charge(slotGroup)

            val module = slotGroup.repModule
            // repModule is nullable, so comparing with true also covers empty groups, which get no
            // charge row.
            if (module?.canLoadCharges == true) {
                ChargeSlot(
                    fit = fit,
                    slotGroup = slotGroup,
                    module = module,
                    onCompletedEditing = {
                        onCompletedEditing(chargeEditorSlot)
                    },
                    modifier = flashModifierForSlot(chargeEditorSlot)
                )
            }
        }
    }

    // Drawn after the loop, outside the per-group keys, so the dialog is not one of the rows and
    // stays a single instance while the rack's groups change.
    editedModuleSlotAndActions?.let { (editedModuleSlot, slotActions) ->
        val slotGroup = editedModuleSlot.slotGroup
        // Reports completion before clearing the state, so the callback receives the slot that was
        // being edited.
        val onDismiss: () -> Unit = {
            onCompletedEditing(editedModuleSlot)
            editedModuleSlotAndActions = null
        }
        ModuleSlotEditorDialog(
            onDismiss = onDismiss,
            slotGroup = slotGroup,
            module = slotGroup.requireRepModule(),
            slotActions = slotActions,
        )
    }
}

@Composable
private fun ModuleSlot(
    slotGroup: ModuleSlotGroup,
    slotActions: ModuleSlotActions,
    onEditSlot: () -> Unit,
    onCompletedEditing: () -> Unit,
    modifier: Modifier,
) {
    // A group with no representative module is treated as empty and offers insertion; otherwise
    // the row shows the module and its editing gestures.
    val module = slotGroup.repModule
    if (module == null) {
        EmptyModuleSlot(
            onCompletedEditing = onCompletedEditing,
            slotGroup = slotGroup,
            slotActions = slotActions,
            modifier = modifier,
        )
    } else {
        NonEmptyModuleSlot(
            slotGroup = slotGroup,
            module = module,
            onEditSlot = onEditSlot,
            slotActions = slotActions,
            modifier = modifier,
        )
    }
}

@Composable
private fun EmptyModuleSlot(
    onCompletedEditing: () -> Unit,
    slotGroup: ModuleSlotGroup,
    slotActions: ModuleSlotActions,
    modifier: Modifier,
) {
    var showInsertNewModuleDialog by remember { mutableStateOf(false) }

    val slotType = slotGroup.slotType

    FitEditorItemSlot(
        null,
        modifier = modifier.clickable(
            onClickLabel = "Insert module",
            onClick = { showInsertNewModuleDialog = true },
        ),
    ) {
        StateIcon(content = ModulesComposables.emptyStateIcon)
        ItemIcon {
            Icons.ModuleSlotType(
                slotType,
                isEmpty = true
            )
        }
        ItemName {
            EmptySlotText(emptyModuleSlotText(slotType))
        }
    }
    // Dismissing the search dialog, whether or not a module was fitted, both reports completion
    // for the row and hides the dialog.
    if (showInsertNewModuleDialog) {
        FitNewModuleDialog(
            onDismiss = {
                onCompletedEditing()
                showInsertNewModuleDialog = false
            },
            slotGroup = slotGroup,
            slotActions = slotActions,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun NonEmptyModuleSlot(
    slotGroup: ModuleSlotGroup,
    module: Module,
    onEditSlot: () -> Unit,
    slotActions: ModuleSlotActions,
    modifier: Modifier,
) {
    val haptics = LocalHapticFeedback.current
    var showModuleStateDialog by remember { mutableStateOf(false) }

    // Swiping the row away calls the same clear action as the Remove button in the editor dialog.
    val itemSwipeSpec = removeItemSwipeSpec(action = { slotActions.clear() })

    FitEditorItemSlot(
        item = module,
        modifier = modifier.combinedClickable(
            onClickLabel = "Edit module",
            onLongClickLabel = "Edit module state",
            onLongClick = { showModuleStateDialog = true },
            onClick = onEditSlot,
        ),
        swipeSpec = itemSwipeSpec,
        null,
    ) {
        // The state icon has its own click handling inside the row: a tap cycles the primary state
        // directly without opening the editor, and a long press opens the same state dialog as the
        // row's long press.
        StateIcon(modifier = Modifier.combinedClickable(
            onClickLabel = "Toggle primary module state",
            onLongClick = { showModuleStateDialog = true },
            onClick = {
                val stateBefore = getDisplayState(module)
                slotActions.togglePrimaryState()
                haptics.performItemStateChange(increased = (module.state > stateBefore))
            },
        )) {
            Icons.ModuleState(getDisplayState(module))
        }
        ItemIcon {
            TypeIconCellContent(item = module)
        }
        ItemName {
            // The name is held to one line and ellipsized so a long module name cannot grow the
            // row's height.
            Text(
                text = displayText(slotGroup),
                maxLines = 1,
                minLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                style = localTextStyle()
            )
        }
    }

    // Unlike the insert and edit dialogs, dismissing this one only hides it and does not call
    // onCompletedEditing.
    if (showModuleStateDialog) {
        ModuleStateEditorDialog(
            onDismiss = { showModuleStateDialog = false },
            module = module,
            slotActions = slotActions,
        )
    }
}

@Composable
private fun ModuleStateEditorDialog(
    onDismiss: () -> Unit,
    module: Module,
    slotActions: ModuleSlotActions,
) {
    ItemStateEditorDialog(
        onDismiss = onDismiss,
        type = module.type,
    ) {
        // Picking a state applies it and closes the dialog at once; the modifier comes from the
        // enclosing ItemStateEditorDialog.
        ModuleStateSelector(
            module = module,
            onModuleStateSelected = { state ->
                slotActions.setModuleState(state)
                onDismiss()
            },
            modifier = it
        )
    }
}

@Composable
private fun FitNewModuleDialog(
    onDismiss: () -> Unit,
    slotGroup: ModuleSlotGroup,
    slotActions: ModuleSlotActions,
) {
    val fit = LocalFit.current
    // Suggestions are tied to the fit's ship and this group's slot type.
    val autoSuggest = IxlavikContext.autoSuggest.rememberForModules(fit.ship, slotGroup.slotType)
    EveItemTypeSearchDialog(
        onDismiss = onDismiss,
        autoSuggest = autoSuggest,
        placeholder = "Module name"
    ) { moduleType ->
        ModuleSearchResult(
            slotGroup = slotGroup,
            moduleType = moduleType,
            slotActions = slotActions,
            onClick = {
                slotActions.fitModule(moduleType, preserveState = false)
                onDismiss()
            }
        )
    }
}

@Composable
private fun ModuleSearchResult(
    slotGroup: ModuleSlotGroup,
    moduleType: ModuleType,
    slotActions: ModuleSlotActions,
    onClick: () -> Unit,
) {
    val fit = LocalFit.current
    val moduleSlotGroupsState = LocalModuleSlotGroupsState.current
    // Recomputed only when the module type or the actions change; a null reason means the type can
    // be fitted, and a non-null one is wrapped for display.
    val cannotFitReason = remember(moduleType, slotActions) {
        slotActions.cannotFitReason(moduleType)?.let { CannotFitReason(false, "Fit", it) }
    }
    EveItemSearchResult(
        item = moduleType,
        content = {
            val suggestedSlotGroup = updatedSlotGroupWhenFittingModule(
                fit,
                moduleType,
                slotGroup,
                moduleSlotGroupsState.groupWeapons
            )
            SuggestedModuleText(fit, moduleType, suggestedSlotGroup)
        },
        cannotFitReason = cannotFitReason,
        onClick = onClick,
    )
}

@Composable
private fun ModuleSlotEditorDialog(
    onDismiss: () -> Unit,
    slotGroup: ModuleSlotGroup,
    module: Module,
    slotActions: ModuleSlotActions,
) {
    FitEditorSlotEditorDialog(
        onDismiss = { onDismiss() },
        icon = { Icons.EveItemType(module.type, it) },
        title = displayText(slotGroup),
    ) {
        ModuleStateSelector(
            module = module,
            onModuleStateSelected = { state ->
                slotActions.setModuleState(state)
                onDismiss()
            },
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
        )

        // The add/remove-one control is shown only for groups that are a MultiModuleSlot.
        if (slotGroup is MultiModuleSlot) {
            AddRemoveOneWidget(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
                    .padding(top = IxlavikTheme.spacing.small),
                canAddOne = slotActions.canAddOne,
                canRemoveOne = slotActions.canRemoveOne,
                onAddOne = slotActions.addOne,
                onRemoveOne = slotActions.removeOne,
            )
        }

        // The variations list is weighted to take the height left between the state selector and
        // the Remove button.
        val carousel = rememberModuleCarousel(slotGroup.fit, module.type)
        ItemVariationsList(
            items = carousel.items,
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) { moduleType ->
            ModuleSearchResult(
                slotGroup = slotGroup,
                moduleType = moduleType,
                slotActions = slotActions,
                onClick = {
                    slotActions.fitModule(moduleType, preserveState = true)
                    onDismiss()
                }
            )
        }

        // The button label says Rig or Module according to the fitted type.
        IxlavikTheme.FlatButtonWithText(
            "Remove ${if (module.type.isRig) "Rig" else "Module"}",
            modifier = Modifier.fillMaxWidth().padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            onClick = {
                slotActions.clear()
                onDismiss()
            },
        )
    }
}

@Composable
private fun ModuleStateSelector(
    module: Module,
    onModuleStateSelected: (Module.State) -> Unit,
    modifier: Modifier = Modifier
) {
    // OVERLOADED is shown to the user as "Heated".
    fun Module.State.displayName() = when (this) {
        Module.State.OFFLINE -> "Offline"
        Module.State.ONLINE -> "Online"
        Module.State.ACTIVE -> "Active"
        Module.State.OVERLOADED -> "Heated"
    }

    val isRig = module.type.isRig
    // Rebuilt only when the module instance changes. Rigs get Offline and Online only; other
    // modules always get both and add Active if activable and Overloaded if overloadable, so an
    // activable but non-overloadable module yields [OFFLINE, ONLINE, ACTIVE].
    val moduleStates = remember(module) {
        if (isRig) {
            listOf(Module.State.OFFLINE, Module.State.ONLINE)

        } else {
            buildList {
                add(Module.State.OFFLINE)
                add(Module.State.ONLINE)
                if (module.type.isActivable) {
                    add(Module.State.ACTIVE)
                }
                if (module.type.isOverloadable) {
                    add(Module.State.OVERLOADED)
                }
            }
        }
    }
    // Module::state is passed as the getter used to read the module's current state among the
    // offered options.
    ItemStateSelector(
        module,
        Module::state,
        onModuleStateSelected,
        moduleStates,
        Module.State::displayName,
        ModulesComposables.moduleStateIcon,
        modifier = modifier
    )
}
