package ixlavik.ui

import compose.widgets.SnackbarHostState
import ixlavik.fits.FitHandle

/**
 * Pure forwarder to renameFit; the parameter named it is the new name string passed through
 * unchanged.
 */
internal suspend fun renameFitFromSnackbar(
    handle: FitHandle,
    state: SnackbarHostState,
    it: String,
) = renameFit(
    handle,
    state,
    it,
)
