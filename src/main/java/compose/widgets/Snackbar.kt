/*
 * Shares one SnackbarHostState with a composable subtree through a static composition local, and
 * reading it outside ProvideLocalSnackbarHostState throws.
 */
package compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default value calls error, so any read without a provider throws IllegalStateException.
 */
public val LocalSnackbarHostState: ProvidableCompositionLocal<SnackbarHostState> =
    staticCompositionLocalOf { error("Missing Snackbar") }

@Composable
public fun ProvideLocalSnackbarHostState(content: @Composable () -> Unit) {
    // remember keeps the same host state across recompositions, so descendants keep sharing one
    // instance.
    val state = remember { SnackbarHostState() }
    CompositionLocalProvider(LocalSnackbarHostState provides state) {
        content()
    }
}
