package ixlavik.ui.fitstats

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ixlavik.ui.widgets.ValueWithDescription

/**
 * One cell of a [StatsTable]: a caption ([label]) over a [value], and a tooltip listing
 * [tooltipValues] followed by any [extraTooltipContent].
 */
class Stat(
    val label: String,
    val value: String,
    val tooltipValues: List<ValueWithDescription> = emptyList(),
    val extraTooltipContent: (@Composable ColumnScope.() -> Unit)? = null,
)
