/*
 * Groups the colors, label offsets, minimum grid-line spacings, label formatters and hover-line
 * settings of a graph into one data class value.
 */
package compose.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class GraphProperties(
    val lineColor: Color,
    val labelColor: Color,
    val yLabelOffset: Dp,
    val xLabelOffset: Dp,
    val horizontalLinesMinDistance: Dp,
    val verticalLinesMinDistance: Dp,
    val xLabelFormatter: (Double) -> String,
    val yLabelFormatter: (Double) -> String,
    val hoverLineProperties: GraphHoverLineProperties,
)
