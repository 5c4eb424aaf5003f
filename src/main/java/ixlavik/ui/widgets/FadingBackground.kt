/*
 * Paints a vertical gradient that fades a color from opaque to transparent, for the top or bottom
 * edge of a composable. Both public modifiers default to the theme surface color at the current
 * absolute tonal elevation and hand off to a private helper, which caches a brush built from
 * gradientStops.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun Modifier.topFadingBackground(background: Color = MaterialTheme.colorScheme.surfaceColorAtElevation(LocalAbsoluteTonalElevation.current)): Modifier {
    return fadingBackground(background, inverse = false)
}

@Composable
fun Modifier.bottomFadingBackground(background: Color = MaterialTheme.colorScheme.surfaceColorAtElevation(LocalAbsoluteTonalElevation.current)): Modifier {
    return fadingBackground(background, inverse = true)
}

@Composable
private fun Modifier.fadingBackground(background: Color, inverse: Boolean = false): Modifier {
    // The brush is rebuilt only when the color changes; inverse is not a key, but each public
    // caller passes a constant.
    val gradient = remember(background) {
        Brush.verticalGradient(*gradientStops(background, inverse).toTypedArray())
    }
    return background(gradient)
}

/**
 * Returns the gradient stops fading the given color from opaque to fully transparent; when [inverse] is set, the
 * fade runs in the opposite direction.
 */
private fun gradientStops(color: Color, inverse: Boolean): List<Pair<Float, Color>> {
    // With inverse, an offset of 0.33 maps to 0.67.
    fun stop(value: Float) = if(inverse) 1.0f - value else value

    return buildList {
        add(stop(0f) to color)
        add(stop(0.33f) to color.copy(alpha = 0.95f))
        add(stop(0.66f) to color.copy(alpha = 0.8f))
        add(stop(1f) to color.copy(alpha = 0f))
        // Reversing keeps offsets ascending (0.0, 0.34, 0.67, 1.0), so the bottom fade goes from
        // transparent at the top to opaque at the bottom.
        if(inverse) {
            reverse()
        }
    }
}
