package compose.widgets

import androidx.compose.ui.unit.Density
import kotlin.ranges.ClosedFloatingPointRange

data class GraphLine(
    val name: String,
    val function: (Double) -> Double,
    val samplingStepPx: Float = 1f,
    val samplingRange: ClosedFloatingPointRange<Double>? = null,
    val lineStyleAtPoint: (Density) -> (Double, Double) -> LineStyle = DefaultLineStyleAtPoint,
) {
    init {
        // A zero or negative step would never advance the sampling, so construction fails with
        // IllegalArgumentException instead.
        require(samplingStepPx > 0) { "stepPx must be positive" }
    }
}
