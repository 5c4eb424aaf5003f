/*
 * Supplies the default suggestion row as a Material 3 DropdownMenuItem whose text slot holds the
 * caller's content, plus a helper that shows a suggestion as plain Text.
 */
package compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val DefaultAutoSuggestMenuItemProvider: AutoSuggestMenuItemProvider = object : AutoSuggestMenuItemProvider {
    @Composable
    override fun provideDropdownMenuItem(
        onClick: () -> Unit,
        modifier: Modifier,
        content: @Composable RowScope.() -> Unit
    ) {
        DropdownMenuItem(
            text = { Row(verticalAlignment = Alignment.CenterVertically) { content() } },
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Composable
fun defaultTextItemContent(text: String) {
    Text(text)
}
