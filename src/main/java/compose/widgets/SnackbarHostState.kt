/*
 * Lets callers use this library's duration and result enums: showSnackbar converts the duration,
 * delegates the suspending call to Material 3, and converts the result back.
 */
package compose.widgets

public class SnackbarHostState(
    public val material3State: androidx.compose.material3.SnackbarHostState
) {
    public suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = SnackbarDuration.Short
    ): SnackbarResult {
        val m3Duration = duration.toMaterial3SnackbarDuration()
        // Suspends until Material 3 reports the snackbar dismissed or its action performed.
        val m3Result = material3State.showSnackbar(message, actionLabel, withDismissAction, m3Duration)
        return m3Result.toComposeWidgetsResult()
    }
}
