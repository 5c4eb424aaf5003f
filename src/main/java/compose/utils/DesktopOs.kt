/*
 * The desktop operating system families that hostOs maps the running system onto.
 */
package compose.utils

enum class DesktopOs {
    MacOS, Windows, Linux, Other;
}
