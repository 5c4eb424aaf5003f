/*
 * Shows a centered single-line message in the theme's medium title style, with horizontal
 * edge-margin and xxxlarge vertical padding.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import compose.widgets.SingleLineText
import ixlavik.ui.IxlavikTheme

@Composable
fun NoContent(
    text: String,
    modifier: Modifier = Modifier,
    ) {
    // Padding is chained after the caller's modifier, so any size or background the caller sets
    // lies outside the padding.
    SingleLineText(
        text = text,

        modifier = modifier
            .padding(
                horizontal = IxlavikTheme.spacing.horizontalEdgeMargin,
                vertical = IxlavikTheme.spacing.xxxlarge,
            ),

        style = MaterialTheme.typography.titleMedium,

        textAlign = TextAlign.Center,
    )
}
