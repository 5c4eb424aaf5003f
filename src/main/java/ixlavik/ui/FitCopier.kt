/*
 * Copies a stored fit to the clipboard as EFT text, either with default options or with options
 * the user picks in a dialog. copy looks the fit up, formats it, and puts it on the clipboard
 * under a label naming the fit. Only on API 32 and lower does it also show a snackbar naming the
 * fit and ship type. copyWithOptionsProvidedByUser only records the handle in Compose state, so
 * the dialog appears only if Content is being composed.
 */
package ixlavik.ui

import android.os.Build

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.Clipboard

import compose.utils.setText
import compose.widgets.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.formats.toEft

class FitCopier(
    private val clipboard: Clipboard,
    private val snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Non-null while the options dialog should be shown; backed by mutableStateOf so Content
     * recomposes when it is set or cleared.
     */
    private var fitHandleToExportWithOptions: FitHandle? by mutableStateOf(null)
    fun copy(fitHandle: FitHandle, options: FitExportOptions = defaultFitExportOptions) {
        with(IxlavikContext.eveData) {
            val fit = IxlavikContext.fits.storedFitOf(fitHandle)
            val shipType = shipType(fit.shipTypeId)

            // Exhaustive over FitExportOptions, so adding another export format requires a branch
            // here.
            val text = when (options) {
                is FitExportOptions.Eft -> fit.toEft(options.eftOptions)
            }
            clipboard.setText(text, label = "Ixlavik fit: ${fitHandle.name}")
            // Since API 33 (Android 13) the OS shows clipboard notification. No need to be redundant
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // showSnackbar suspends, so it runs in the supplied scope and copy itself returns
                // at once.
                coroutineScope.launch {
                    snackbarHostState.showSnackbar("Copied \"${fitHandle.name}\" (${shipType.name}) to clipboard")
                }
            }
        }
    }

    fun copyWithOptionsProvidedByUser(fitHandle: FitHandle) {
        this.fitHandleToExportWithOptions = fitHandle
    }

    @Composable
    fun Content() {
        // The dialog's Copy button calls onConfirm and then onDismiss, so the handle is cleared
        // after each copy as well as on cancel.
        this.fitHandleToExportWithOptions?.let { fitHandle ->
            FitExportOptionsDialog(
                onDismiss = { this.fitHandleToExportWithOptions = null },
                onConfirm = {
                    copy(fitHandle, it)
                }
            )
        }
    }
}
