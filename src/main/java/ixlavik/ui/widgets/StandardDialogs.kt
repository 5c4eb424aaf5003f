package ixlavik.ui.widgets

/**
 * Common API surface used by the application for showing dialogs.
 */
public interface StandardDialogs {
    /**
     * Displays a confirm/cancel dialog, allowing the user to agree or disagree with the text.
     */
    public fun showConfirmDialog(
        text: String,
        confirmText: String,
        title: String? = null,
        onConfirm: () -> Unit,
        onReject: (() -> Unit)? = null,
    )

    /**
     * Displays an error dialog. Very similar to [showInfoDialog],
     * but supposed to be used in an error situation.
     */
    public fun showErrorDialog(
        message: String,
        title: String? = null,
        focusConfirmButton: Boolean = true,
    )

    /**
     * Displays an info dialog.
     */
    public fun showInfoDialog(
        message: String,
        title: String? = null,
        focusConfirmButton: Boolean = true,
    )
}
