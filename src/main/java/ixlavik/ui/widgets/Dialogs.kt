/*
 * Supplies a StandardDialogs implementation to the content of ProvideStandardDialogs and draws
 * whichever error, info or confirmation dialogs it has been asked to show. A show call only stores
 * a state object. The recomposition that follows emits the matching dialog after the content, and
 * dismissing the dialog clears that state. Each kind holds at most one dialog, so a second call of
 * the same kind replaces the first.
 */
package ixlavik.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Reading this outside ProvideStandardDialogs throws, because the default factory calls error.
 */
val LocalStandardDialogs = compositionLocalOf<StandardDialogs> { error("No StandardDialogs provided") }

@Composable
fun ProvideStandardDialogs(
    content: @Composable () -> Unit,
) {
    // State of a currently shown error or info dialog
    class DialogState(val title: String?, val message: String, val focusConfirmButton: Boolean)

    // State of a currently shown confirmation dialog
    class ConfirmDialogState(
        val title: String?,
        val message: String,
        val confirmText: String,
        val onConfirm: () -> Unit,
        val onReject: (() -> Unit)?,
    )

    // Null means no dialog of this kind is shown. The three states are independent, so error, info
    // and confirmation dialogs can be visible together.
    var errorDialogState by remember { mutableStateOf<DialogState?>(null) }
    var infoDialogState by remember { mutableStateOf<DialogState?>(null) }
    var confirmDialogState by remember { mutableStateOf<ConfirmDialogState?>(null) }

    // This object is remembered once, so consumers get the same instance across recompositions.
    // Its methods write to the state delegates captured above.
    val standardDialogs = remember {
        object : StandardDialogs {
            override fun showErrorDialog(message: String, title: String?, focusConfirmButton: Boolean) {
                errorDialogState = DialogState(title, message, focusConfirmButton)
            }

            override fun showInfoDialog(message: String, title: String?, focusConfirmButton: Boolean) {
                infoDialogState = DialogState(title, message, focusConfirmButton)
            }

            override fun showConfirmDialog(
                text: String,
                confirmText: String,
                title: String?,
                onConfirm: () -> Unit,
                onReject: (() -> Unit)?,
            ) {
                confirmDialogState = ConfirmDialogState(title, text, confirmText, onConfirm, onReject)
            }
        }
    }
    CompositionLocalProvider(LocalStandardDialogs provides standardDialogs) {
        content()
    }

    errorDialogState?.let {
        // The lambda only sets the state to null, which drops this dialog on the next
        // recomposition.
        val onDismiss = remember { { errorDialogState = null } }
        ErrorDialog(onDismiss, it.title, it.message, it.focusConfirmButton)
    }

    infoDialogState?.let {
        val onDismiss = remember { { infoDialogState = null } }
        InfoDialog(onDismiss, title = it.title, text = it.message, focusConfirmButton = it.focusConfirmButton)
    }

    confirmDialogState?.let {
        val onDismiss = remember { { confirmDialogState = null } }
        ConfirmationDialog(onDismiss, it.onConfirm, it.onReject, it.title, it.message, it.confirmText)
    }
}
