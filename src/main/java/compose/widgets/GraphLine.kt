/*
 * Describes one named curve as a Double-to-Double function plus sampling settings, and supplies a
 * default per-point style factory that ignores both Double arguments and returns one gray stroke,
 * 1dp wide at the given density.
 */
package compose.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

data class GraphLine(
    val name: String,
    val function: (Double) -> Double,
    val samplingStepPx: Float = 1f,
    val samplingRange: ClosedFloatingPointRange<Double>? = null,
    val lineStyleAtPoint: (Density) -> (Double, Double) -> LineStyle = DefaultLineStyleAtPoint,
) {
    init {
        // Construction throws IllegalArgumentException for a zero or negative step, so every
        // GraphLine instance holds a step above zero.
        require(samplingStepPx > 0) { "stepPx must be positive" }
    }
}

/**
 * The same style at every point: a 1dp stroke in gray.
 */
val DefaultLineStyleAtPoint: (Density) -> (Double, Double) -> LineStyle = { density ->
    val style = LineStyle(Color.Gray, Stroke(width = with(density) { 1.dp.toPx() }))
    val styleAtPoint: (Double, Double) -> LineStyle = { _, _ -> style }
    styleAtPoint
}
