/*
 * Draws the boosters part of the fit editor in Compose: a section title, one row per fitted
 * booster, and then one empty row for adding a booster. Each filled row keeps its own dialog flags
 * in remembered state and makes its changes through a BoosterSlotActions from
 * rememberBoosterSlotActions. The side-effect switches and the empty row instead push actions onto
 * the undo/redo queue from LocalFitEditorUndoRedoQueue. When an edit dialog closes, it calls
 * onCompletedEditing with the row's FitEditorSlot and then clears its flag. Lambdas are wrapped in
 * remember, keyed on what they capture, so recompositions reuse them.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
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
import androidx.compose.ui.unit.dp

import compose.Text
import compose.localTextStyle
import compose.utils.HSpacer

import eve.data.types.BoosterType

import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Booster
import ixlavik.ui.FlatButtonWithText
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.widgets.removeItemSwipeSpec

/**
 * The empty row is drawn after the loop whether or not any boosters are fitted, so the section
 * always ends with exactly one insertion row.
 */
@Composable
fun ColumnScope.BoosterSection(
    fit: Fit,
    onCompletedEditing: (FitEditorSlot) -> Unit,
    flashModifierForSlot: (FitEditorSlot) -> Modifier,
) {
    SectionTitle("Boosters")

    for (booster in fit.boosters.fitted) {
        val slotIndex = booster.type.slotIndex
        // Keying on the booster object ties each row's remembered state, such as an open dialog
        // flag, to that booster rather than to its position in the loop. Removing an earlier
        // booster then cannot move an open dialog onto a neighbouring row.
        key(booster) {
            // The slot is identified by the booster type's slotIndex, not by list position, so the
            // flash modifier and the completion callback both refer to that slot number.
            val fitEditorSlot = FitEditorSlot.Booster(slotIndex)

            BoosterSlot(
                booster = booster,
                onCompletedEditing = remember(onCompletedEditing, fitEditorSlot) {
                    { onCompletedEditing(fitEditorSlot) }
                },
                modifier = flashModifierForSlot(fitEditorSlot)
            )
        }
    }

    EmptyBoosterSlot(
        fit = fit,
        onCompletedEditing = remember(onCompletedEditing) { { onCompletedEditing(FitEditorSlot.EmptyBoosterSlot) } },
        modifier = flashModifierForSlot(FitEditorSlot.EmptyBoosterSlot)
    )
}

/**
 * Clicking the row opens the full slot editor, long-clicking opens the enabled-state dialog, and
 * swiping removes the booster; tapping the state icon toggles it in place.
 */
@Composable
private fun ColumnScope.BoosterSlot(
    booster: Booster,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Actions are keyed on the fit and the slot index, so every change made from this row targets
    // that slot of that fit.
    val actions = rememberBoosterSlotActions(booster.fit, booster.type.slotIndex)
    var showEditBoosterSlotEditor by remember { mutableStateOf(false) }
    var showBoosterStateDialog by remember { mutableStateOf(false) }

    // Swiping the slot away removes the booster
    val swipeSpec = removeItemSwipeSpec(remember(actions) { { actions.clear() } })

    // The caller's flash modifier comes first, and the click handling is chained onto it.
    FitEditorItemSlot(
        item = booster,
        modifier = modifier.combinedClickable(
            onClick = remember { { showEditBoosterSlotEditor = true } },
            onLongClick = remember { { showBoosterStateDialog = true } },
            onLongClickLabel = "Edit active state",
            onClickLabel = "Edit booster",
        ),
        swipeSpec = swipeSpec
    ) {
        // The haptics object is read here, in composable scope, because the click lambda below
        // cannot read a CompositionLocal itself.
        val haptics = LocalHapticFeedback.current
        StateIcon(
            Modifier.combinedClickable(
                onClick = remember(actions, haptics, booster) {
                    {
                        actions.toggleEnabled()
                        // booster.enabled is read after toggleEnabled, so the feedback matches
                        // whatever value the booster holds once the toggle has run.
                        haptics.performItemStateChange(booster.enabled)
                    }
                },
                onClickLabel = "Toggle active state",
                onLongClick = remember { { showBoosterStateDialog = true } },
            )
        ) {
            Icons.ItemEnabledState(booster.enabled)
        }
        ItemIcon {
            TypeIconCellContent(booster)
        }
        ItemName {
            Text(
                booster.type.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = localTextStyle()
            )
        }

        // The counter widget appears only for booster types that have side effects, so no "0/0"
        // badge is ever drawn.
        if (booster.type.sideEffects.isNotEmpty()) {
            Widget {
                SideEffectsWidget(booster)
            }
        }
    }

    // Dismissing this editor reports completion to the caller first and then hides the dialog.
    if (showEditBoosterSlotEditor) {
        BoosterSlotEditorDialog(
            onDismiss = remember(onCompletedEditing) {
                {
                    onCompletedEditing()
                    showEditBoosterSlotEditor = false
                }
            },
            booster = booster,
            slotActions = actions
        )
    }

    // Unlike the slot editor, dismissing the state dialog only hides it and does not call
    // onCompletedEditing.
    if (showBoosterStateDialog) {
        BoosterStateEditorDialog(
            onDismiss = remember { { showBoosterStateDialog = false } },
            booster = booster,
            slotActions = actions
        )
    }
}

/**
 * Shows how many of the type's side effects are active out of the total; for example, 3 side
 * effects with 1 active shows "1/3". RoundedCornerShape(50) sets a 50 percent corner radius, which
 * gives a pill outline. The padding before the border spaces the outline from its surroundings,
 * and the padding after it spaces the text from the outline.
 */
@Composable
private fun SideEffectsWidget(booster: Booster) {
    val sideEffects = booster.type.sideEffects
    Text(
        "${sideEffects.count(booster::isSideEffectActive)}/${sideEffects.size}",
        modifier = Modifier
            .padding(vertical = IxlavikTheme.spacing.xxxsmall)
            .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(50))
            .padding(horizontal = IxlavikTheme.spacing.small),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = IxlavikTheme.textStyles.sideEffectWidget
    )
}

/**
 * Passing a null item with the emptyBoosterSlot content draws a placeholder row, and clicking it
 * opens the booster search dialog.
 */
@Composable
private fun ColumnScope.EmptyBoosterSlot(
    fit: Fit,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier,
) {
    var showFitNewBoosterDialog by remember { mutableStateOf(false) }

    FitEditorItemSlot(
        item = null,
        modifier = modifier.clickable(
            onClick = remember { { showFitNewBoosterDialog = true } },
            onClickLabel = "Insert booster"
        ),
        content = emptyBoosterSlot,
    )

    if (showFitNewBoosterDialog) {
        // The queue is read only while the dialog is shown, because only the fitting lambda below
        // uses it.
        val undoRedoQueue = LocalFitEditorUndoRedoQueue.current

        // Here a new booster is fitted with flash = false, whereas choosing a variation in the
        // slot editor passes flash = true.
        FitNewBoosterDialog(
            onDismiss = remember(onCompletedEditing) {
                {
                    onCompletedEditing()
                    showFitNewBoosterDialog = false
                }
            },
            fitBooster = remember(undoRedoQueue, fit) {
                { boosterType ->
                    undoRedoQueue.performAndAppendIfNotNull(
                        fit.replaceBoosterAction(boosterType, flash = false)
                    )
                }
            }
        )
    }
}

/**
 * Choosing a state writes it through the slot actions and closes the dialog right away.
 */
@Composable
private fun BoosterStateEditorDialog(
    onDismiss: () -> Unit,
    booster: Booster,
    slotActions: BoosterSlotActions,
) {
    ItemStateEditorDialog(
        onDismiss,
        booster.type
    ) { modifier ->
        BoosterEnabledStateSelector(
            booster = booster,
            onStateSelected = remember(slotActions, onDismiss) {
                { enabled ->
                    slotActions.setEnabled(enabled)
                    onDismiss()
                }
            },
            modifier = modifier
        )
    }
}

/**
 * The content is stacked in this order: state selector, side-effect switches, variations list,
 * remove button. The variations list gets weight(1f), so it fills whatever height the other parts
 * leave.
 */
@Composable
private fun BoosterSlotEditorDialog(
    onDismiss: () -> Unit,
    booster: Booster,
    slotActions: BoosterSlotActions,
) {
    FitEditorSlotEditorDialog(
        onDismiss = onDismiss,
        icon = { modifier ->
            Icons.EveItemType(booster.type, modifier = modifier)
        },
        title = booster.type.name,
    ) {
        BoosterEnabledStateSelector(
            booster = booster,
            onStateSelected = remember(slotActions, onDismiss) {
                { enabled ->
                    slotActions.setEnabled(enabled)
                    onDismiss()
                }
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
        )

        val sideEffects = booster.type.sideEffects
        if (sideEffects.isNotEmpty()) {
            SlotEditorDialogSectionTitle("Side Effects")

            // Side-effect switches bypass slotActions and hand the booster's setSideEffectActive
            // result straight to the undo/redo queue.
            val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
            for (sideEffect in sideEffects) {
                Row(
                    modifier = Modifier.padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = booster.sideEffectDisplayText(sideEffect),
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = localTextStyle()
                    )
                    Switch(
                        checked = booster.isSideEffectActive(sideEffect),
                        onCheckedChange = remember(undoRedoQueue, booster, sideEffect) {
                            { enabled ->
                                undoRedoQueue.performAndAppendIfNotNull(
                                    booster.setSideEffectActive(sideEffect, enabled)
                                )
                            }
                        },
                    )
                }
            }
        }

        // The variations offered are built from this booster's type together with the active
        // tournament rules.
        val carousel = rememberBoosterCarousel(
            boosterType = booster.type,
            tournamentRules = IxlavikContext.tournaments.activeRules
        )
        ItemVariationsList(
            carousel.items,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            item = { item ->
                BoosterSearchResult(
                    boosterType = item,
                    showSlotNumber = false,
                    onClick = remember(slotActions, item, onDismiss) {
                        {
                            // Picking a variation fits it into this slot with flashing enabled and
                            // then closes the dialog.
                            slotActions.fitBooster(item, flash = true)
                            onDismiss()
                        }
                    }
                )
            }
        )

        IxlavikTheme.FlatButtonWithText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            text = "Remove Booster",
            onClick = remember(slotActions, onDismiss) {
                {
                    // Removing the booster goes through the slot actions, the same path as the
                    // swipe on the row, and then the dialog closes.
                    slotActions.clear()
                    onDismiss()
                }
            }
        )
    }
}

/**
 * Offers exactly two states in the order disabled, then enabled. A pick is passed to
 * onStateSelected, and it is up to the caller to apply it.
 */
@Composable
fun BoosterEnabledStateSelector(
    booster: Booster,
    onStateSelected: (enabled: Boolean) -> Unit,
    modifier: Modifier,
) {
    ItemStateSelector(
        item = booster,
        getState = Booster::enabled,
        onStateChange = onStateSelected,
        stateValues = listOf(false, true),
        stateText = remember { { if (it) "Enabled" else "Disabled" } },
        stateIcon = boosterEnabledStateIcon,
        modifier = modifier
    )
}

/**
 * Search results come from the booster-type auto-suggest. Tapping a result first fits it through
 * fitBooster and then dismisses, so the dismiss callback runs after the change has been made.
 */
@Composable
private fun FitNewBoosterDialog(
    onDismiss: () -> Unit,
    fitBooster: (BoosterType) -> Unit,
) {
    val autoSuggest = IxlavikContext.autoSuggest.boosterTypes

    EveItemTypeSearchDialog(
        onDismiss = onDismiss,
        autoSuggest = autoSuggest,
        placeholder = "Booster name"
    ) { boosterType ->
        BoosterSearchResult(
            boosterType = boosterType,
            showSlotNumber = true,
            onClick = remember(fitBooster, onDismiss, boosterType) {
                {
                    fitBooster(boosterType)
                    onDismiss()
                }
            }
        )
    }
}

/**
 * showSlotNumber is true in the new-booster search and false in the slot editor's variations list.
 */
@Composable
private fun BoosterSearchResult(
    boosterType: BoosterType,
    showSlotNumber: Boolean,
    onClick: () -> Unit,
) {
    EveItemSearchResult(
        item = boosterType,
        onClick = onClick,
        content = {
            Text(
                text = boosterType.name,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = localTextStyle()
            )

            if (showSlotNumber) {
                // The spacer and the slot name are added only when the slot number is requested,
                // so otherwise the name takes the whole row width.
                HSpacer(IxlavikTheme.spacing.medium)

                Text(
                    text = boosterType.slotName(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = localTextStyle()
                )
            }
        }
    )
}
