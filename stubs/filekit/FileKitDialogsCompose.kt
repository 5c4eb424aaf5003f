/*
 * Stand-in for the FileKit dialogs Compose launchers (io.github.vinceglb.filekit.dialogs.compose),
 * which are not served for Android: the system document picker and creator through
 * rememberLauncherForActivityResult. Only the members this app calls.
 */
package io.github.vinceglb.filekit.dialogs.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.FileKitDialogSettings
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.fileName
import io.github.vinceglb.filekit.dialogs.mimeTypes

/**
 * Opens the document picker for [type] on each [launch].
 */
class PickerResultLauncher(private val onLaunch: () -> Unit) {
    fun launch() = onLaunch()
}

/**
 * Opens the document creator for a file name on each [launch].
 */
class SaverResultLauncher(
    private val onLaunch: (suggestedName: String, extension: String?) -> Unit
) {
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        suggestedName: String,
        extension: String? = null,
        extensions: Set<String>? = null,
        directory: PlatformFile? = null,
    ) = onLaunch(suggestedName, extension)
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun rememberFilePickerLauncher(
    type: FileKitType = FileKitType.File(),
    directory: PlatformFile? = null,
    dialogSettings: FileKitDialogSettings = FileKitDialogSettings(),
    onResult: (PlatformFile?) -> Unit,
): PickerResultLauncher {
    val currentOnResult = rememberUpdatedState(onResult)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        currentOnResult.value(uri?.let { PlatformFile(it) })
    }
    // Any type other than FileKitType.File throws ClassCastException in this stub, unlike FileKit,
    // which also accepts image and video types.
    val mimeTypes = mimeTypes((type as FileKitType.File).extensions)
    return remember(launcher) { PickerResultLauncher { launcher.launch(mimeTypes) } }
}

@Suppress("UNUSED_PARAMETER")
@Composable
fun rememberFileSaverLauncher(
    dialogSettings: FileKitDialogSettings = FileKitDialogSettings(),
    onResult: (PlatformFile?) -> Unit,
): SaverResultLauncher {
    val currentOnResult = rememberUpdatedState(onResult)
    // The MIME type is only known at launch, so the creator is asked for any type
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri ->
        currentOnResult.value(uri?.let { PlatformFile(it) })
    }
    return remember(launcher) {
        SaverResultLauncher { suggestedName, extension -> launcher.launch(fileName(suggestedName, extension)) }
    }
}
