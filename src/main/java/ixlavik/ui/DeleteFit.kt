package ixlavik.ui

import compose.widgets.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle

/**
 * Deletes the fit in [coroutineScope] and tells the user in a snackbar.
 */
internal fun deleteFit(
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    fitHandle: FitHandle,
) {
    // The snackbar is shown only after the delete returns; if the delete throws, no snackbar
    // appears.
    coroutineScope.launch {
        IxlavikContext.fits.delete(listOf(fitHandle))
        snackbarHostState.showSnackbar("Deleted \"${fitHandle.name}\"")
    }
}
