/*
 * Pairs a swipe handler that returns a Boolean with background content drawn in a RowScope from
 * SwipeToDismissBoxState.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable

data class ItemSwipeSpec(
    val onSwipe: () -> Boolean,
    val backgroundContent: @Composable (RowScope.(state: SwipeToDismissBoxState) -> Unit) = { },
)
