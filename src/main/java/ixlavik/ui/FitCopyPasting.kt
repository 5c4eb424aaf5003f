/*
 * Imports an EFT fit from the clipboard into the fit store, and supplies a remembered FitCopier
 * for composables.
 */
package ixlavik.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard

import compose.utils.getText
import compose.widgets.LocalSnackbarHostState
import compose.widgets.SnackbarHostState

import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.formats.fitFromEft
import ixlavik.storage.StoredFit
import ixlavik.utils.ValueOrError

/**
 * Returns a failure message if the clipboard has no text or the text does not parse as EFT;
 * otherwise stores the fit and returns its new handle.
 */
suspend fun importFitFromClipboard(
    clipboard: Clipboard,
    tags: List<String> = emptyList()
): ValueOrError<FitHandle, String> {
    val textFit = clipboard.getText()
        ?: return ValueOrError.failure("No text in the clipboard")
    var fit = fitFromEft(IxlavikContext.eveData, textFit)
        ?: return ValueOrError.failure("Clipboard doesn't contain a valid fit.\nSupported formats: EFT")
    if (tags.isNotEmpty())
        // The given tags are appended to the parsed fit's own tags without removing duplicates.
        fit = fit.copy(StoredFit.FitTimes.Unchanged, tags = fit.tags + tags)

    val fitHandle = IxlavikContext.fits.add(fit)
    return ValueOrError.success(fitHandle)
}

@Composable
fun rememberFitCopier(): FitCopier {
    val clipboard = LocalClipboard.current
    val snackbarHostState = LocalSnackbarHostState.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on all three inputs, so a new FitCopier is built if any of them changes.
    return remember(clipboard, snackbarHostState, coroutineScope) {
        FitCopier(
            clipboard,
            snackbarHostState,
            coroutineScope
        )
    }.apply {
        // Composing Content here lets the options dialog appear wherever rememberFitCopier is
        // called.
        Content()
    }
}
