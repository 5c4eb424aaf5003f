/*
 * Renders the drone part of the fit editor. It shows a width-dependent section title, one row per
 * drone group in the fit, and a trailing empty row for adding a group. Each occupied row keeps its
 * own flags that open either a full slot editor or an active-state dialog. Edits to an existing
 * group go through the DroneSlotActions remembered for the fit and slot index. New groups go
 * through the undo/redo queue. Closing the slot editor or the add dialog reports the slot to
 * onCompletedEditing.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import compose.widgets.SingleLineText
import eve.data.types.DroneType
import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.items.DroneGroup
import ixlavik.ui.FlatButtonWithText
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.widgets.removeItemSwipeSpec

@Composable
fun ColumnScope.DroneSection(
    fit: Fit,
    onCompletedEditing: (FitEditorSlot) -> Unit,
    flashModifierForSlot: (FitEditorSlot) -> Modifier,
) {
    BoxWithConstraints {
        // Compact mode depends only on the measured width: a 360dp column gives true and a 420dp
        // column gives false, and droneSectionTitle receives that choice.
        val useCompactMode = maxWidth < 400.dp
        val droneSectionTitle = droneSectionTitle(fit, true, useCompactMode)

        SectionTitle(droneSectionTitle)
    }

    // key(droneGroup) ties each row's remembered state, including its open dialog flags, to the
    // group object instead of its position, so removing an earlier group does not hand an open
    // dialog to the next group.
    fit.drones.all.forEachIndexed { slotIndex, droneGroup ->
        key(droneGroup) {
            val editorSlot = FitEditorSlot.Drone(slotIndex = slotIndex)

            // Keyed on both the callback and the slot, so a group whose index shifts gets a new
            // lambda that reports its new slot.
            val onCompletedEditing = remember(onCompletedEditing, editorSlot) {
                {
                    onCompletedEditing(editorSlot)
                }
            }

            DroneSlot(
                slotIndex = slotIndex,
                droneGroup = droneGroup,
                onCompletedEditing = onCompletedEditing,
                modifier = flashModifierForSlot(editorSlot),
            )
        }
    }

    // The empty slot is emitted unconditionally after all groups, so the add row is present
    // whether the fit has zero or many drone groups.
    val emptySlot = FitEditorSlot.EmptyDroneSlot
    EmptyDroneSlot(
        fit = fit,
        onCompletedEditing = remember(onCompletedEditing) { { onCompletedEditing(emptySlot) } },
        modifier = flashModifierForSlot(emptySlot),
    )
}

@Composable
private fun ColumnScope.DroneSlot(
    slotIndex: Int,
    droneGroup: DroneGroup,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every edit in this row, whether by swipe, toggle, dialog or amount change, goes through
    // these actions, which are bound to the fit and this slot index.
    val slotActions = rememberDroneSlotActions(droneGroup.fit, slotIndex)

    // The dialog flags are local composition state; because the caller keys rows by group, they
    // stay with this group.
    val (showEditDroneSlotEditor, setShowEditDroneSlotEditor) = remember {
        mutableStateOf(false)
    }
    val (showDroneStateDialog, setShowDroneStateDialog) = remember {
        mutableStateOf(false)
    }

    // Swiping removes the whole group through slotActions.clear(); unlike the dialog's remove
    // button, this path does not call onCompletedEditing.
    val itemSwipeSpec =
        removeItemSwipeSpec(
            action = remember(slotActions) { { slotActions.clear() } },
        )

    // A click opens the slot editor; a long click opens the active state dialog
    val modifier =
        modifier.combinedClickable(
            onClickLabel = "Edit drone group",
            onLongClickLabel = "Edit active state",
            onClick =
                remember { { setShowEditDroneSlotEditor(true) } },
            onLongClick =
                remember { { setShowDroneStateDialog(true) } },
        )

    FitEditorItemSlot(
        item = droneGroup,
        modifier = modifier,
        swipeSpec = itemSwipeSpec,
    ) {
        val haptics = LocalHapticFeedback.current
        // The haptic effect takes droneGroup.active read after toggleActive() has run, not the
        // value from before the tap.
        val toggleDroneActiveState =
            remember(slotActions, haptics, droneGroup) {
                {
                    slotActions.toggleActive()
                    haptics.performItemStateChange(droneGroup.active)
                }
            }
        val openDroneStateDialog =
            remember {
                {
                    setShowDroneStateDialog(true)
                }
            }

        // The state icon has its own click handling inside the row: a tap toggles the state
        // directly, and a long press opens the same state dialog as a long press on the row.
        StateIcon(
            Modifier
                .combinedClickable(
                    onClickLabel = "Toggle active state",
                    onLongClickLabel = null,
                    onClick =
                        toggleDroneActiveState,
                    onLongClick =
                        openDroneStateDialog,
                ),
        ) {
            Icons.DroneGroupState(active = droneGroup.active)
        }

        ItemIcon {
            TypeIconCellContent(droneGroup)
        }

        ItemName {
            SingleLineText(droneGroup.displayText())
        }
    }

    // Closing the editor first reports completion and then hides the dialog, so the caller learns
    // of the edit even if the group was changed or removed.
    if (showEditDroneSlotEditor) {
        val dismissDialogAndComplete =
            remember(onCompletedEditing) {
                {
                    onCompletedEditing()
                    setShowEditDroneSlotEditor(false)
                }
            }

        DroneSlotEditorDialog(
            onClose = dismissDialogAndComplete,
            droneGroup = droneGroup,
            slotActions = slotActions,
        )
    }

    // The active-state dialog only hides itself on close; it never calls onCompletedEditing.
    if (showDroneStateDialog) {
        val dismissDialog =
            remember {
                {
                    setShowDroneStateDialog(false)
                }
            }

        DroneActiveStateEditorDialog(
            onClose = dismissDialog,
            droneGroup = droneGroup,
            slotActions = slotActions,
        )
    }
}

@Composable
private fun ColumnScope.EmptyDroneSlot(
    fit: Fit,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val (showFitNewDroneDialog, setShowFitNewDroneDialog) = remember { mutableStateOf(false) }

    FitEditorItemSlot(
        item = null,
        modifier =
            modifier.clickable(
                onClickLabel = "Insert drone group",
                onClick = {
                    setShowFitNewDroneDialog(true)
                },
            ),
        content = DronesComposables.emptySlot,
    )

    if (showFitNewDroneDialog) {
        // The queue is read only while the add dialog is showing.
        val undoRedoQueue = LocalFitEditorUndoRedoQueue.current

        val dismissDialogAndComplete =
            remember(onCompletedEditing) {
                {
                    onCompletedEditing()
                    setShowFitNewDroneDialog(false)
                }
            }

        // The group is built by addDroneGroupAction and run through performAndAppend, which both
        // applies it and records it in the undo/redo queue.
        val addDroneGroup =
            remember(undoRedoQueue, fit) {
                { droneType: DroneType, amount: Int ->
                    undoRedoQueue.performAndAppend(
                        action = addDroneGroupAction(fit, droneType, amount),
                    )
                }
            }

        FitNewDroneGroupDialog(
            onClose = dismissDialogAndComplete,
            addDroneGroup = addDroneGroup,
        )
    }
}

@Composable
private fun DroneActiveStateEditorDialog(
    onClose: () -> Unit,
    droneGroup: DroneGroup,
    slotActions: DroneSlotActions,
) {
    ItemStateEditorDialog(
        onClose,
        droneGroup.type,
    ) { modifier ->
        val droneActiveStateSelection =
            remember(slotActions, onClose) {
                { active: Boolean ->
                    slotActions.setActive(active)
                    // Choosing a state applies it and closes the dialog in one step, so there is
                    // no separate confirm.
                    onClose()
                }
            }

        DroneActiveStateSelector(
            modifier = modifier,
            droneGroup = droneGroup,
            onStateSelected = droneActiveStateSelection,
        )
    }
}

@Composable
private fun DroneSlotEditorDialog(
    droneGroup: DroneGroup,
    onClose: () -> Unit,
    slotActions: DroneSlotActions,
) {
    FitEditorSlotEditorDialog(
        onClose,
        {
            Icons.EveItemType(
                droneGroup.type,
                modifier = it,
            )
        },
        droneGroup.displayText(),
    ) {
        // The same selection handler as the state dialog is used here, so picking a state also
        // closes the whole slot editor.
        val droneActiveStateSelection =
            remember(slotActions, onClose) {
                { active: Boolean ->
                    slotActions.setActive(active)
                    onClose()
                }
            }

        DroneActiveStateSelector(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            droneGroup = droneGroup,
            onStateSelected = droneActiveStateSelection,
        )

        // The +/- buttons change the amount by one, and each is enabled only when canAddAmount
        // accepts that delta, where -1 means removing one drone.
        AddRemoveOneWidget(
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
                    .padding(top = IxlavikTheme.spacing.small),
            canAddOne = remember(slotActions) { { slotActions.canAddAmount(1) } },
            canRemoveOne = remember(slotActions) { { slotActions.canAddAmount(-1) } },
            onAddOne = remember(slotActions) { { slotActions.addAmount(1) } },
            onRemoveOne = remember(slotActions) { { slotActions.addAmount(-1) } },
        )

        // For each candidate type, the group size comes from replacementGroupSize with this group
        // as the existing one. Picking a row refits the slot with that count and
        // withReducingModulesCost = true.
        ItemVariationsList(
            droneGroup.type.rememberCarouselDroneTypes(droneGroup.fit),
            Modifier.fillMaxWidth().weight(1f),
        ) { droneType ->
            val droneCount =
                replacementGroupSize(
                    droneGroup.fit,
                    existingGroup = droneGroup,
                    droneType = droneType,
                )

            DroneSearchResult(droneType, droneCount) {
                slotActions.fitDroneGroup(droneType, droneCount, withReducingModulesCost = true)
                onClose()
            }
        }

        IxlavikTheme.FlatButtonWithText(
            text = "Remove Drone Group",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            onClick = remember(slotActions, onClose) { { slotActions.clear(); onClose() } },
        )
    }
}

@Composable
fun DroneActiveStateSelector(
    droneGroup: DroneGroup,
    onStateSelected: (active: Boolean) -> Unit,
    modifier: Modifier,
) {
    // The list order places Inactive before Active in the selector.
    val droneActiveStateSelectionOptions = listOf(false, true)
    val droneActiveStateText =
        remember {
            { value: Boolean ->
                if (value) "Active" else "Inactive"
            }
        }

    ItemStateSelector(
        droneGroup,
        DroneGroup::active,
        onStateSelected,
        droneActiveStateSelectionOptions,
        droneActiveStateText,
        DronesComposables.droneGroupStateIcon,
        modifier,
    )
}

@Composable
private fun FitNewDroneGroupDialog(
    onClose: () -> Unit,
    addDroneGroup: (DroneType, amount: Int) -> Unit,
) {
    val autoSuggest = IxlavikContext.autoSuggest
    val fit = LocalFit.current

    val droneTypeAutoSuggestProvider = autoSuggest.rememberForDroneTypes(fit)

    EveItemTypeSearchDialog(
        onClose,
        droneTypeAutoSuggestProvider,
        "Drone name",
    ) { droneToAdd ->
        val droneCount =
            replacementGroupSize(
                fit,
                existingGroup = null,
                droneType = droneToAdd,
            )

        DroneSearchResult(droneToAdd, droneCount) {
            addDroneGroup(droneToAdd, droneCount)
            onClose()
        }
    }
}

@Composable
private fun DroneSearchResult(
    droneToAdd: DroneType,
    droneCount: Int,
    onClick: () -> Unit,
) {
    // The fit comes from LocalFit rather than a parameter, so both the add dialog and the
    // variations list show suggestions for the fit currently provided.
    val fit = LocalFit.current

    EveItemSearchResult(
        droneToAdd,
        {
            fit.SuggestedDroneGroupText(droneToAdd, droneCount)
        },
        onClick = onClick,
    )
}
