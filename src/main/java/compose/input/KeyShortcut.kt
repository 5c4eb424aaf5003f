package compose.input

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import compose.utils.DesktopOs
import compose.utils.displayString
import compose.utils.getHostOs

/**
 * A shortcut pairs one key or character matcher with a modifier matcher, and an event must satisfy
 * both to match.
 */
class KeyShortcut private constructor(private val keyOrChar: ShortcutKeyMatcher, private val keyModifier: KeyboardModifierMatcher)
{
    constructor(key: Key, keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.none) :
        this(ShortcutKeyMatcher.Key(key), keyModifier)
    /**
     * Character shortcuts ignore Shift by default, since typing some characters needs Shift on
     * some layouts.
     */
    constructor(char: Char, keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.ignoreShift) :
        this(ShortcutKeyMatcher.Char(char), keyModifier)

    fun matches(keyEvent: KeyEvent): Boolean =
        keyOrChar.matches(keyEvent) && keyModifier.matches(keyEvent)


    fun displayString(): String
    {
        val isMacOS = getHostOs() == DesktopOs.MacOS
        val parts = mutableListOf<String>()
        if (keyModifier.ctrl == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⌃" else "Ctrl")
        if (keyModifier.alt == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⌥" else "Alt")
        if (keyModifier.shift == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⇧" else "Shift")
        if (keyModifier.meta == KeyboardModifierRequirement.PRESSED) parts.add(if (isMacOS) "⌘" else "Win")
        // Character keys are shown uppercased, so 'z' displays as "Z".
        val s = when (val k = keyOrChar) {
            is ShortcutKeyMatcher.Key -> k.value.displayString()
            is ShortcutKeyMatcher.Char -> k.value.uppercase()
        }
        parts.add(s)
        // On macOS the symbols are joined with nothing between them, e.g. "⌥⌘W", and elsewhere
        // with hyphens, e.g. "Alt-Win-W".
        return parts.joinToString(if (isMacOS) "" else "-")
    }

    override fun toString(): String = displayString()

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is KeyShortcut) return false
        // Equality and hashCode use only the two matchers, so shortcuts built the same way are
        // equal and can serve as map keys.
        return keyOrChar == other.keyOrChar
                && keyModifier == other.keyModifier
    }

    override fun hashCode(): Int =
        keyOrChar.hashCode() * 31 + keyModifier.hashCode()

    companion object
    {
        val CutToClipboard = KeyShortcut(Key.X, KeyboardModifierMatcher.command)
        val CopyToClipboard = KeyShortcut(Key.C, KeyboardModifierMatcher.command)
        val PasteFromClipboard = KeyShortcut(Key.V, KeyboardModifierMatcher.command)
        val CloseUi = KeyShortcut(Key.W, KeyboardModifierMatcher.command)
        val CloseAllUi = KeyShortcut(Key.W, KeyboardModifierMatcher().alt().cmd())
        val Esc = KeyShortcut(Key.Escape)
        val Undo = KeyShortcut(Key.Z, KeyboardModifierMatcher.command)
        // Either entry triggers redo when the list is passed to onKeyShortcut.
        val Redo = listOf(
            KeyShortcut(Key.Z, KeyboardModifierMatcher.command.shift()),
            KeyShortcut(Key.Y, KeyboardModifierMatcher.command)
        )
        val RenameItem = KeyShortcut(Key.F2)
        // Delete and Backspace both count as delete.
        val DeleteItem = listOf(KeyShortcut(Key.Delete), KeyShortcut(Key.Backspace))


        fun anyOf(keys: Collection<Key>, keyModifier: KeyboardModifierMatcher = KeyboardModifierMatcher.none): Collection<KeyShortcut> =
            keys.map { KeyShortcut(it, keyModifier) }

        fun anyEnter(modifier: KeyboardModifierMatcher = KeyboardModifierMatcher.none): Collection<KeyShortcut> =
            anyOf(listOf(Key.Enter, Key.NumPadEnter), modifier)
    }
}
