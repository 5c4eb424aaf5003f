/*
 * Works out once, from the os.name system property, which desktop OS family the program runs on.
 */
package compose.utils

private val _hostOs by lazy {
    // A missing property maps to Other, and any name beginning with Win maps to Windows.
    when (val name = System.getProperty("os.name")) {
        null -> DesktopOs.Other
        "Mac OS X" -> DesktopOs.MacOS
        else -> when {
            name.startsWith("Win") -> DesktopOs.Windows
            name == "Linux" -> DesktopOs.Linux
            else -> DesktopOs.Other
        }
    }
}

val hostOs: DesktopOs get() = _hostOs
