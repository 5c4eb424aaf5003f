/*
 * Maps canvas pixels to coordinates within xRange and yRange and back; functionPx chains these to
 * find the pixel y of line's function at a pixel x.
 */
package compose.widgets

import androidx.compose.ui.geometry.Size

class DrawHelpers(
    val xRange: ClosedFloatingPointRange<Double>,
    val yRange: ClosedFloatingPointRange<Double>,
    val line: GraphLine?,
    val size: Size
) {
    /**
     * Function units per pixel: xRange 0..10 over a 200 px width gives 0.05, so xPx 100 maps to
     * 5.0.
     */
    private val xFactor = (getSize(xRange) / size.width)
    private val yFactor = (getSize(yRange) / size.height)

    fun xPxToFunction(xPx: Float): Double {
        return xRange.start + xFactor * xPx
    }

    fun yPxToFunction(yPx: Float): Double {
        // Pixel y grows downward, so yPx equal to size.height maps to yRange.start.
        return yRange.start + yFactor * (size.height - yPx)
    }

    fun functionXToPx(x: Double): Double {
        return (x - xRange.start) / xFactor
    }

    fun functionPx(xPx: Float) : Float {
        val line = line ?: error("Can't compute function; line has not been specified")
        return (size.height - (line.function(xPxToFunction(xPx)) - yRange.start) / yFactor).toFloat()
    }
}

private fun getSize(range: ClosedFloatingPointRange<Double>): Double = range.endInclusive - range.start
