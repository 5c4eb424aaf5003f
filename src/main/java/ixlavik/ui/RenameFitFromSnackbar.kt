package ixlavik.ui

import compose.widgets.SnackbarHostState
import ixlavik.fits.FitHandle

/**
 * Pure forwarder to renameFit; [newName] is passed through unchanged.
 */
internal suspend fun renameFitFromSnackbar(
    handle: FitHandle,
    state: SnackbarHostState,
    newName: String,
) = renameFit(
    handle,
    state,
    newName,
)
