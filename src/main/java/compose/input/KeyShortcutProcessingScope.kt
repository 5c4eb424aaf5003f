/*
 * Gives shortcut actions the event, the matched shortcut and a writable consume flag.
 */
package compose.input

import androidx.compose.ui.input.key.KeyEvent

interface KeyShortcutProcessingScope
{
    val keyEvent: KeyEvent
    val matchedShortcut: KeyShortcut
    var consumeEvent: Boolean
}
