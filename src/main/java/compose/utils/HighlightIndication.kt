/*
 * A factory that gives each interaction source its own HighlightIndicationNode, passing on the
 * shape, color and alpha it holds.
 */
package compose.utils

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.DelegatableNode

/**
 * Implementation for highlight indication.
 *
 * Highlight indication draws [shape] in [color] on top of the content while it is hovered.
 */
internal class HighlightIndication(
    private val shape: Shape,
    private val color: Color,
    private val alpha: Float,
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return HighlightIndicationNode(interactionSource, shape, color, alpha)
    }

    /**
     * Equality covers all three parameters. Equal instances therefore count as the same
     * indication, letting Compose keep existing nodes instead of recreating them.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is HighlightIndication) return false
        if (this === other) return true

        return shape == other.shape &&
            color == other.color &&
            alpha == other.alpha
    }

    override fun hashCode(): Int {
        var result = shape.hashCode()
        // Combines the same three fields that equals compares, using multiplier 31, so equal
        // instances hash equally.
        result = 31 * result + color.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }
}
