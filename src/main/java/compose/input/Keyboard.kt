/*
 * Attaches key shortcut handling to Compose modifiers. Every overload wraps its arguments into a
 * shortcut collection and calls the first function. That function installs one handler on either
 * the preview pass or the normal key event pass. The handler takes the first shortcut in
 * collection order that matches, runs the action only on key down and returns the scope's consume
 * flag. Unmatched events and key-up events return false, so they continue to other handlers.
 */
package compose.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type

/**
 * When disabled, the modifier is returned unchanged, so no handler is installed.
 */
fun Modifier.onKeyShortcut(
    shortcuts: Collection<KeyShortcut>,
    enabled: Boolean = true,
    onPreview: Boolean = false,
    action: KeyShortcutProcessingScope.() -> Unit
) =
    if (enabled)
    {
        val handler: (KeyEvent) -> Boolean = { keyEvent ->
            // found shortcut that matches pressed keys
            val matchedShortcut = shortcuts.firstOrNull { it.matches(keyEvent) }
            if (matchedShortcut == null)
                false // shortcuts don't match
            else if (keyEvent.type == KeyEventType.KeyDown)
            {
                val scope = KeyShortcutProcessingScopeImpl(keyEvent, matchedShortcut)
                action(scope)
                scope.consumeEvent
            }
            else false // shortcut ignored if not keyEvent.type == KeyEventType.KeyDown
        }
        // Preview handlers run before the focused child sees the event, which lets an ancestor
        // claim the shortcut first.
        if (onPreview)
            onPreviewKeyEvent(handler)
        else onKeyEvent(handler)
    }
    else this


fun Modifier.onKeyShortcut(
    shortcut: KeyShortcut,
    enabled: Boolean = true,
    onPreview: Boolean = false,
    action: KeyShortcutProcessingScope.() -> Unit
) =
    onKeyShortcut(listOf(shortcut), enabled, onPreview, action)


fun Modifier.onKeyShortcut(
    key: Key,
    keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.None,
    enabled: Boolean = true,
    onPreview: Boolean = false,
    action: KeyShortcutProcessingScope.() -> Unit
) =
    onKeyShortcut(KeyShortcut(key, keyModifier), enabled, onPreview, action)


fun Modifier.onKeyShortcut(
    char: Char,
    keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.IgnoreShift,
    enabled: Boolean = true,
    onPreview: Boolean = false,
    action: KeyShortcutProcessingScope.() -> Unit
) =
    onKeyShortcut(KeyShortcut(char, keyModifier), enabled, onPreview, action)
