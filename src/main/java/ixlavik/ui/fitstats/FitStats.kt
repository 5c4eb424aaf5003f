/*
 * Builds the fit statistics UI in Compose: titled sections with a divider line, a grid of label
 * and value stats with tooltips, and a test for whether a ship counts as logistics.
 * FitStatsSection optionally draws a header of the title between two horizontal lines, then
 * indents its content by the horizontal edge margin. StatsTable cuts the stats into rows of a
 * fixed column count and puts each stat in an equal-share grid cell. A stat's tooltip is built
 * only when it has tooltip values or extra tooltip content.
 */
package ixlavik.ui.fitstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Grid
import androidx.compose.foundation.layout.GridConfigurationScope
import androidx.compose.foundation.layout.GridTrackSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import compose.utils.EasyTooltipPlacement
import compose.utils.tooltip

import eve.data.types.ShipType

import ixlavik.IxlavikContext
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.widgets.ValueWithDescriptionTable
import ixlavik.utils.AttractAttentionOnValueChange
import ixlavik.utils.DpOffsetY
import ixlavik.utils.localContentColorWithAlpha

@Composable
fun FitStatsSection(
    title: String? = null,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title no header row is drawn, and the content follows directly.
        if (title != null)
            TitleWithLine(title, Modifier.fillMaxWidth())
        Box(
            Modifier.padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
private fun TitleWithLine(
    text: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.xsmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left line segment is as wide as the horizontal padding given to the section content.
        HorizontalLine(modifier = Modifier.width(IxlavikTheme.spacing.horizontalEdgeMargin))
        Text(
            text = text,
            style = IxlavikTheme.textStyles.mediumHeading
        )
        // The right segment fills whatever width the line and title leave.
        HorizontalLine(modifier = Modifier.fillMaxWidth(1f))
    }
}

@Composable
private fun HorizontalLine(modifier: Modifier) {
    val color = localContentColorWithAlpha().copy(0.2f)
    // Keyed on color, so the same draw lambda is reused across recompositions until the color
    // changes.
    val onDraw: DrawScope.() -> Unit = remember(color) {
        {
            // The line runs through the vertical middle of the box, so the row's center alignment
            // places it level with the title.
            val y = size.height / 2
            drawLine(color, Offset(0f, y), Offset(size.width, y))
        }
    }

    Box(modifier.drawBehind(onDraw))
}

@Composable
fun StatsTable(
    columns: Int,
    vararg stats: Stat
) {
    val statsList = stats.asList()

    // Ceiling division: for example, 7 stats in 3 columns gives (7 + 2) / 3 = 3 rows, and the last
    // row holds one stat. A columns value of 0 would divide by zero.
    val rows = (statsList.size + columns - 1) / columns

    // Remembered per column count only; the spacing is read when the lambda runs.
    val config: GridConfigurationScope.() -> Unit = remember(columns) {
        {
            rowGap(IxlavikTheme.spacing.larger)
            repeat(columns) {
                // A minimum of 0 lets columns shrink below their content width, so long labels are
                // ellipsized and the columns share the width equally.
                column(GridTrackSize.MinMax(min = 0.dp, max = 1.fr))
            }
        }
    }
    Grid(
        config = config
    ) {
        for (rowIndex in 0 until rows) {
            // With 7 stats and 3 columns, row 2 is subList(6, 7); coerceAtMost keeps the end of
            // the last, partial row within the list.
            val statsInRow = statsList.subList(
                columns * rowIndex,
                (columns * (rowIndex + 1)).coerceAtMost(statsList.size)
            )
            for (stat in statsInRow) {
                Column(
                    modifier = Modifier.gridItem(alignment = Alignment.Center).tooltip(stat),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stat.label,
                        style = IxlavikTheme.textStyles.caption,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The watched value is the shown value alone, or the shown value followed by
                    // the tooltip values, so a change in any of them counts as a change.
                    AttractAttentionOnValueChange(
                        stat.run { if (tooltipValues.isEmpty()) value else listOf(value) + tooltipValues },
                    ) {
                        Text(
                            text = stat.value,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Modifier.tooltip(stat: Stat): Modifier {
    return tooltip(
        placement = EasyTooltipPlacement.ElementBottomCenter(
            offset = DpOffsetY(IxlavikTheme.spacing.xxsmall)
        ),
        content = if (stat.tooltipValues.isNotEmpty() || stat.extraTooltipContent != null) {
            {
                Column(
                    verticalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.small),
                    horizontalAlignment = Alignment.Start
                ) {
                    if (stat.tooltipValues.isNotEmpty()) ValueWithDescriptionTable(stat.tooltipValues)
                    // Extra content runs in this Column's scope, below the value table when both
                    // are present.
                    stat.extraTooltipContent?.invoke(this)
                }
            }
        } else null
    )
}

/**
 * True when the ship's market group descends from one of the three logistics groups, or when its
 * name is in the fixed set. A ship with no market group can match only through the name check.
 */
fun ShipType.isLogisticsInFitStats(): Boolean =
    with(IxlavikContext.eveData.marketGroups) {
        marketGroup.let {
            it != null && (
                    isAncestorOf(logistics, it) ||
                    isAncestorOf(logisticsFrigates, it) ||
                    isAncestorOf(forceAuxiliaries, it)
            )
        } || name in setOf(
            "Osprey", "Scythe", "Navitas", "Burst",
            "Inquisitor", "Augoror", "Bantam", "Exequror"
        )
    }
