/*
 * Returns a swipe-to-dismiss box to its resting value, suspending until done.
 */
package ixlavik.ui

import androidx.compose.material3.SwipeToDismissBoxState

internal suspend fun resetSwipeState(state: SwipeToDismissBoxState) = state.reset()
