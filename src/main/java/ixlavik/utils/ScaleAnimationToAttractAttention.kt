/*
 * Drives a scale factor that springs from 1 up to maxScale and back; a composable reads it through
 * value while animate runs.
 */
package ixlavik.utils

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

public class ScaleAnimationToAttractAttention(private val maxScale: Float = 1.15F) {
    private val animatableScale = Animatable(1F)

    public val value: Float
        get() = animatableScale.value

    public suspend fun animate() {
        // animateTo suspends until the spring settles, so the return to 1 starts only after the
        // peak is reached.
        animatableScale.animateTo(maxScale, ANIMATION_SPEC)
        animatableScale.animateTo(1F, ANIMATION_SPEC)
    }

    private companion object {
        val ANIMATION_SPEC: SpringSpec<Float> = spring(
            dampingRatio = 0.75F,
            stiffness = 1500F
        )
    }
}
