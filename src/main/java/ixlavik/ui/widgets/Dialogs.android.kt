/*
 * Compose dialogs: a full-screen dialog whose header row holds an optional close button, a title
 * and an action button above caller-supplied content, plus three AlertDialog wrappers for
 * confirmation, error and info messages. FullScreenDialog lays out a Surface-backed Column, draws
 * DialogHeader and then the content, and an effect sets the status bar icon style on the dialog's
 * own window. None of these functions hold state, so the caller shows or hides a dialog by
 * composing it or not, and every dismiss path ends in the caller's onDismiss.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import compose.utils.VSpacer
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.base

@Composable
    fun FullScreenDialog(
    onDismiss: () -> Unit,
    titleIcon: (@Composable () -> Unit)? = null,
    title: String,
    showCloseButton: Boolean = true,
    actionText: String,
    actionEnabled: Boolean = true,
    onAction: () -> Unit,
    applyHorizontalEdgeMarginsToContent: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // usePlatformDefaultWidth = false lets the dialog span the full screen width, and
    // decorFitsSystemWindows = false lets it draw under the system bars, which is why the column
    // adds systemBarsPadding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Surface {

            // The edge margin goes either on the whole column or, when
            // applyHorizontalEdgeMarginsToContent is false, only on the header, so content can run
            // edge to edge while the header stays aligned; the header gets a plain Modifier in the
            // first case so the margin is not applied twice.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (applyHorizontalEdgeMarginsToContent)
                            Modifier.padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin)
                        else Modifier
                    )
                    .systemBarsPadding(), // keeps content clear of the status and navigation bars
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DialogHeader(
                    onCloseDialog = onDismiss,
                    titleIcon = titleIcon,
                    title = title,
                    showCloseButton = showCloseButton,
                    actionText = actionText,
                    actionEnabled = actionEnabled,
                    onAction = onAction,
                    modifier = if (applyHorizontalEdgeMarginsToContent) Modifier else Modifier.padding(horizontal = IxlavikTheme.spacing.horizontalEdgeMargin),
                )
                VSpacer(IxlavikTheme.spacing.medium)
                content()
            }
        }
        // Inside Dialog content, LocalView is the dialog's own view, so its window is reached
        // through the parent rather than the activity window.
        val view = LocalView.current
        val isLightTheme = base(IxlavikTheme.colors).isLight
        // Keyed on view and theme lightness, so the effect reruns when the theme switches; light
        // themes get dark status bar icons.
        LaunchedEffect(view, isLightTheme) {
            // If the parent is not a DialogWindowProvider the safe cast yields null and the bar
            // style is left unchanged.
            val window = (view.parent as? DialogWindowProvider)?.window
            if (window != null) {
                WindowCompat.getInsetsController(window, view)
                    .isAppearanceLightStatusBars = isLightTheme
            }
        }
    }
}

@Composable
private fun DialogHeader(
    onCloseDialog: () -> Unit,
    titleIcon: (@Composable () -> Unit)? = null,
    title: String,
    showCloseButton : Boolean,
    actionText: String,
    actionEnabled: Boolean,
    onAction: () -> Unit,
    modifier : Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showCloseButton) {
            IconButton(onClick = onCloseDialog) {
                Icon(Icons.Filled.Close, contentDescription = "Localized description")
            }
        }
        // titleLarge is provided to both the optional icon and the title, and the title's weight
        // of 1f takes the remaining width, pushing the action button to the end of the row.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.titleLarge,
        ) {
            titleIcon?.invoke()
            Text(text = title, modifier = Modifier.weight(1f))
        }
        TextButton(onClick = onAction, enabled = actionEnabled) {
            Text(actionText)
        }
    }
}

@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onReject: (() -> Unit)?,
    title: String?,
    text: String,
    confirmText: String,
    dismissText: String = "Cancel",
) {
    // Both tapping outside and the dismiss button go through this lambda, so onReject, when given,
    // always runs before onDismiss.
    val onDismissAction = {
        if (onReject != null)
            onReject()
        onDismiss()
    }

    AlertDialog(
    onDismissRequest = onDismissAction,
    confirmButton = {
        TextButton(onClick = { onConfirm(); onDismiss() }) { Text(confirmText) }
    },
    dismissButton = {
        TextButton(onClick = onDismissAction) { Text(dismissText) }
    },
    title = {
        title?.let {
            // When title is null the slot lambda is still passed and simply composes nothing; a
            // longer title is cut to one line with an ellipsis.
            Text(
                text = it,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    },
    text = { Text(text) },
    properties = DialogProperties(),
)
}

@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    title: String?,
    text: String,
    focusConfirmButton: Boolean,
) {
    // Offers a single OK button; it and an outside tap both just call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss,
            ) { Text("OK") }
        },
        title = {
            title?.let {
                Text(
                    text = it,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        text = { Text(text) },
        properties = DialogProperties(),
    )
}

/**
 * Shows the text with an OK button, and the extra buttons beside it.
 */
@Composable
fun InfoDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String?,
    text: String,
    focusConfirmButton: Boolean,
    extraButtons: @Composable (RowScope.() -> Unit)? = null,
) {
    // Unlike the other wrappers, a null title passes a null slot, so AlertDialog leaves out the
    // title area entirely.
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        confirmButton = {
            Row {
                // Extra buttons run in this Row's scope, so they sit to the left of OK in the
                // order the caller emits them.
                extraButtons?.invoke(this)
                TextButton(onClick = onDismiss) { Text("OK") }
            }
        },
        title = title?.let { { Text(text = it, maxLines = 1, overflow = TextOverflow.Ellipsis) } },
        text = { Text(text) },
        properties = DialogProperties(),
    )
}
