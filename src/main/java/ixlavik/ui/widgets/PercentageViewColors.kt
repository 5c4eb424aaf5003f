package ixlavik.ui.widgets

import androidx.compose.ui.graphics.Color
import ixlavik.utils.darker

/**
 * Defines the colors used to draw a [PercentageView].
 *
 * @param textColor The color used to draw the text inside the [PercentageView].
 * @param filled The color that is used to fill the [PercentageView] up to the represented percentage value.
 * @param unfilled The background color used for the part of the [PercentageView] that is not filled.
 */
public data class PercentageViewColors(
    val textColor: Color,
    val filled: Color,
    val unfilled: Color = filled.darker(0.3f)
)
