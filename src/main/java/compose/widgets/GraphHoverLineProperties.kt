/*
 * Styling for a graph hover line and its marker circle, plus formatters for the x and y labels.
 */
package compose.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class GraphHoverLineProperties(
    val width: Dp,
    val color: Color,
    val circleRadius: Dp,
    val xFormatter: (Double) -> String,
    val yFormatter: (GraphLine, xInput: Double, yOutput: Double) -> String,
    val textShadowColor: Color?
)
