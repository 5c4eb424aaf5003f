/*
 * Wraps deleting one fit as a no-argument callback, capturing the coroutine scope and snackbar
 * state that deleteFit needs.
 */
package ixlavik.ui

import compose.widgets.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import ixlavik.fits.FitHandle

internal class DeleteFitAction(
    private val fitHandle: FitHandle,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() = deleteFit(coroutineScope, snackbarHostState, fitHandle)
}
