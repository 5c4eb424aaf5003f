package ixlavik

import android.content.Context
import java.io.File

/**
 * Where the app keeps its files; [init] must be called before anything is read or written.
 */
object IxlavikPaths {
    /** The folder of the user's fits, skill sets, prices and price overrides; exists after [init]. */
    lateinit var USER_FILES_DIR: File
        private set

    fun init(context: Context) {
        // Under the app's private files folder. mkdirs leaves an existing folder as it is.
        USER_FILES_DIR = File(context.filesDir, "user").apply { mkdirs() }
    }
}
