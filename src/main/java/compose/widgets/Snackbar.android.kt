/*
 * Bridges this library's snackbar types to Material 3 on Android: durations map one-to-one into
 * Material 3 values, Material 3 results map back, and the factory wraps a new Material 3 host
 * state.
 */
package compose.widgets

internal fun SnackbarDuration.toMaterial3SnackbarDuration(): androidx.compose.material3.SnackbarDuration {
    return when (this) {
        SnackbarDuration.Short -> androidx.compose.material3.SnackbarDuration.Short
        SnackbarDuration.Long -> androidx.compose.material3.SnackbarDuration.Long
        SnackbarDuration.Indefinite -> androidx.compose.material3.SnackbarDuration.Indefinite
    }
}

internal fun androidx.compose.material3.SnackbarResult.toComposeWidgetsResult(): SnackbarResult {
    return when (this) {
        androidx.compose.material3.SnackbarResult.Dismissed -> SnackbarResult.Dismissed
        androidx.compose.material3.SnackbarResult.ActionPerformed -> SnackbarResult.ActionPerformed
    }
}

/**
 * Each call builds a separate Material 3 state, so a composable caller must remember the result to
 * keep one host across recompositions.
 */
public fun SnackbarHostState(): SnackbarHostState {
    return SnackbarHostState(androidx.compose.material3.SnackbarHostState())
}
