/*
 * Decides when a single shared tooltip shows, moves or fades, based on pointer events from guest
 * nodes and from the tooltip itself. Guests call onGuestPointerEvent. The Initial pass hides the
 * tooltip at once on any press. The Main pass turns Enter, Exit and Release into delayed show or
 * hide jobs. At most one job is pending in delayJob, and every show or hide cancels the previous
 * one first. Results are written to tooltipState as Visible, carrying the guest and the last
 * pointer position, or as Hidden. tooltipModifier must be applied to the tooltip's layout so the
 * host knows its bounds and sees the pointer leave it. hoveredNode is the guest currently credited
 * with the pointer.
 */
package compose.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.areAnyPressed
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalEasyTooltipApi::class)
class TooltipHost(
    private val tooltipState: MutableState<TooltipState>,
    var properties: TooltipHostProperties,
    private val coroutineScope: CoroutineScope,
) {

    private var delayJob: Job? = null

    /**
     * Set only on a button-free Enter, and cleared on a qualifying Exit, when leaving the tooltip,
     * or when the guest detaches.
     */
    private var hoveredNode: TooltipGuestNode? = null

    val tooltipModifier = Modifier
        .onGloballyPositioned { tooltipLayoutCoords = it }
        .onPointerEvent(PointerEventType.Exit) {
            // Only the first pointer change's position is used.
            onExitFromTooltip(it.changes.first().position)
        }

    private var tooltipLayoutCoords: LayoutCoordinates? = null

    // Last pointer position over a guest, in root coordinates
    private var pointerPosition = Offset.Unspecified

    private fun show(node: TooltipGuestNode) {
        tooltipState.value = TooltipState.Visible(node, pointerPosition)
    }

    private fun startShowing(node: TooltipGuestNode) {
        delayJob?.cancel()
        // When a tooltip is already visible, moving onto another guest switches to it at once,
        // without waiting for that guest's delay.
        if (tooltipState.value is TooltipState.Visible) {
            show(node)
        } else {
            delayJob = coroutineScope.launch {
                delay(node.delayMillis.milliseconds)
                show(node)
            }
        }
    }

    private fun hide(immediately: Boolean) {
        delayJob?.cancel()
        if (immediately) {
            tooltipState.value = TooltipState.Hidden
        } else {
            // After hideDelayMillis the Visible state is only marked as fading. If the state is no
            // longer Visible by then, the job does nothing.
            delayJob = coroutineScope.launch {
                delay(properties.hideDelayMillis.milliseconds)
                val visibleState = tooltipState.value as? TooltipState.Visible
                    ?: return@launch
                tooltipState.value = visibleState.copy(isFading = true)
            }
        }
    }

    private fun isInTooltip(position: Offset): Boolean {
        // False when the tooltip has never been positioned or its coordinates are detached.
        return tooltipLayoutCoords?.let { it.isAttached && it.boundsInRoot().contains(position) } ?: false
    }

    fun onGuestPointerEvent(node: TooltipGuestNode, pointerEvent: PointerEvent, pass: PointerEventPass) {
        if (pass == PointerEventPass.Main) {
            val nodePositionInRoot = node.boundsInRoot?.topLeft ?: return
            // The event position is local to the guest. For example, a guest whose top-left is
            // (100, 40) in root and a local pointer at (8, 5) give (108, 45).
            pointerPosition = pointerEvent.changes.first().position + nodePositionInRoot
            when (pointerEvent.type) {
                PointerEventType.Enter -> {
                    // Entering with a button held, such as during a drag, neither shows the
                    // tooltip nor sets hoveredNode. A later Release on this guest therefore shows
                    // nothing either.
                    if (!pointerEvent.buttons.areAnyPressed) {
                        startShowing(node)
                        hoveredNode = node
                    }
                }

                PointerEventType.Exit -> {
                    // Moving from the guest straight into the tooltip keeps it open. Leaving the
                    // tooltip is then handled by onExitFromTooltip.
                    if (node == hoveredNode && !isInTooltip(pointerPosition)) {
                        hide(false)
                        hoveredNode = null
                    }
                }

                PointerEventType.Release -> {
                    // Reshows the tooltip after a press hid it, if the pointer is still over the
                    // same guest.
                    if (!pointerEvent.buttons.areAnyPressed && hoveredNode == node) {
                        startShowing(node)
                    }
                }
            }

        } else if (pass == PointerEventPass.Initial) {
            // The Initial pass arrives before Main, so any press inside a guest hides the tooltip
            // immediately, with no delay.
            if (pointerEvent.changes.any { it.changedToDown() }) {
               hide(true)
            }
        }
    }

    private fun onExitFromTooltip(position: Offset) {
        tooltipLayoutCoords.takeIf { it != null && it.isAttached } ?: return
        // The exit position is relative to the tooltip
        val pointerPositionInRoot = position + tooltipLayoutCoords!!.positionInRoot()
        // Leaving the tooltip back onto the guest that opened it keeps the tooltip and hoveredNode
        // as they are.
        val exitedIntoHoveredNode = hoveredNode?.boundsInRoot?.contains(pointerPositionInRoot) ?: false
        if (!exitedIntoHoveredNode) {
            hide(false)
            hoveredNode = null
        }
    }

    /**
     * Only the hovered guest's removal hides the tooltip immediately. Detaching other guests
     * leaves it unchanged.
     */
    fun onGuestDetached(node: TooltipGuestNode) {
        if (node == hoveredNode) {
            hide(true)
            hoveredNode = null
        }
    }
}
