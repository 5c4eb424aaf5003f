/*
 * Moves a swipe-to-dismiss box straight to Settled without animating, suspending until done.
 */
package ixlavik.ui

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

internal suspend fun settleSwipeState(state: SwipeToDismissBoxState) =
    state.snapTo(SwipeToDismissBoxValue.Settled)
