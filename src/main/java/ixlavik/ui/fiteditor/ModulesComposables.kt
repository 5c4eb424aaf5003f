package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ixlavik.fitting.items.Module
import ixlavik.ui.Icons

/**
 * Shared composable lambdas used by the module part of the fit editor.
 */
object ModulesComposables {
    // Empty state icon content
    internal val emptyStateIcon: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Draws the icon for the given module state through Icons.ModuleState.
     */
    internal val moduleStateIcon: @Composable (Module.State) -> Unit = {
        Icons.ModuleState(it)
    }
}
