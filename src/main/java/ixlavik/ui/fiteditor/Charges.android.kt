/*
 * Renders the charge row under a module in the fit editor and lets the user load, replace or clear
 * that module's charge. ChargeSlot shows an empty or filled slot depending on module.loadedCharge,
 * and both open the same selector dialog through a remembered boolean. The dialog combines typed
 * search with a list from rememberChargeCarousel. Picking an entry passes its ChargeType, or null
 * for the "No Charge" row, to setChargeAction. The queue performs and records that action only
 * when it is non-null, and the dialog is then dismissed, which also calls onCompletedEditing.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import compose.localTextStyle

import eve.data.types.ChargeType
import eve.data.types.ModuleType

import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Charge
import ixlavik.fitting.items.Module
import ixlavik.ui.IxlavikTheme

@Composable
fun ChargeSlot(
    fit: Fit,
    slotGroup: ModuleSlotGroup,
    module: Module,
    onCompletedEditing: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = IxlavikTheme.textStyles.fitEditorSecondarySlot
) {
    // Held here rather than inside the dialog so that both slot variants open the same dialog;
    // only onDismiss sets it back to false.
    val showChargeSelectorDialog = remember { mutableStateOf(false) }

    // Slot contents inherit textStyle through LocalTextStyle; the dialog below sits outside this
    // provider and does not get it.
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        val charge = module.loadedCharge
        if (charge == null) {
            // The click lambdas are remembered without keys because they only write to the
            // remembered state holder, which stays the same object across recompositions.
            EmptyChargeSlot(
                modifier = modifier.clickable(
                    onClickLabel = "Load charge",
                    onClick = remember { { showChargeSelectorDialog.value = true } },
                )
            )
        } else {
            NonEmptyChargeSlot(
                module = module,
                charge = charge,
                modifier = modifier.clickable(
                    onClickLabel = "Edit charge",
                    onClick = remember { { showChargeSelectorDialog.value = true } },
                )
            )
        }
    }

    if (showChargeSelectorDialog.value) {
        val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
        // The selection callback is keyed on the queue, fit and slot group, so it is rebuilt if
        // any of them changes while the dialog is open.
        ChargeSelectorDialog(
            onDismiss = remember(onCompletedEditing) {
                {
                    // Runs on every dismissal, including after a pick, because selection also
                    // calls onDismiss; it runs before the flag is cleared.
                    onCompletedEditing()
                    showChargeSelectorDialog.value = false
                }
            },
            module = module,
            onChargeSelected = remember(undoRedoQueue, fit, slotGroup) {
                { chargeType ->
                    undoRedoQueue.performAndAppendIfNotNull(
                        setChargeAction(fit, slotGroup, chargeType)
                    )
                }
            }
        )
    }
}

@Composable
fun EmptyChargeSlot(
    modifier: Modifier = Modifier,
) {
    // A null item with the shared emptyChargeSlot content gives the placeholder row used when
    // nothing is loaded.
    FitEditorItemSlot(
        item = null,
        modifier = modifier,
        content = emptyChargeSlot,
    )
}

@Composable
fun NonEmptyChargeSlot(
    module: Module,
    charge: Charge,
    modifier: Modifier = Modifier,
) {
    // The row has a state icon, the charge's type icon and a name whose text chargeSlotText builds
    // from both the module type and the charge type.
    FitEditorItemSlot(
        item = charge,
        modifier = modifier,
    ) {
        StateIcon(content = chargeStateIcon)
        ItemIcon {
            TypeIconCellContent(charge)
        }
        ItemName {
            ChargeNameWithModuleConnector(
                text = chargeSlotText(module.type, charge.type)
            )
        }
    }
}

/**
 * Displays a charge name with a connector glyph on the left that connects it to the
 * module.
 */
@Composable
internal fun ChargeNameWithModuleConnector(
    text: String,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The connector glyph is decorative, so it is hidden from accessibility services and
        // screen readers announce only the charge name.
        Text(
            text = "\u2514 ",
            modifier = Modifier.semantics(
                mergeDescendants = false
            ) {
                this.hideFromAccessibility()
            },
            style = localTextStyle(),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
        )
        Text(
            text = text,
            style = localTextStyle(),
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
        )
    }
}

/**
 * A dialog for selecting a charge to load into a module.
 */
@Composable
private fun ChargeSelectorDialog(
    onDismiss: () -> Unit,
    module: Module,
    onChargeSelected: (ChargeType?) -> Unit,
) {
    // Typed queries go through the autosuggest for charges fitting this module type, rendered by
    // searchResult. The charge carousel for the same module type is shown through
    // searchResultList.
    EveItemTypeSearchDialog(
        onDismiss = remember(onDismiss) {
            {
                onDismiss()
            }
        },
        autoSuggest = IxlavikContext.autoSuggest.rememberForChargeTypes(module.type),
        placeholder = "Charge name",
        searchResult = { item: ChargeType ->
            ChargeSearchResult(
                moduleType = module.type,
                chargeType = item,
                onClick = remember(onChargeSelected, onDismiss, item) {
                    {
                        // The selection is applied before dismissal, so onCompletedEditing sees
                        // the fit with the new charge already set.
                        onChargeSelected(item)
                        onDismiss()
                    }
                }
            )
        },
        searchResultList = {
            val carousel = rememberChargeCarousel(module.type, null)
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                content = remember(carousel, module, onChargeSelected, onDismiss) {
                    {
                        // Each carousel entry becomes a row; its click lambda is rebuilt only when
                        // the enclosing remembered content is rebuilt for a new carousel, module
                        // or callback.
                        items(
                            carousel.items
                        ) { item ->
                            ChargeSearchResult(
                                moduleType = module.type,
                                chargeType = item,
                                onClick = {
                                    onChargeSelected(item)
                                    onDismiss()
                                }
                            )
                        }
                    }
                },
            )
        },
    )
}

@Composable
private fun ChargeSearchResult(
    moduleType: ModuleType,
    chargeType: ChargeType?,
    onClick: () -> Unit,
) {
    // Accepts a null chargeType so that one result type covers both real charges and the entry
    // that removes the charge.
    EveItemSearchResult(
        item = chargeType,
        content = {
            val modifier = Modifier.weight(1f)
            if (chargeType != null) {
                SuggestedChargeText(
                    moduleType = moduleType,
                    chargeType = chargeType,
                    modifier = modifier
                )
            } else {
                // Choosing this row passes null to onChargeSelected, which asks setChargeAction to
                // leave the module with no charge.
                Text(
                    text = "No Charge",
                    modifier = modifier,
                    style = localTextStyle(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 1,
                )
            }
        },
        onClick = onClick,
    )
}
