/*
 * Lays out value/description pairs as a two-column grid, one pair per row, with values
 * right-aligned against left-aligned descriptions so both columns meet at one edge. The vararg
 * overload forwards to the list version.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.layout.Grid
import androidx.compose.foundation.layout.GridTrackSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.widgets.SingleLineText
import ixlavik.ui.IxlavikTheme

@Composable
fun ValueWithDescriptionTable(items: List<ValueWithDescription>, modifier: Modifier = Modifier) {
    // Both columns take their widest cell's width, so an empty list draws nothing.
    Grid(
        config = {
            rowGap(IxlavikTheme.spacing.xxxsmall)
            columnGap(IxlavikTheme.spacing.xxsmall)

            column(GridTrackSize.MaxContent)
            column(GridTrackSize.MaxContent)
        },
        modifier = modifier,
    ) {
        // Emitting exactly two cells per item keeps each pair on its own row.
        items.forEach { item ->
            SingleLineText(
                text = item.value,
                modifier = Modifier
                    .gridItem(alignment = Alignment.CenterEnd)
            )
            SingleLineText(
                text = item.description,
                modifier = Modifier
                    .gridItem(alignment = Alignment.CenterStart)
            )
        }
    }
}

@Composable
fun ValueWithDescriptionTable(vararg items: ValueWithDescription, modifier: Modifier = Modifier) =
    ValueWithDescriptionTable(items.asList(), modifier)
