/*
 * Draws a border over any element whose modifier chain includes it, showing how often that spot
 * recomposed within the last second. A remembered array counts compositions. A keyed effect copies
 * the count into state once recomposition has paused for a second. The draw pass colors and sizes
 * the border by the difference between the two.
 */
package compose.utils

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

// Debug Modifier to highlight recompositions
private val recomposeModifier: Modifier = Modifier.composed(inspectorInfo = debugInspectorInfo { name = "recomposeHighlighter" }) {
    // A one-element array rather than state, so bumping it during composition does not schedule
    // another recomposition.
    val totalCompositions = remember { arrayOf(0L) }

    totalCompositions[0]++

    val totalCompositionsAtLastTimeout = remember { mutableLongStateOf(0L) }

    // Keyed on the count, so each recomposition cancels the pending wait and restarts it; the
    // snapshot only lands after a quiet second, and writing that state redraws and clears the
    // border.
    LaunchedEffect(totalCompositions[0]) {
        delay(1.seconds)
        totalCompositionsAtLastTimeout.longValue = totalCompositions[0]
    }

    Modifier.drawWithCache {
        onDrawWithContent {
            drawContent()

            val numCompositionsSinceTimeout = totalCompositions[0] - totalCompositionsAtLastTimeout.longValue
            val hasValidBorderParams = size.minDimension > 0F
            if (hasValidBorderParams && numCompositionsSinceTimeout > 0L) {
                val (color, strokeWidthPx) = when {
                    numCompositionsSinceTimeout == 1L -> Color.Blue to 1f
                    numCompositionsSinceTimeout == 2L -> Color.Green to 2.dp.toPx()
                    else -> {
                        // From three recompositions upward, e.g. 51 gives progress 0.5 and a 51dp
                        // stroke; progress is capped at 1 from 101 on.
                        val progress = minOf(1f, (numCompositionsSinceTimeout - 1) / 100f)
                        lerp(Color.Yellow.copy(alpha = 0.8f), Color.Red.copy(alpha = 0.5f), progress) to numCompositionsSinceTimeout.toInt().dp.toPx()
                    }
                }

                // Strokes are centered on the rectangle edge, so insetting by half the width keeps
                // the border inside the bounds.
                val halfStroke = strokeWidthPx / 2
                val topLeft = Offset(halfStroke, halfStroke)
                val borderSize = Size(size.width - strokeWidthPx, size.height - strokeWidthPx)

                // When strokes from opposite sides would overlap, the whole area is filled
                // instead.
                val fillArea = (strokeWidthPx * 2) > size.minDimension
                val rectTopLeft = if (fillArea) Offset.Zero else topLeft
                val drawSize = if (fillArea) size else borderSize
                val style = if (fillArea) Fill else Stroke(width = strokeWidthPx)

                drawRect(
                    brush = SolidColor(color),
                    topLeft = rectTopLeft,
                    size = drawSize,
                    style = style
                )
            }
        }
    }
}

fun Modifier.recomposeHighlighter(): Modifier = this.then(recomposeModifier)
