/*
 * Bundles the settings for a tooltip host: fade-in and fade-out transitions by default, a
 * decorator, and a hide delay of 200 milliseconds.
 */
package compose.utils

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

class TooltipHostProperties(
    val showTransition: EnterTransition = fadeIn(),
    val hideTransition: ExitTransition = fadeOut(),
    val decorator: TooltipDecorator = TooltipDefaults.decoration,
    val hideDelayMillis: Int = 200,
)
