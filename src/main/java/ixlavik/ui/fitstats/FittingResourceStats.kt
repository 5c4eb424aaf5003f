/*
 * Shows a fit's CPU and power budgets as a small grid, one row per resource: a caption, a usage
 * bar whose tooltip gives exact amounts, and the amount left or exceeded. FittingResourceStats
 * sets up the three-column grid and calls ResourceRow once per resource, passing a formatter that
 * takes a number and a Boolean flag. ResourceRow derives the remaining amount and used fraction,
 * then places each cell by column index, so those indices must match the column order declared
 * here.
 */
package ixlavik.ui.fitstats

import androidx.compose.foundation.layout.Grid
import androidx.compose.foundation.layout.GridScope
import androidx.compose.foundation.layout.GridTrackSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import compose.Text
import compose.utils.EasyTooltipPlacement
import compose.utils.tooltip

import eve.data.asCpu
import eve.data.asPower

import kotlin.math.abs

import ixlavik.fitting.Fit
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.cpuIndicatorColors
import ixlavik.ui.invalidContent
import ixlavik.ui.powerIndicatorColors
import ixlavik.ui.widgets.PercentageView
import ixlavik.ui.widgets.PercentageViewColors
import ixlavik.utils.AttractAttentionOnValueChange
import ixlavik.utils.DpOffsetX

@Composable
fun FittingResourceStats(fit: Fit, modifier: Modifier = Modifier) {
    Grid(
        {
            // Columns: resource name, usage bar, remaining amount
            column(IxlavikTheme.sizes.fitStatsCaptionColumnWidth)
            column(IxlavikTheme.sizes.fitStatsPercentageViewWidth)
            column(1.fr)
            // Two max-content rows, one for each ResourceRow call below.
            row(GridTrackSize.MaxContent)
            row(GridTrackSize.MaxContent)
            columnGap(IxlavikTheme.spacing.xxsmall)
            rowGap(IxlavikTheme.spacing.xsmall)
        },
        modifier.fillMaxWidth()
    ) {
        // The formatter's Boolean is false only for the used amount in the tooltip; totals and the
        // remaining amount pass true.
        ResourceRow("CPU", fit.fitting.cpu, cpuIndicatorColors(IxlavikTheme.colors) ) { v, asMax ->
            v.asCpu(asMax)
        }
        ResourceRow("Power", fit.fitting.power, powerIndicatorColors(IxlavikTheme.colors) ) { v, asMax ->
            v.asPower(asMax)
        }
    }
}

@Composable
private fun GridScope.ResourceRow(
    resourceName: String,
    resource: Fit.Resource<Double>,
    colors: PercentageViewColors,
    valueToString: (Double, Boolean) -> String ) {

    // Remaining goes negative when the fit uses more than it has.
    val used = resource.used
    val total = resource.total
    val remaining = total - used
    // Guards a zero total: without it, 0/0 gives NaN and 30/0 gives Infinity for the bar. Over
    // budget the fraction exceeds 1, e.g. 450/400 = 1.125.
    val usedFraction = if (total == 0.0) 0.0 else used / total

    Text(
        resourceName,
        Modifier.gridItem(column = 1, alignment = Alignment.CenterEnd).padding(end = IxlavikTheme.spacing.xxsmall),
        style = IxlavikTheme.textStyles.caption,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )

    ResourcePercentageView(
        usedFraction.toFloat(), colors,
        Modifier.gridItem(column = 2).fillMaxWidth()
            .tooltip(
                text = { "${valueToString(used, false)} of ${valueToString(total, true)} used" },
                placement = EasyTooltipPlacement.ElementCenterEnd(
                    offset = DpOffsetX(IxlavikTheme.spacing.xxxsmall),
                )
            )
    )

    AttractAttentionOnValueChange(
        value = remaining,
        modifier = Modifier.gridItem(column = 3, alignment = Alignment.CenterStart)
    ) {
        // The number is shown unsigned and the word carries the sign: remaining -12.5 shows "12.5
        // … over", and invalidContent gets false.
        Text(
            "${valueToString(abs(remaining), true)} ${if (remaining >= 0.0) "available" else "over"}",
            color = invalidContent(IxlavikTheme.colors, remaining >= 0.0),
        )
    }
}

/**
 * Passes the fraction through unchanged and fixes the percentage at one decimal place.
 */
@Composable
fun ResourcePercentageView(value: Float, colors: PercentageViewColors, modifier: Modifier = Modifier) {
    PercentageView(
        modifier,
        value,
        decimals = 1,
        colors = colors
    )
}
