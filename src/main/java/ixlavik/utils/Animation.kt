package ixlavik.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * Animates scale when value is changed
 * @param value the value whose changes trigger the animation
 * @param modifier applied to animated layout
 * @param maxScale maximum value of resulting scale, 1.2 means 120%
 */
@Composable
fun AttractAttentionOnValueChange(
    value: Any,
    modifier: Modifier = Modifier,
    maxScale: Float = 1.15f,
    content: @Composable () -> Unit,
) {
    // A new maxScale creates a fresh animation object.
    val scaleAnimation = remember(maxScale) { ScaleAnimationToAttractAttention(maxScale) }
    // Read through state so the effect sees new values without relaunching; it relaunches only
    // for a new animation object, which the box then reads.
    val currentValue by rememberUpdatedState(value)
    LaunchedEffect(scaleAnimation) {
        // drop(1) skips the value current at launch, so only later changes animate; collectLatest
        // cancels a running animation when a newer value arrives, restarting it.
        snapshotFlow { currentValue }.drop(1).collectLatest {
            scaleAnimation.animate()
        }
    }
    Box(modifier.scale(scaleAnimation.value)) {
        content()
    }
}
