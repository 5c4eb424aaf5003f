/*
 * Stand-in for the FileKit dialogs library (io.github.vinceglb.filekit.dialogs), which is not served
 * for Android. Only the members this app calls, doing the work with the system document picker
 * (ACTION_OPEN_DOCUMENT) and document creator (ACTION_CREATE_DOCUMENT) through activity results.
 */
package io.github.vinceglb.filekit.dialogs

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.manualFileKitCoreInitialization
import kotlinx.coroutines.CompletableDeferred

/**
 * Which files a picker offers.
 */
sealed interface FileKitType {
    /**
     * Files with one of the given extensions, or any file when extensions is null.
     */
    data class File(val extensions: Set<String>? = null) : FileKitType
}

/**
 * Only Single exists in this stub. FileKit also has a mode that picks several files.
 */
enum class FileKitMode { Single }

/**
 * Settings of a file dialog; the system picker shows its own title, so the title is only kept.
 */
class FileKitDialogSettings(val title: String? = null)

/** MIME types for the picker: one per extension, or any type. */
internal fun mimeTypes(extensions: Set<String>?): Array<String> =
    extensions?.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) ?: "*/*" }
        ?.distinct()?.toTypedArray()?.takeIf { it.isNotEmpty() }
        ?: arrayOf("*/*")

internal fun mimeType(extension: String?): String =
    extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: "application/octet-stream"

internal fun fileName(suggestedName: String, extension: String?): String =
    if (extension.isNullOrBlank()) suggestedName else "$suggestedName.$extension"

private var openDocument: ActivityResultLauncher<Array<String>>? = null
private var createDocumentLaunchers = mutableMapOf<String, ActivityResultLauncher<String>>()
private var activity: ComponentActivity? = null
private var pendingResult: CompletableDeferred<Uri?>? = null

/**
 * Makes the dialogs usable from [activity]: registers its activity results.
 */
fun FileKit.init(activity: ComponentActivity) {
    manualFileKitCoreInitialization(activity.applicationContext)
    io.github.vinceglb.filekit.dialogs.activity = activity
    openDocument = activity.activityResultRegistry.register(
        "filekit.openDocument", ActivityResultContracts.OpenDocument()
    ) { pendingResult?.complete(it) }
    createDocumentLaunchers.clear()
}

private fun createDocumentLauncher(mimeType: String): ActivityResultLauncher<String> {
    val activity = checkNotNull(activity) { "FileKit.init(activity) has not been called" }
    return createDocumentLaunchers.getOrPut(mimeType) {
        activity.activityResultRegistry.register(
            "filekit.createDocument.$mimeType", ActivityResultContracts.CreateDocument(mimeType)
        ) { pendingResult?.complete(it) }
    }
}

private suspend fun awaitResult(launch: () -> Unit): PlatformFile? {
    val result = CompletableDeferred<Uri?>()
    pendingResult = result
    launch()
    return result.await()?.let { PlatformFile(it) }
}

/**
 * Shows the system document picker; null when the user cancels.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun FileKit.openFilePicker(
    type: FileKitType = FileKitType.File(),
    mode: FileKitMode = FileKitMode.Single,
    directory: PlatformFile? = null,
    dialogSettings: FileKitDialogSettings = FileKitDialogSettings(),
): PlatformFile? {
    val launcher = checkNotNull(openDocument) { "FileKit.init(activity) has not been called" }
    // Only FileKitType.File is declared in this stub, so this cast holds. FileKit also has image
    // and video types.
    val extensions = (type as FileKitType.File).extensions
    return awaitResult { launcher.launch(mimeTypes(extensions)) }
}

/**
 * Shows the system document creator; null when the user cancels.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun FileKit.openFileSaver(
    suggestedName: String,
    extension: String? = null,
    extensions: Set<String>? = null,
    directory: PlatformFile? = null,
    dialogSettings: FileKitDialogSettings = FileKitDialogSettings(),
): PlatformFile? {
    val launcher = createDocumentLauncher(mimeType(extension))
    return awaitResult { launcher.launch(fileName(suggestedName, extension)) }
}
