/*
 * Builds the fit editor screen and the pieces its sections share. FitEditor creates state for one
 * fit: the saved state, kept per fit handle, holding the undo-redo queue and weapon grouping; the
 * module slot groups, rebuilt per Fit object; and an undo-redo context that reports errors through
 * the standard dialogs. It hands that context to the queue and exposes the fit, queue, slot groups
 * and temporary fitting scope as composition locals. The toolbar and the module, drone, implant
 * and booster sections read those locals. The other composables are shared building blocks: slot
 * rows with optional swipe, slot editor dialogs, state chips, a search dialog and its result rows.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import compose.utils.HSpacer
import compose.utils.requestInitialFocus
import compose.widgets.SingleLineText
import eve.data.EveItemType
import ixlavik.fits.FitHandle
import ixlavik.fitting.Fit
import ixlavik.ui.Icons
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.rememberFitCopier
import ixlavik.ui.widgets.ItemSwipeSpec
import ixlavik.ui.widgets.LocalStandardDialogs
import ixlavik.ui.widgets.SwipeBox
import ixlavik.utils.UndoRedoQueue
import kotlinx.coroutines.runBlocking

/**
 * Edits [fit], the engine fit of [fitHandle] (null while it loads): its modules and charges,
 * drones, implants and boosters. Every edit is saved and can be undone.
 */
@Composable
fun FitEditor(fitHandle: FitHandle, fit: Fit?, modifier: Modifier = Modifier) {
    // Nothing is drawn while the fit loads, and none of the state below is created until a fit
    // exists.
    if (fit == null) return

    // Keyed on the handle only, so the undo history and weapon grouping survive a new Fit object
    // for the same handle, and start over when another fit is edited.
    val savedState = remember(fitHandle) { FitEditorFitSavedState() }
    // Rebuilt whenever the fit or the saved state changes, so the slot groups always describe the
    // Fit that is passed in.
    val slotGroupsState = remember(fit, savedState) { ModuleSlotGroupsState(fit, savedState) }
    val dialogs = LocalStandardDialogs.current
    // Rebuilt when the slot groups or the dialogs change, so actions always work on the current
    // groups and report failures through the current dialogs.
    val undoRedoContext = remember(slotGroupsState, dialogs) {
        FitEditorUndoRedoContext(slotGroupsState, showError = { dialogs.showErrorDialog(it) })
    }
    // The queue's delegate reads its context from the saved state and throws "The fit editor isn't
    // shown" if it is unset, so this must run before any edit is performed.
    ProvideContextToUndoRedoQueue(savedState, undoRedoContext)

    // Sections read these locals instead of taking parameters; reading one of them outside this
    // provider falls back to its error default.
    CompositionLocalProvider(
        LocalFit provides fit,
        LocalFitEditorUndoRedoQueue provides savedState.undoRedoQueue,
        LocalModuleSlotGroupsState provides slotGroupsState,
        LocalTempFittingScopeProvider provides rememberUpdatedTempFittingScopeProvider(fit),
    ) {
        Column(modifier) {
            // The toolbar is given the underlying queue, whose canUndo and canRedo decide whether
            // the buttons are enabled.
            FitEditorToolbar(fitHandle, savedState.undoRedoQueue.queue)
            // The weight gives the scrolling column the height left below the toolbar, so only the
            // sections scroll and the toolbar stays in place.
            Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
                // This editor does nothing when an edit completes and flashes no slot; remember
                // keeps the same no-op lambdas across recompositions.
                val onCompletedEditing: (FitEditorSlot) -> Unit = remember { {} }
                val flashModifierForSlot: (FitEditorSlot) -> Modifier = remember { { Modifier } }
                ModuleRackSections(fit, slotGroupsState, onCompletedEditing, flashModifierForSlot)
                FitEditorSectionSeparator()
                DroneSection(fit, onCompletedEditing, flashModifierForSlot)
                FitEditorSectionSeparator()
                ImplantSection(fit, onCompletedEditing, flashModifierForSlot)
                FitEditorSectionSeparator()
                BoosterSection(fit, onCompletedEditing, flashModifierForSlot)
            }
        }
    }
}

/**
 * The fit's name, the undo and redo buttons and the fit menu.
 */
@Composable
private fun FitEditorToolbar(fitHandle: FitHandle, undoRedoQueue: UndoRedoQueue<*>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = IxlavikTheme.spacing.horizontalEdgeMargin),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SingleLineText(fitHandle.name, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        // undo is a suspend function; runBlocking runs it to completion inside the click handler
        // before the click returns.
        IconButton(
            onClick = { runBlocking { undoRedoQueue.undo() } },
            enabled = undoRedoQueue.canUndo,
            content = FitEditorComposables.undoIcon,
        )
        IconButton(
            onClick = { runBlocking { undoRedoQueue.redo() } },
            enabled = undoRedoQueue.canRedo,
            content = FitEditorComposables.redoIcon,
        )
        // The fit menu sits after the redo button at the end of the row.
        FitEditorFitMenu(fitHandle)
    }
}

/**
 * The fit editor's menu: copy the fit to the clipboard.
 */
@Composable
private fun FitEditorFitMenu(fitHandle: FitHandle) {
    val fitCopier = rememberFitCopier()
    // Menu visibility is local to this composable and resets when it leaves the composition.
    var showMenu by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { showMenu = true }, content = FitEditorComposables.fitMenuIcon)
        // Tapping outside the menu or pressing back closes it without copying.
        DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
            // The menu is closed before copying, so it is gone whether or not the copy succeeds.
            DropdownMenuItem(
                text = FitEditorComposables.copyToClipboardText,
                leadingIcon = FitEditorComposables.copyIcon,
                onClick = {
                    showMenu = false
                    fitCopier.copy(fitHandle)
                },
            )
        }
    }
}

/**
 * This local has no default, so reading it without a provider throws; FitEditor provides it above
 * its sections.
 */
val LocalModuleSlotGroupsState = compositionLocalOf<ModuleSlotGroupsState> {
    error("Missing local ModuleSlotGroupsState")
}

@Composable
fun SectionTitle(text: String) = SectionTitle(AnnotatedString(text))

@Composable
fun SectionTitle(text: AnnotatedString) {
    // The title has start, top and bottom padding but none at the end, so long titles run to the
    // edge.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = IxlavikTheme.spacing.horizontalEdgeMargin,
            top = IxlavikTheme.spacing.medium,
            bottom = IxlavikTheme.spacing.xxsmall,
        ),
        style = IxlavikTheme.textStyles.mediumHeading,
    )
}

@Composable
fun EmptySlotText(text: String) {
    // Empty slots use the current content colour at 60% alpha, so they read as dimmed while
    // keeping the theme's hue.
    SingleLineText(text, color = LocalContentColor.current.copy(alpha = 0.6f))
}

@Composable
fun FitEditorSectionSeparator() {
    // The top padding separates the divider from the last row of the section above.
    HorizontalDivider(Modifier.padding(top = IxlavikTheme.spacing.small))
}

/**
 * The cells of a slot row: a state icon, the item's icon, its name and an optional widget.
 */
class FitEditorItemSlotScope(rowScope: RowScope) : RowScope by rowScope {
    /**
     * The caller's modifier is applied before the fixed small icon size, so it can add click
     * handling or padding but cannot change the cell's size.
     */
    @Composable
    fun StateIcon(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = modifier.size(IxlavikTheme.sizes.eveTypeIconSmall),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }

    /**
     * The item icon has the same size as the state icon, plus a little horizontal padding on both
     * sides.
     */
    @Composable
    fun ItemIcon(content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = Modifier.padding(horizontal = IxlavikTheme.spacing.xxsmall).size(IxlavikTheme.sizes.eveTypeIconSmall),
            contentAlignment = Alignment.Center,
            content = content,
        )
    }

    /**
     * The name takes weight 1f, filling the width the fixed cells leave and pushing Widget to the
     * row's end.
     */
    @Composable
    fun ItemName(content: @Composable BoxScope.() -> Unit) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart, content = content)
    }

    @Composable
    fun Widget(content: @Composable BoxScope.() -> Unit) {
        // The widget cell sizes to its content, with small horizontal padding.
        Box(modifier = Modifier.padding(horizontal = IxlavikTheme.spacing.small), content = content)
    }
}

/**
 * A row of the editor showing [item] (null for an empty slot); with a [swipeSpec], swiping the row
 * to the start acts on it.
 */
@Composable
fun FitEditorItemSlot(
    item: Any?,
    modifier: Modifier = Modifier,
    swipeSpec: ItemSwipeSpec? = null,
    parentScrollableState: ScrollableState? = null,
    content: @Composable FitEditorItemSlotScope.() -> Unit,
) {
    // The row is built once as a lambda, so the plain and swipeable forms draw the same content.
    val row = @Composable {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = IxlavikTheme.sizes.eveTypeIconMedium)
                .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FitEditorItemSlotScope(this).content()
        }
    }
    // Without a swipe spec the row is drawn directly, with no swipe state or key.
    if (swipeSpec == null) {
        row()
    } else {
        // A new item in the row starts with the row in place
        key(item) {
            // The swipe state is remembered inside the key, so it is created anew for each item;
            // the spec only handles swipes toward the start.
            SwipeBox(
                state = rememberSwipeToDismissBoxState(),
                swipeLeftSpec = swipeSpec,
                parentScrollableState = parentScrollableState,
            ) {
                // The Surface gives the row its own background and content colour inside the swipe
                // box.
                Surface { row() }
            }
        }
    }
}

/**
 * A dialog to edit the item of a slot, headed by its icon and [title].
 */
@Composable
fun FitEditorSlotEditorDialog(
    onDismiss: () -> Unit,
    icon: @Composable (Modifier) -> Unit,
    title: String,
    content: @Composable ColumnScope.() -> Unit = FitEditorComposables.emptyColumnContent,
) {
    // The dialog uses the platform's default width, unlike the full-screen search dialog.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            // The spacing separates the header from each child of content; content gets no
            // horizontal padding here and must add its own.
            Column(
                modifier = Modifier.padding(vertical = IxlavikTheme.spacing.larger),
                verticalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.small),
            ) {
                // The header is padded by the edge margin, the same amount
                // SlotEditorDialogSectionTitle uses, so the two line up.
                Row(
                    modifier = Modifier.padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    icon(Modifier.size(IxlavikTheme.sizes.eveTypeIconMedium))
                    HSpacer(IxlavikTheme.spacing.medium)
                    Text(title, style = MaterialTheme.typography.titleMedium)
                }
                content()
            }
        }
    }
}

@Composable
fun SlotEditorDialogSectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * A small dialog to pick the state of an item of [type]; [content] gets the selector's modifier.
 */
@Composable
fun ItemStateEditorDialog(
    onDismiss: () -> Unit,
    type: EveItemType,
    content: @Composable (Modifier) -> Unit,
) {
    // The dialog header shows the type's icon and the type's name.
    FitEditorSlotEditorDialog(onDismiss, { Icons.EveItemType(type, it) }, type.name) {
        // align works because content runs in the dialog's ColumnScope; it centers the selector
        // horizontally.
        content(Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * Chips for the [stateValues] of [item], the one [getState] gives selected.
 */
@Composable
fun <I, S> ItemStateSelector(
    item: I,
    getState: (I) -> S,
    onStateChange: (S) -> Unit,
    stateValues: List<S>,
    stateText: (S) -> String,
    stateIcon: @Composable (S) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is read once per composition, and a chip is selected when its value equals that
    // state. Clicking the selected chip still calls onStateChange.
    val state = getState(item)
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.xsmall)) {
        // One chip per value, in the order of stateValues.
        for (value in stateValues) {
            FilterChip(
                selected = value == state,
                onClick = { onStateChange(value) },
                label = { Text(stateText(value)) },
                leadingIcon = { Box(Modifier.size(IxlavikTheme.sizes.moduleOrDroneStateIconSize)) { stateIcon(value) } },
            )
        }
    }
}

/**
 * The variations of an item, to replace it with one of them.
 */
@Composable
fun <T> ItemVariationsList(
    items: List<T>,
    modifier: Modifier = Modifier,
    item: @Composable (T) -> Unit,
) {
    // Rows are composed only as they scroll into view.
    LazyColumn(modifier) {
        items(items) { item(it) }
    }
}

/**
 * A full-screen dialog to search for an item by name. While the query is empty it shows
 * [searchResultList], if any.
 */
@Composable
fun <T : Any> EveItemTypeSearchDialog(
    onDismiss: () -> Unit,
    autoSuggest: suspend (String) -> List<T>,
    placeholder: String,
    searchResultList: (@Composable ColumnScope.() -> Unit)? = null,
    searchResult: @Composable (T) -> Unit,
) {
    // The query lives in this composable, so each opening of the dialog starts with an empty
    // field.
    var query by remember { mutableStateOf("") }
    // produceState restarts whenever the query or autoSuggest changes and cancels the running
    // lookup. Typing "a" then "ab" drops the "a" search. Earlier results stay visible until the
    // new ones arrive. A blank query gives an empty list without calling autoSuggest.
    val results by produceState(emptyList<T>(), query, autoSuggest) {
        value = if (query.isBlank()) emptyList() else autoSuggest(query)
    }
    // usePlatformDefaultWidth = false lets the dialog take the whole screen instead of the
    // platform's default dialog width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxSize()) {
            // systemBarsPadding keeps the field and the results clear of the status and navigation
            // bars.
            Column(Modifier.systemBarsPadding()) {
                // requestInitialFocus focuses the field as soon as the dialog opens.
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().padding(IxlavikTheme.spacing.horizontalEdgeMargin).requestInitialFocus(),
                    placeholder = { Text(placeholder) },
                    singleLine = true,
                )
                // A blank query shows searchResultList if one is given. Without one, a blank query
                // shows the empty results list.
                if (query.isBlank() && (searchResultList != null)) {
                    searchResultList()
                } else {
                    // The weight gives the results list the height left below the field.
                    LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                        items(results) { searchResult(it) }
                    }
                }
            }
        }
    }
}

/**
 * A search result row for [item]; when it can't be fitted, choosing it says why first.
 */
@Composable
fun EveItemSearchResult(
    item: EveItemType?,
    content: @Composable RowScope.() -> Unit = FitEditorComposables.emptyRowContent,
    cannotFitReason: CannotFitReason? = null,
    onClick: () -> Unit,
) {
    val dialogs = LocalStandardDialogs.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // No reason means fit at once. A blocking reason only shows an error. A
                // non-blocking reason asks for confirmation first, and onClick runs only if the
                // user confirms.
                when {
                    cannotFitReason == null -> onClick()
                    cannotFitReason.blocksFitting -> dialogs.showErrorDialog(cannotFitReason.reason)
                    else -> dialogs.showConfirmDialog(cannotFitReason.reason, cannotFitReason.fitAnywayText, onConfirm = onClick)
                }
            }
            .padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an item, the empty-slot icon goes in the same container, so rows stay aligned.
        if (item != null) DefaultSuggestedEveItemTypeIcon(item) else DefaultSuggestedIconContainer(FitEditorComposables.emptySlotIcon)
        // Any reason, blocking or not, colours the row's content with the theme's error colour.
        val color = if (cannotFitReason == null) LocalContentColor.current else MaterialTheme.colorScheme.error
        // Content inherits the chosen colour through LocalContentColor, so plain Text and Icon
        // calls in it pick it up.
        CompositionLocalProvider(LocalContentColor provides color) {
            content()
        }
    }
}

/**
 * "Remove One" and "Add One" buttons.
 */
@Composable
fun AddRemoveOneWidget(
    modifier: Modifier = Modifier,
    canAddOne: () -> Boolean,
    canRemoveOne: () -> Boolean,
    onAddOne: () -> Unit,
    onRemoveOne: () -> Unit,
) {
    // Remove comes before Add, and both use the same small spacing.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.small)) {
        // canRemoveOne and canAddOne are called during composition, so the buttons' enabled state
        // follows any state those lambdas read.
        OutlinedButton(onClick = onRemoveOne, enabled = canRemoveOne(), content = FitEditorComposables.removeOneText)
        OutlinedButton(onClick = onAddOne, enabled = canAddOne(), content = FitEditorComposables.addOneText)
    }
}

@Composable
fun ImplantSetIcon(modifier: Modifier = Modifier) {
    Icons.PirateImplants(modifier)
}

/**
 * The haptic feedback of a toggled item state.
 */
fun HapticFeedback.performItemStateChange(increased: Boolean) {
    // An increase gives the ToggleOn haptic; a decrease gives ToggleOff.
    performHapticFeedback(if (increased) HapticFeedbackType.ToggleOn else HapticFeedbackType.ToggleOff)
}
