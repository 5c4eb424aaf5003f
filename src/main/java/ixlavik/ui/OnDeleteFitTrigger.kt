package ixlavik.ui

import androidx.compose.material3.SwipeToDismissBoxState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixlavik.fits.FitHandle
import ixlavik.ui.widgets.StandardDialogs

/**
 * Asks the user to confirm deleting the fit; if they don't, the swiped row comes back.
 */
internal fun onDeleteFitTrigger(
    fitHandle: FitHandle,
    dialogs: StandardDialogs,
    onDeleteFit: OnDeleteFit,
    coroutineScope: CoroutineScope,
    swipeState: SwipeToDismissBoxState,
) {
    // Only rejecting resets the swipe, which runs in coroutineScope rather than in the dialog's
    // callback. On confirm, the row is left as swiped.
    dialogs.showConfirmDialog(
        text = "Delete \"${fitHandle.name}\"?",
        confirmText = "Delete",
        onConfirm = { onDeleteFit(fitHandle) },
        onReject = { coroutineScope.launch { resetSwipeState(swipeState) } },
    )
}
