/*
 * Adds a hover highlight to a modifier: one remembered interaction source feeds both hover
 * detection and the indication, and default arguments reuse a single shared indication.
 */
package compose.utils

import androidx.compose.foundation.Indication
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

fun Modifier.highlightOnHover(shape: Shape = RectangleShape, color: Color = Color.Gray, alpha: Float = 0.1f) = composed {
    // remember keeps one source across recompositions, so hover state survives them.
    val interactionSource = remember { MutableInteractionSource() }
    // Both calls share this source, so hover events from hoverable reach the indication.
    indication(interactionSource, highlight(shape, color, alpha)).hoverable(interactionSource = interactionSource)
}

fun highlight(shape: Shape = RectangleShape, color: Color = Color.Gray, alpha: Float = 0.1f): Indication {
    // Exact match with all defaults returns the shared instance; alpha 0.2f would build a new one.
    return if (shape == RectangleShape && color == Color.Gray && alpha == 0.1f) {
        DefaultHighlightIndication
    } else {
        HighlightIndication(shape, color, alpha)
    }
}

private val DefaultHighlightIndication = HighlightIndication(RectangleShape, Color.Gray, 0.1f)
