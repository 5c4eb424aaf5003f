package ixlavik.ui

import compose.widgets.SnackbarHostState
import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle

/**
 * Gives the fit [newName] and tells the user in a snackbar.
 */
internal suspend fun renameFit(
    handle: FitHandle,
    snackbarHostState: SnackbarHostState,
    newName: String,
) {
    // The old name is read before setName, so the snackbar shows it as it was rather than newName.
    val oldName = handle.name
    IxlavikContext.fits.setName(handle, newName)
    snackbarHostState.showSnackbar("Renamed \"$oldName\" to \"$newName\"")
}
