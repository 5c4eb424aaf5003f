/*
 * Represents one tooltip guest: a layout region that forwards its pointer events to the
 * TooltipHost from LocalTooltipHost and records its own bounds in root coordinates. Content,
 * placement and modifier live in snapshot state, so anything reading them recomposes when update
 * replaces them. delayMillis is a plain field that the host reads when it starts its show delay.
 * onGloballyPositioned refreshes boundsInRoot after each placement. The host drops Main-pass
 * events while those bounds are null. On detach the node notifies the host, then clears its
 * bounds.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalEasyTooltipApi::class)
class TooltipGuestNode(
    content: @Composable () -> Unit,
    var delayMillis: Int,
    tooltipPlacement: EasyTooltipPlacement,
    modifier: Modifier,
) : Modifier.Node(), GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode, PointerInputModifierNode {

    var content by mutableStateOf(content)
        private set

    var tooltipPlacement by mutableStateOf(tooltipPlacement)
        private set

    var modifier by mutableStateOf(modifier)
        private set

    /**
     * Looked up on every access, so the node uses whichever host is provided at that moment. When
     * none is provided, events and detach are not forwarded.
     */
    private val tooltipHost: TooltipHost? get() = currentValueOf(LocalTooltipHost)

    var boundsInRoot by mutableStateOf<Rect?>(null)
        private set

    override fun onAttach() = Unit

    override fun onDetach() {
        tooltipHost?.onGuestDetached(this)
        // With the bounds null, the host ignores this node's Main-pass events until it is
        // positioned again.
        boundsInRoot = null
    }

    fun update(
        content: @Composable () -> Unit,
        delayMillis: Int,
        tooltipPlacement: EasyTooltipPlacement,
        modifier: Modifier,
    ) {
        this.content = content
        this.delayMillis = delayMillis
        this.tooltipPlacement = tooltipPlacement
        this.modifier = modifier
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        boundsInRoot = coordinates.boundsInRoot()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        tooltipHost?.onGuestPointerEvent(this, pointerEvent, pass)
    }

    override fun onCancelPointerInput() = Unit
}
