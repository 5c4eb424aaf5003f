/*
 * Reads and writes plain text through the platform clipboard behind Compose's Clipboard, and runs
 * a copy confirmation block only on API levels up to S_V2.
 */
package compose.utils

import android.content.ClipData
import android.os.Build
import androidx.compose.ui.platform.Clipboard

fun Clipboard.setText(text: String, label: String? = null) {
    this.nativeClipboard.setPrimaryClip(ClipData.newPlainText(label ?: "plain text", text))
}

/**
 * Only the first clip item is read, and the result is null when there is no clip or no text.
 */
fun Clipboard.getText(): String? = this.nativeClipboard.primaryClip?.getItemAt(0)?.text?.toString()

fun clipboardCopyNotification(block: () -> Unit) {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) block()
}
