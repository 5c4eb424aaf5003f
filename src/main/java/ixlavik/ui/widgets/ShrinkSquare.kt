package ixlavik.ui.widgets

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Scales the swipe background with the swipe: small when the swipe starts, full size when it
 * reaches the point of dismissal.
 */
fun Modifier.shrinkSquare(state: SwipeToDismissBoxState): Modifier = graphicsLayer {
    // Once the target is no longer Settled, the swipe has passed the dismiss threshold and the
    // square is drawn at full size.
    val progress = if (state.targetValue == SwipeToDismissBoxValue.Settled) state.progress else 1f
    // Scale runs from 0.8 to 1.0, so progress 0.5 gives 0.9.
    val scale = 0.8f + 0.2f * progress.coerceIn(0f, 1f)
    scaleX = scale
    scaleY = scale
}
