/*
 * Default action scope: the event is consumed unless the action sets consumeEvent to false.
 */
package compose.input

import androidx.compose.ui.input.key.KeyEvent

internal class KeyShortcutProcessingScopeImpl(
    override val keyEvent: KeyEvent,
    override val matchedShortcut: KeyShortcut
) : KeyShortcutProcessingScope
{
    override var consumeEvent = true
}
