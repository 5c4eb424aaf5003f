/*
 * A draw node that paints a shape over its content while the pointer hovers. onAttach starts
 * collecting the interaction source in the node's coroutine scope and flips a state flag on hover
 * enter and exit. draw always renders the content first, then fills the outline in the given color
 * and alpha only while that flag is set.
 */
package compose.utils

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Node for highlight indication (used by [HighlightIndication]).
 *
 * Draws the outline of [shape] on top of the content while a hover interaction is active.
 */
internal class HighlightIndicationNode(
    private val interactionSource: InteractionSource,
    private val shape: Shape,
    private val color: Color,
    private val alpha: Float,
) : Modifier.Node(), DrawModifierNode {

    /**
     * Snapshot-backed, so a change made from the collector invalidates drawing and draw runs
     * again.
     */
    private var visible by mutableStateOf(false)

    /**
     * The node's coroutineScope is cancelled when the node detaches, which ends this collection
     * without an onDetach override.
     */
    override fun onAttach() {
        coroutineScope.launch {
            // Interaction types other than hover Enter and Exit, such as presses or focus, match
            // no branch and leave visibility unchanged.
            interactionSource.interactions.collectLatest { interaction ->
                when (interaction) {
                    is HoverInteraction.Enter -> {
                        visible = true
                    }

                    is HoverInteraction.Exit -> {
                        visible = false
                    }
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        // Content is drawn first so the highlight lands on top of it.
        drawContent()
        if (visible) {
            drawOutline(
                outline = shape.createOutline(size, layoutDirection, Density(density)),
                color = color,
                alpha = alpha,
            )
        }
    }
}
