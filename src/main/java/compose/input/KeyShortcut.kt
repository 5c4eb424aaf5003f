/*
 * Defines a keyboard shortcut as a pair of matchers, one for the key or character and one for the
 * modifiers, and tests key events against that pair. A shortcut matches an event only when both
 * matchers accept it. Equality and hashing use the same two fields. It builds a label that uses
 * macOS symbols joined with nothing on macOS and plain names joined with hyphens on other systems.
 * It also holds shared instances for common editing commands.
 */
package compose.input

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import compose.utils.DesktopOs
import compose.utils.displayString
import compose.utils.hostOs

class KeyShortcut private constructor(private val keyOrChar: ShortcutKeyMatcher, private val keyModifier: KeyboardModifierMatcher)
{
    constructor(key: Key, keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.None) :
        this(ShortcutKeyMatcher.Key(key), keyModifier)
    /**
     * Character shortcuts default to IgnoreShift, unlike the key constructor above, which defaults
     * to None.
     */
    constructor(char: Char, keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.IgnoreShift) :
        this(ShortcutKeyMatcher.Char(char), keyModifier)

    fun matches(keyEvent: KeyEvent): Boolean =
        keyOrChar.matches(keyEvent) && keyModifier.matches(keyEvent)


    /**
     * Only modifiers marked PRESSED are listed, always in the order Ctrl, Alt, Shift, Meta, with
     * the key name last. For example, the character 'z' with only ctrl pressed gives Ctrl-Z, or ⌃Z
     * on macOS.
     */
    fun displayString(): String
    {
        val isMacOS = hostOs == DesktopOs.MacOS
        val parts = mutableListOf<String>()
        if (keyModifier.ctrl == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⌃" else "Ctrl")
        if (keyModifier.alt == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⌥" else "Alt")
        if (keyModifier.shift == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⇧" else "Shift")
        if (keyModifier.meta == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⌘" else "Win")
        val keyName = when (val matcher = keyOrChar) {
            is ShortcutKeyMatcher.Key -> matcher.key.displayString()
            is ShortcutKeyMatcher.Char -> matcher.char.uppercase()
        }
        parts.add(keyName)
        return parts.joinToString(if (isMacOS) "" else "-")
    }

    override fun toString(): String = displayString()

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is KeyShortcut) return false
        return keyOrChar == other.keyOrChar
                && keyModifier == other.keyModifier
    }

    /**
     * The standard multiply-by-31 combination keeps the hash consistent with equals, which
     * compares the same two fields.
     */
    override fun hashCode(): Int =
        keyOrChar.hashCode() * 31 + keyModifier.hashCode()

    companion object
    {
        val CutToClipboard = KeyShortcut(Key.X, KeyboardModifierMatcher.Command)
        val CopyToClipboard = KeyShortcut(Key.C, KeyboardModifierMatcher.Command)
        val PasteFromClipboard = KeyShortcut(Key.V, KeyboardModifierMatcher.Command)
        val CloseUi = KeyShortcut(Key.W, KeyboardModifierMatcher.Command)
        val CloseAllUi = KeyShortcut(Key.W, KeyboardModifierMatcher().alt().cmd())
        val Esc = KeyShortcut(Key.Escape)
        val Undo = KeyShortcut(Key.Z, KeyboardModifierMatcher.Command)
        // Redo is a list because either Command+Shift+Z or Command+Y triggers it, so pass it to
        // the collection overload of onKeyShortcut.
        val Redo = listOf(
            KeyShortcut(Key.Z, KeyboardModifierMatcher.Command.shift()),
            KeyShortcut(Key.Y, KeyboardModifierMatcher.Command)
        )
        val RenameItem = KeyShortcut(Key.F2)
        // Either Delete or Backspace triggers deletion.
        val DeleteItem = listOf(KeyShortcut(Key.Delete), KeyShortcut(Key.Backspace))


        fun anyOf(keys: Collection<Key>, keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.None): Collection<KeyShortcut> =
            keys.map { KeyShortcut(it, keyModifier) }

        // Covers both the main Enter key and the numeric keypad Enter.
        fun anyEnter(keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.None): Collection<KeyShortcut> =
            anyOf(listOf(Key.Enter, Key.NumPadEnter), keyModifier)
    }
}
