package ixlavik.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ixlavik.ui.widgets.PercentageViewColors

/**
 * The colors of the CPU usage bar: a blue fill under the base content color.
 */
@Composable
fun cpuIndicatorColors(colors: IxlavikTheme.Colors) = PercentageViewColors(
    textColor = base(colors).content,
    filled = Color(40, 120, 200),
)

/**
 * The colors of the power grid usage bar: a red fill under the base content color.
 */
@Composable
fun powerIndicatorColors(colors: IxlavikTheme.Colors) = PercentageViewColors(
    textColor = base(colors).content,
    filled = Color(200, 60, 40),
)

/**
 * The content color of a value that is [valid], or the base error color when it isn't.
 */
@Composable
fun invalidContent(colors: IxlavikTheme.Colors, valid: Boolean): Color =
    if (valid) Color.Unspecified else base(colors).errorContent
