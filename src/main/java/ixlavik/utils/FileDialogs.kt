/*
 * Wraps FileKit's open and save dialogs in two styles: suspend functions that show a dialog and
 * return the chosen file, and composables that launch the dialog from an effect and report the
 * result through a callback. Both save paths split an optional suggested file into a base name, an
 * extension and a starting directory before opening the saver. Each dialog gets its title through
 * fileDialogSettings.
 */
package ixlavik.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitDialogSettings
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.openFilePicker
import io.github.vinceglb.filekit.dialogs.openFileSaver
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import io.github.vinceglb.filekit.dialogs.compose.rememberFileSaverLauncher
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.nameWithoutExtension
import io.github.vinceglb.filekit.parent

/**
 * Opens a single-file picker limited to the given extensions (null allows any); the action runs
 * only on a non-null result, which is then returned unchanged.
 */
suspend fun showFileReadPicker(
    title: String,
    directory: PlatformFile? = null,
    extensions: Set<String>? = null,
    action: suspend (PlatformFile) -> Unit = {}
): PlatformFile? {

    val fileType = FileKitType.File(extensions)
    val dialogSettings = fileDialogSettings(title)

    return FileKit
        .openFilePicker(
            type = fileType,
            mode = FileKitMode.Single,
            directory = directory,
            dialogSettings = dialogSettings
        )
        ?.also { action(it) }

}

/**
 * The action is applied here rather than passed to the delegate, so it runs exactly once per
 * chosen file.
 */
suspend fun showFileWritePicker(
    title: String,
    suggestedFilename: String? = null,
    extensions: Set<String>? = null,
    action: suspend (PlatformFile) -> Unit = {}
): PlatformFile? =
    showFileWritePicker(title, suggestedFilename?.let { PlatformFile(it) }, extensions)
        ?.also { action(it) }

suspend fun showFileWritePicker(
    title: String,
    suggestedFile: PlatformFile?,
    extensions: Set<String>? = null,
    action: suspend (PlatformFile) -> Unit = {}
): PlatformFile? {

    // For "report.csv" this gives base "report" and extension "csv"; a name with a blank extension
    // falls back to the first of the allowed extensions, which follows the set's iteration order.
    // With no suggested file the base name is empty.
    val baseName = suggestedFile?.nameWithoutExtension ?: ""
    // Prefer the suggested file's own extension, falling back to the first allowed one
    val extension = suggestedFile?.extension?.takeIf { it.isNotBlank() }
        ?: extensions?.firstOrNull()

    return FileKit
        .openFileSaver(
            suggestedName = baseName,
            extension = extension,
            extensions = extensions,
            directory = suggestedFile?.parent(),
            dialogSettings = fileDialogSettings(title)
        )
        ?.also { action(it) }

}

@Composable
fun FileReadPickerDialog(
    title: String,
    directory: PlatformFile? = null,
    extensions: Set<String>? = null,
    onCompletedSelecting: (PlatformFile?) -> Unit
) {

    val launcher = rememberFilePickerLauncher(
        type = FileKitType.File(extensions),
        directory = directory,
        dialogSettings = fileDialogSettings(title),
        onResult = onCompletedSelecting
    )

    // Keyed on the launcher, so the dialog opens on entering composition and again only if a
    // different launcher instance is remembered, not on every recomposition.
    LaunchedEffect(launcher) { launcher.launch() }

}

@Composable
fun FileWritePickerDialog(
    title: String,
    suggestedFilename: String? = null,
    extensions: Set<String>? = null,
    onCompletedSelecting: (PlatformFile?) -> Unit
) = FileWritePickerDialog(
    title = title,
    suggestedFile = suggestedFilename?.let { PlatformFile(it) },
    extensions = extensions,
    onCompletedSelecting = onCompletedSelecting
)

@Composable
fun FileWritePickerDialog(
    title: String,
    suggestedFile: PlatformFile?,
    extensions: Set<String>? = null,
    onCompletedSelecting: (PlatformFile?) -> Unit
) {

    val launcher = rememberFileSaverLauncher(
        dialogSettings = fileDialogSettings(title),
        onResult = onCompletedSelecting
    )

    // Derives the name and extension the same way as the suspend saver, so both save paths suggest
    // identical defaults.
    LaunchedEffect(launcher) {
        val suggestedName = suggestedFile?.nameWithoutExtension ?: ""
        val extension = suggestedFile?.extension?.takeIf { it.isNotBlank() }
            ?: extensions?.firstOrNull()

        launcher.launch(
            suggestedName = suggestedName,
            extension = extension,
            extensions = extensions,
            directory = suggestedFile?.parent()
        )
    }

}

/**
 * The settings of a file dialog with the given title.
 */
private fun fileDialogSettings(title: String) = FileKitDialogSettings(title = title)
