/*
 * Lets implementations render a composable Decoration around the supplied content.
 */
package compose.utils

import androidx.compose.runtime.Composable

interface TooltipDecorator {
    @Composable
    fun Decoration(content: @Composable () -> Unit)
}
