/*
 * A tooltip is either hidden, or visible for one guest node at a pointer offset, possibly fading
 * out.
 */
package compose.utils

import androidx.compose.ui.geometry.Offset

sealed interface TooltipState {

    data object Hidden : TooltipState

    data class Visible(
        val node: TooltipGuestNode,
        val pointerPosition: Offset,
        val isFading: Boolean = false,
    ) : TooltipState
}
