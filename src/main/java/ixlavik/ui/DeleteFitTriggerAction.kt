/*
 * Packages the delete trigger for one fit as a no-argument callback, so a caller passes a single
 * object that replays all five captured values into onDeleteFitTrigger.
 */
package ixlavik.ui

import androidx.compose.material3.SwipeToDismissBoxState
import kotlinx.coroutines.CoroutineScope
import ixlavik.fits.FitHandle
import ixlavik.ui.widgets.StandardDialogs

internal class DeleteFitTriggerAction(
    private val fitHandle: FitHandle,
    private val dialogs: StandardDialogs,
    private val onDeleteFit: OnDeleteFit,
    private val coroutineScope: CoroutineScope,
    private val swipeState: SwipeToDismissBoxState,
) : () -> Unit {
    override fun invoke() =
        onDeleteFitTrigger(fitHandle, dialogs, onDeleteFit, coroutineScope, swipeState)
}
