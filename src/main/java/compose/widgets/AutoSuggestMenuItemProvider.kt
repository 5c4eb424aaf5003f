/*
 * Lets callers supply the composable that draws one suggestion row, given its click handler,
 * modifier and row-scoped content.
 */
package compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface AutoSuggestMenuItemProvider {
    @Composable
    fun provideDropdownMenuItem(
        onClick: () -> Unit,
        modifier: Modifier,
        content: @Composable RowScope.() -> Unit
    )
}
