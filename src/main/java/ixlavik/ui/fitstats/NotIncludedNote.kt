/*
 * Provides a one-line footnote, usable inside a Column, that marks a stat as left out of totals.
 */
package ixlavik.ui.fitstats

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

import ixlavik.ui.IxlavikTheme

/**
 * Capped at a single line, ending in an ellipsis when the text is wider than the column.
 */
internal val notIncludedNote: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "*Not included in total",
        style = IxlavikTheme.textStyles.footnote,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
