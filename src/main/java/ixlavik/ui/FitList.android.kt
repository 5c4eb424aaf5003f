/*
 * Shows the user's fits as a searchable, lazily built list and routes each user action to the
 * app's fit store or to a dialog. FitListScreen holds the screen state: the search text, which
 * dialog is open and the filtered fits, which are recomputed when the query or the stored handles
 * change. Each row, a FitListItem inside a SwipeBox, gets callbacks for opening, copying, renaming
 * and deleting its fit; the floating button menu starts file import, clipboard import or a new
 * fit. The rename and new-fit dialogs are drawn after the Scaffold while their state asks for
 * them.
 */
package ixlavik.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButtonMenu
import androidx.compose.material3.FloatingActionButtonMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ToggleFloatingActionButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import compose.widgets.LocalSnackbarHostState
import io.github.vinceglb.filekit.name
import kotlinx.coroutines.launch
import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.ui.widgets.LocalStandardDialogs
import ixlavik.ui.widgets.NoContent
import ixlavik.ui.widgets.SwipeBox
import ixlavik.ui.widgets.removeItemSwipeSpec
import ixlavik.utils.showFileReadPicker

/**
 * The list of the user's fits, with a search field, a menu for each fit (copy, rename, delete),
 * swipe to delete, and a button to make new fits or import them.
 */
@Composable
fun FitListScreen(onShowFit: OnShowFit) {
    // Screen-wide services taken from composition locals; the snackbar host state carries the
    // messages shown after deleting, importing and renaming.
    val snackbarHostState = LocalSnackbarHostState.current
    val dialogs = LocalStandardDialogs.current
    val clipboard = LocalClipboard.current
    // Work started from click handlers, such as deleting or importing, runs in this scope, which
    // is tied to the screen's composition.
    val coroutineScope = rememberCoroutineScope()
    val fitCopier = rememberFitCopier()
    // Passed to the swipe action; deleteFit launches both the deletion and its snackbar in
    // coroutineScope.
    val onDeleteFit: OnDeleteFit = { deleteFit(coroutineScope, snackbarHostState, it) }
    // While this is true, NewFitDialog is shown below the Scaffold.
    var showNewFitDialog by remember { mutableStateOf(false) }
    // The fit whose rename dialog is open; null means no rename dialog is shown, and dismissing
    // the dialog resets it to null.
    var fitToRename by remember { mutableStateOf<FitHandle?>(null) }

    // All fits, in the order they were made, or those the search query finds
    val fits = IxlavikContext.fits
    val searchState = rememberTextFieldState()
    // Read on every recomposition, so typing in the field recomposes the screen and changes a key
    // of produceState below.
    val query = searchState.text.toString()
    // Starts with all handles; the producer reruns whenever the query or fits.handlesKey changes,
    // and it falls back to all handles when the search returns null.
    val shownFits by produceState(fits.handles.toList(), query, fits.handlesKey) {
        value = IxlavikContext.fitSearch.query(query) ?: fits.handles.toList()
    }

    Scaffold(
        snackbarHost = FitListComposables.snackbarHost,
        floatingActionButton = {
            NewFitsButton(
                onImportFromFile = {
                    coroutineScope.launch {
                        // The picker offers files with the xml extension, and the callback runs
                        // with the chosen file.
                        showFileReadPicker("Import Fits", extensions = setOf("xml")) { file ->
                            val result = try {
                                // Any exception while reading shows an error dialog naming the
                                // file and returns from the callback, so nothing is added and no
                                // snackbar appears.
                                importFitsFromFile(file)
                            } catch (e: Exception) {
                                dialogs.showErrorDialog("Error reading ${file.name}: ${e.message}")
                                return@showFileReadPicker
                            }
                            // Fits that failed to load are only counted; for example, with 5
                            // fittings of which 2 failed, the snackbar reads Imported 3 of 5 fits.
                            addImportedFits(result)
                            snackbarHostState.showSnackbar("Imported ${result.fits.size} of ${result.totalFitsCount} fits")
                        }
                    }
                },
                onImportFromClipboard = {
                    coroutineScope.launch { importFitFromClipboardAndShow(clipboard, onShowFit, snackbarHostState) }
                },
                onNewFit = { showNewFitDialog = true },
            )
        },
    ) { contentPadding ->
        Column(Modifier.fillMaxSize().padding(contentPadding)) {
            // The trailing clear button exists only while the query is non-empty.
            OutlinedTextField(
                state = searchState,
                modifier = Modifier.fillMaxWidth().padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
                placeholder = FitListComposables.searchPlaceholder,
                leadingIcon = FitListComposables.searchIcon,
                trailingIcon = if (query.isEmpty()) null else {
                    { IconButton(onClick = { searchState.clearText() }, content = FitListComposables.clearSearchIcon) }
                },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
            // The message sits above the LazyColumn, which is still composed but empty, and tells
            // an empty store apart from a search with no hits.
            if (shownFits.isEmpty()) {
                NoContent(if (query.isEmpty()) "No fits yet" else "No fits found", Modifier.fillMaxWidth())
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Keying rows by fitId keeps each row's remembered swipe and menu state with its
                // fit when the filtered list changes.
                items(shownFits, key = { it.fitId }) { fitHandle ->
                    val swipeState = rememberSwipeToDismissBoxState()
                    // Swiping left runs DeleteFitTriggerAction, which gets the dialogs, the delete
                    // callback and the swipe state of this row.
                    SwipeBox(
                        state = swipeState,
                        swipeLeftSpec = removeItemSwipeSpec(
                            DeleteFitTriggerAction(fitHandle, dialogs, onDeleteFit, coroutineScope, swipeState)
                        ),
                    ) {
                        // The menu's Delete goes through DeleteFitAction with the snackbar host,
                        // separately from the swipe path above.
                        FitListItem(
                            fitHandle = fitHandle,
                            onClick = ShowFitAction(onShowFit, fitHandle),
                            onCopy = { fitCopier.copy(fitHandle) },
                            onRename = { fitToRename = fitHandle },
                            onDelete = DeleteFitAction(fitHandle, coroutineScope, snackbarHostState),
                        )
                    }
                }
            }
        }
    }

    // On creation the dialog is closed before the new fit is opened.
    if (showNewFitDialog) {
        NewFitDialog(
            onDismiss = { showNewFitDialog = false },
            onNewFitCreated = {
                showNewFitDialog = false
                onShowFit(it)
            },
        )
    }

    // The rename runs in coroutineScope, so the dialog can close at once while
    // renameFitFromSnackbar finishes.
    fitToRename?.let { fitHandle ->
        RenameFitDialog(
            fitHandle = fitHandle,
            onRename = { newName -> coroutineScope.launch { renameFitFromSnackbar(fitHandle, snackbarHostState, newName) } },
            onDismiss = { fitToRename = null },
        )
    }
}

/**
 * One fit: its name and ship, opened by a click, with its menu at the end.
 */
@Composable
private fun FitListItem(
    fitHandle: FitHandle,
    onClick: () -> Unit,
    onCopy: () -> Unit,
    onRename: () -> Unit,
    onDelete: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(fitHandle.name) },
        supportingContent = { Text(IxlavikContext.eveData.shipType(fitHandle.shipTypeId).name) },
        trailingContent = {
            var menuExpanded by remember { mutableStateOf(false) }
            Box {
                // The menu state is kept per row, so opening one row's menu leaves the others
                // closed.
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(Icons.menuImageVector, contentDescription = "Fit menu")
                }
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    // Each entry is a text, an icon and the callback it runs, in the order copy,
                    // rename, delete.
                    for ((text, icon, action) in listOf(
                        Triple(FitListComposables.copyMenuItemText, FitListComposables.copyMenuItemIcon, onCopy),
                        Triple(FitListComposables.renameMenuItemText, FitListComposables.renameMenuItemIcon, onRename),
                        Triple(FitListComposables.deleteMenuItemText, FitListComposables.deleteMenuItemIcon, onDelete),
                    )) {
                        // The menu is closed before the action runs, so it is gone even when the
                        // action opens a dialog.
                        DropdownMenuItem(
                            text = text,
                            leadingIcon = icon,
                            onClick = {
                                menuExpanded = false
                                action()
                            },
                        )
                    }
                }
            }
        },
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/**
 * Asks for the fit's new name; Rename passes it on and closes the dialog.
 */
@Composable
private fun RenameFitDialog(
    fitHandle: FitHandle,
    onRename: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts as the current name, and the remembered state keeps the user's edits across
    // recompositions.
    val nameState = rememberTextFieldState(fitHandle.name)
    // Confirm passes the text as typed and then closes the dialog through onDismiss; it stays
    // disabled while the text is blank.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Rename Fit") },
        text = { FitNameTextField(nameState, Modifier.fillMaxWidth()) },
        confirmButton = {
            TextButton(
                onClick = {
                    onRename(nameState.text.toString())
                    onDismiss()
                },
                enabled = nameState.text.isNotBlank(),
                content = FitListComposables.renameButtonText,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = FitListComposables.closeButtonText) },
    )
}

/**
 * The "New Fit(s)" button, which opens and closes a menu: From XML File, From Clipboard, New Fit.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun NewFitsButton(
    onImportFromFile: () -> Unit,
    onImportFromClipboard: () -> Unit,
    onNewFit: () -> Unit,
) {
    // Whether the menu is open; the toggle button flips it, and each item closes it before running
    // its action.
    var expanded by remember { mutableStateOf(false) }
    FloatingActionButtonMenu(
        expanded = expanded,
        button = {
            ToggleFloatingActionButton(
                checked = expanded,
                onCheckedChange = { expanded = it },
                content = FitListComposables.newFitsButtonIcon,
            )
        },
    ) {
        for ((text, icon, action) in listOf(
            Triple(FitListComposables.importFromFileText, FitListComposables.importFromFileIcon, onImportFromFile),
            Triple(FitListComposables.importFromClipboardText, FitListComposables.importFromClipboardIcon, onImportFromClipboard),
            Triple(FitListComposables.newFitText, FitListComposables.newFitIcon, onNewFit),
        )) {
            FloatingActionButtonMenuItem(
                onClick = {
                    expanded = false
                    action()
                },
                text = text,
                icon = icon,
            )
        }
    }
}
