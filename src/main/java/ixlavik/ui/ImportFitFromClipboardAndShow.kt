/*
 * Imports a fit from the clipboard, then shows it or reports the error.
 */
package ixlavik.ui

import androidx.compose.ui.platform.Clipboard
import compose.widgets.SnackbarHostState

internal suspend fun importFitFromClipboardAndShow(
    clipboard: Clipboard,
    onShowFit: OnShowFit,
    snackbarHostState: SnackbarHostState,
) {
    importFitFromClipboard(clipboard).unwrapOrElse {
        snackbarHostState.showSnackbar(it)
        // Leaves early, so onShowFit only runs on success.
        return
    }.apply { onShowFit(this) }
}
