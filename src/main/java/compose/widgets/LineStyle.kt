/*
 * Pairs a brush with a draw style; the secondary constructor wraps a plain color in a SolidColor,
 * and both constructors default to a stroke 1px wide.
 */
package compose.widgets

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke

data class LineStyle(
    val brush: Brush,
    val drawStyle: DrawStyle = Stroke(width = 1f)
) {
    constructor(
        color: Color,
        drawStyle: DrawStyle = Stroke(width = 1f),
    ) : this(SolidColor(color), drawStyle)
}
