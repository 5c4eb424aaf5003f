package ixlavik.ui.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import eve.data.fractionAsPercentage
import ixlavik.ui.IxlavikTheme
import ixlavik.utils.ColoredTextBox
import ixlavik.utils.rememberColoredTextBoxBackgroundBrush

/**
 * Displays a percentage value using a colored box, with the percentage filled up visually.
 *
 * @param value The value to render. An input of `0.35f` would result in showing `35%`. Must not be NaN or infinite,
 * but can be larger than 1.0.
 */
@Composable
public fun PercentageView(
    modifier: Modifier = Modifier,
    value: Float,
    decimals: Int,
    animate: Boolean = true,
    colors: PercentageViewColors
) {
    // A NaN or infinite value would yield an unusable fill width and percentage text, so it is
    // rejected before any state is created.
    if (value.isNaN() || value.isInfinite()) {
        throw IllegalArgumentException("Illegal value: $value")
    }

    // The animated value, not the raw one, drives both the text and the fill width, so they stay
    // in step during a transition.
    val displayedValue = if (animate) {
        animateFloatAsState(value, animationSpec = tween()).value
    } else {
        value
    }

    val filledBrush = rememberColoredTextBoxBackgroundBrush(colors.filled)

    val percentage = when {
        // Values above 9.99 would print wider than 999%, so they are capped to a fixed label; the
        // fill bar is clamped separately.
        displayedValue > 9.99 -> ">999%"
        else -> displayedValue.toDouble().fractionAsPercentage(decimals)
    }
    val style = IxlavikTheme.textStyles.percentageView
    ColoredTextBox(
        text = percentage,
        drawBackground = remember<DrawScope.() -> Unit>(colors, filledBrush, displayedValue) {
            {
                // Draw the "unfilled" parts as a background color.
                drawRect(colors.unfilled)

                // Now draw the filled part.
                val filledWidth = (size.width * displayedValue).coerceAtMost(size.width)
                // The filled part always spans the full height; only its width tracks the value,
                // e.g. 0.35 on a 200-wide box fills 70.
                val filledHeight = size.height

                drawRect(
                    brush = filledBrush,
                    topLeft = Offset.Zero,
                    size = Size(filledWidth, filledHeight)
                )
            }
        },
        textColor = colors.textColor,
        textStyle = style,
        modifier = modifier,
        textModifier = Modifier.padding(IxlavikTheme.spacing.xxsmall).fillMaxWidth(),
    )
}
