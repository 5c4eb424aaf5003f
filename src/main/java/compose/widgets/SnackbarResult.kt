/*
 * Outcome of showing a snackbar, mapped from the Material 3 result.
 */
package compose.widgets

public enum class SnackbarResult {
    Dismissed,
    ActionPerformed
}
