/*
 * Builds the Compose UI for the fit editor's implant section, with one row per fitted implant
 * followed by a single empty slot for adding more. Tapping a fitted row opens an editor dialog
 * with a state selector, a carousel of variations and a remove button. A long press opens a
 * smaller dialog that only edits the enabled state, and swiping removes the implant. Edits to
 * fitted implants go through ImplantSlotActions from rememberImplantSlotActions. New implants and
 * pirate sets go through the fit editor's undo/redo queue as actions. Each dialog's visibility is
 * a local boolean state, and closing the editor dialogs reports the slot through
 * onCompletedEditing.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import compose.utils.HSpacer

import eve.data.ImplantSet
import eve.data.types.ImplantType

import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Implant
import ixlavik.ui.EveAutoSuggest
import ixlavik.ui.FlatButtonWithText
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.shortName
import ixlavik.ui.widgets.removeItemSwipeSpec
import ixlavik.utils.plus

/**
 * Renders fitted implants in the order of fit.implants.fitted, then always adds exactly one empty
 * slot, however many implants are fitted.
 */
@Composable
fun ColumnScope.ImplantSection(
    fit: Fit,
    onCompletedEditing: (FitEditorSlot) -> Unit,
    flashModifierForSlot: (FitEditorSlot) -> Modifier,
) {
    SectionTitle("Implants")
    for (implant in fit.implants.fitted) {
        val implantIndex = implant.type.slotIndex
        // Keying on the implant object keeps each row's remembered state, such as its open
        // dialogs, with that implant. Without the key, removing an earlier implant would shift
        // that state onto the next row.
        key(implant) {
            val slot = FitEditorSlot.Implant(implantIndex)
            // Remembering the callback keeps the same lambda instance between recompositions until
            // the slot or the outer callback changes, so ImplantSlot is not handed a new function
            // on every pass.
            val onSlotCompletedEditing = remember(onCompletedEditing, slot) {
                { onCompletedEditing(slot) }
            }
            ImplantSlot(
                implant = implant,
                onCompletedEditing = onSlotCompletedEditing,
                modifier = flashModifierForSlot(slot),
            )
        }
    }

    val emptySlot = FitEditorSlot.EmptyImplantSlot
    val onEmptySlotCompletedEditing = remember(onCompletedEditing) {
        { onCompletedEditing(emptySlot) }
    }
    EmptyImplantSlot(fit, onEmptySlotCompletedEditing, flashModifierForSlot(emptySlot))
}

/**
 * A single fitted implant row. A tap opens the full slot editor, a long press on the row or on its
 * state icon opens the enabled-state dialog, and a swipe clears the slot.
 */
@Composable
private fun ColumnScope.ImplantSlot(
    implant: Implant,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The actions are bound to this implant's slot index, so clear, toggle and fit all act on that
    // slot of the implant's own fit.
    val actions = rememberImplantSlotActions(implant.fit, implant.type.slotIndex)
    var showEditImplantSlotEditor by remember { mutableStateOf(false) }
    var showImplantStateDialog by remember { mutableStateOf(false) }

    val removeItem = remember(actions) { { actions.clear() } }
    val swipeSpec = removeItemSwipeSpec(removeItem)

    val openImplantSlotEditor = remember { { showEditImplantSlotEditor = true } }
    val openImplantStateDialog = remember { { showImplantStateDialog = true } }

    FitEditorItemSlot(
        modifier = modifier.combinedClickable(
            onClickLabel = "Edit implant",
            onLongClickLabel = "Edit active state",
            onClick = openImplantSlotEditor,
            onLongClick = openImplantStateDialog,
        ),
        item = implant,
        swipeSpec = swipeSpec
    ) {
        val haptics = LocalHapticFeedback.current
        // Toggles first, then passes implant.enabled as read at that moment to the haptic feedback
        // call. Keying on implant rebuilds the lambda when the row gets a different implant.
        val stateClick = remember(actions, haptics, implant) {
            {
                actions.toggleEnabled()
                haptics.performItemStateChange(implant.enabled)
            }
        }
        StateIcon(
            Modifier.combinedClickable(
                onClickLabel = "Toggle active state",
                onClick = stateClick,
                onLongClick = remember { { showImplantStateDialog = true } },
            )
        ) {
            Icons.ItemEnabledState(implant.enabled)
        }

        ItemIcon {
            TypeIconCellContent(implant)
        }

        ItemName {
            Text(
                shortName(implant.type),
                maxLines = 1,
                minLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                style = localTextStyle(),
            )
        }
    }

    if (showEditImplantSlotEditor) {
        // Reports completion before hiding the dialog. Closing the state-only dialog below does
        // not call onCompletedEditing.
        val closeImplantSlotEditor = remember(onCompletedEditing) {
            {
                onCompletedEditing()
                showEditImplantSlotEditor = false
            }
        }
        ImplantSlotEditorDialog(closeImplantSlotEditor, implant, actions)
    }

    if (showImplantStateDialog) {
        val onDismiss = remember { { showImplantStateDialog = false } }
        ImplantEnabledStateEditorDialog(onDismiss, implant, actions)
    }
}

/**
 * The trailing empty slot. A tap opens a search dialog that fits a single implant or a whole
 * implant set.
 */
@Composable
private fun ColumnScope.EmptyImplantSlot(
    fit: Fit,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier
) {
    var showFitNewImplantDialog by remember { mutableStateOf(false) }
    val openFitNewImplantDialog = remember { { showFitNewImplantDialog = true } }

    FitEditorItemSlot(
        item = null,
        modifier = modifier.clickable(
            onClickLabel = "Insert implant",
            onClick = openFitNewImplantDialog,
        ),
        content = ImplantsComposables.emptySlot,
    )

    if (showFitNewImplantDialog) {
        // Both fitting paths go through the undo/redo queue. performAndAppendIfNotNull only runs
        // and records an action when the builder returns one, so a null action leaves the history
        // unchanged.
        val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
        val closeFitNewImplantDialog = remember(onCompletedEditing) {
            {
                onCompletedEditing()
                showFitNewImplantDialog = false
            }
        }

        val fitImplant = remember(undoRedoQueue, fit) {
            { implantType: ImplantType ->
                undoRedoQueue.performAndAppendIfNotNull(replaceImplantAction(fit, implantType, false))
            }
        }

        val fitImplantSet = remember(undoRedoQueue, fit) {
            { implantSet: ImplantSet ->
                undoRedoQueue.performAndAppendIfNotNull(addImplantSetAction(fit, implantSet))
            }
        }
        FitNewImplantDialog(
            onDismiss = closeFitNewImplantDialog,
            fitImplant = fitImplant,
            fitImplantSet = fitImplantSet,
        )
    }
}

/**
 * The dialog opened by a long press. Picking a state applies it and closes the dialog, without
 * passing through the slot editor.
 */
@Composable
private fun ImplantEnabledStateEditorDialog(
    onDismiss: () -> Unit,
    implant: Implant,
    actions: ImplantSlotActions,
) {
    ItemStateEditorDialog(onDismiss, implant.type) { stateSelectorModifier ->
        val onStateSelected = remember(actions, onDismiss) {
            { enabled: Boolean ->
                actions.setEnabled(enabled)
                onDismiss()
            }
        }
        ImplantEnabledStateSelector(implant, onStateSelected, stateSelectorModifier)
    }
}

/**
 * The full editor for a fitted implant. The state selector, each carousel entry and the remove
 * button all apply their change and then call onDismiss, which also fires the slot's completion
 * callback.
 */
@Composable
private fun ImplantSlotEditorDialog(
    onDismiss: () -> Unit,
    implant: Implant,
    slotActions: ImplantSlotActions,
) {
    val onDialogDismiss = remember(onDismiss) {
        {
            onDismiss()
        }
    }
    FitEditorSlotEditorDialog(
        onDismiss = onDialogDismiss,
        icon = {
            Icons.EveItemType(implant.type, it)
        },
        title = shortName(implant.type)
    ) {
        val onStateSelected = remember(slotActions, onDismiss) {
            { enabled: Boolean ->
                slotActions.setEnabled(enabled)
                onDismiss()
            }
        }
        ImplantEnabledStateSelector(
            implant = implant,
            onStateSelected = onStateSelected,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
        )

        // The carousel is built for the implant's type and the active tournament rules, so the
        // variations offered can depend on those rules.
        val rules = IxlavikContext.tournaments.activeRules
        val carousel = rememberImplantCarousel(implant.type, rules)
        ItemVariationsList(
            items = carousel.items,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { implantType ->
            val onItemSelected = remember(slotActions, implantType, onDismiss) {
                {
                    // Passing true keeps the current enabled state on the replacement implant, and
                    // carousel animation stays at its default of false.
                    slotActions.fitImplant(implantType, true)
                    onDismiss()
                }
            }
            ImplantSearchResult(implantType, showSlotNumber = false, onItemSelected)
        }

        val onRemovePressed = remember(slotActions, onDismiss) {
            {
                slotActions.clear()
                onDismiss()
            }
        }
        IxlavikTheme.FlatButtonWithText("Remove Implant", modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            onClick = onRemovePressed,
        )
    }
}

/**
 * Offers exactly two choices, false then true, labelled Disabled and Enabled, and reads the
 * current value through Implant::enabled.
 */
@Composable
fun ImplantEnabledStateSelector(
    implant: Implant,
    onStateSelected: (Boolean) -> Unit,
    modifier: Modifier
) {
    val label = remember {
        { enabled: Boolean -> if (enabled) "Enabled" else "Disabled" }
    }
    ItemStateSelector(
        implant,
        Implant::enabled,
        onStateSelected,
        listOf(false, true),
        label,
        ImplantsComposables.enabledStateIcon,
        modifier,
    )
}

@Composable
private fun FitNewImplantDialog(
    onDismiss: () -> Unit,
    fitImplant: (ImplantType) -> Unit,
    fitImplantSet: (ImplantSet) -> Unit,
) {
    val autoSuggest: EveAutoSuggest = IxlavikContext.autoSuggest
    // Implant sets come before implant types in the combined suggestions. The remember has no
    // keys, so the list is built once while the dialog stays in composition.
    val suggest = remember {
        autoSuggest.implantSets + autoSuggest.implantTypes
    }

    EveItemTypeSearchDialog(
        onDismiss = onDismiss,
        autoSuggest = suggest,
        placeholder = "Implant or pirate set name",
        searchResult = {
            when (it) {
                is ImplantType -> {
                    val onClick = remember(fitImplant, it, onDismiss) {
                        {
                            fitImplant(it)
                            onDismiss()
                        }
                    }
                    ImplantSearchResult(it, showSlotNumber = true, onClick)
                }
                is ImplantSet -> {
                    val onClick = remember(fitImplantSet, it, onDismiss) {
                        {
                            fitImplantSet(it)
                            onDismiss()
                        }
                    }

                    ImplantSetSearchResult(implantSet = it, onClick)
                }
            }
        },
    )
}

/**
 * The slot name is shown only when showSlotNumber is true. The new-implant search passes true and
 * the carousel passes false.
 */
@Composable
private fun ImplantSearchResult(
    implantType: ImplantType,
    showSlotNumber: Boolean,
    onClick: () -> Unit
) {
    EveItemSearchResult(implantType, {
        SuggestedImplantText(implantType, modifier = Modifier.weight(1f))

        if (showSlotNumber) {
            HSpacer(IxlavikTheme.spacing.medium)

            Text(
                slotName(implantType),
                maxLines = 1,
                minLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                style = localTextStyle(),
            )
        }
    }, onClick = onClick)
}

/**
 * Renders a pirate-set suggestion as a clickable full-width row, with the set icon followed by its
 * display name truncated to one line.
 */
@Composable
private fun ImplantSetSearchResult(
    implantSet: ImplantSet,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DefaultSuggestedIconContainer(ImplantsComposables.implantSetIcon)

        Text(
            implantSet.displayName,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            minLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            style = localTextStyle(),
        )
    }
}

/**
 * A shared getter for an implant's enabled flag, equal to the Implant::enabled reference used by
 * the state selector above.
 */
internal val ImplantEnabledStateGetter: (Implant) -> Boolean = Implant::enabled
