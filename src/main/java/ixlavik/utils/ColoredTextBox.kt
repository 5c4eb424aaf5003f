/*
 * Draws single-line centered text in a rounded box with a faint hairline border and a background
 * painted by a caller-supplied draw lambda. The color overload turns one color into a diagonal
 * gradient between slightly darker and slightly lighter shades, then hands the lambda that fills
 * it to the general overload. Brush and lambda are remembered, keyed on color and brush, so
 * recomposition reuses them until the input changes.
 */
package ixlavik.utils

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import ixlavik.ui.IxlavikTheme

@Composable
fun ColoredTextBox(
    text: String,
    drawBackground: DrawScope.() -> Unit,
    textColor: Color,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
) {
    val shape = IxlavikTheme.shapes.smallCorners
    // The border comes before the clip, and the clip before drawBehind, so the background stays
    // inside the rounded shape. textModifier comes last, so padding it adds lies inside the
    // painted area.
    val containerModifier = modifier
        .border(Dp.Hairline, localContentColorWithAlpha().copy(alpha = 0.25f), shape)
        .clip(shape)
        .drawBehind(drawBackground)
        .wrapContentSize()
        .then(textModifier)

    // With maxLines 1 and Visible overflow, long text is not ellipsized.
    Text(
        text = text,
        modifier = containerModifier,
        color = textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Visible,
        softWrap = true,
        maxLines = 1,
        minLines = 1,
        style = textStyle

    )
}

@Composable
fun ColoredTextBox(
    text: String,
    background: Color,
    textStyle: TextStyle,
    textColor: Color,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier
) {
    val brush = rememberColoredTextBoxBackgroundBrush(background)
    ColoredTextBox(
        text = text,
        drawBackground = remember<DrawScope.() -> Unit>(brush) {
            {
                drawRect(
                    brush = brush
                )
            }
        },
        textStyle = textStyle,
        textColor = textColor,
        modifier = modifier,
        textModifier = textModifier
    )
}

@Composable
fun rememberColoredTextBoxBackgroundBrush(color: Color): Brush {
    return remember(color) {
        // The gradient runs from the top-left to the bottom-right corner. With factor 0.075 and
        // lightness 0.4, the ends are 0.37 and 0.445.
        Brush.linearGradient(
            colors =
                listOf(
                    color.darker(0.075f),
                    color.lighter(0.075f)
                )
        )
    }
}
