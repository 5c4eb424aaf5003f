package compose.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.utf16CodePoint

/**
 * Represents a key that may be matched by [KeyShortcut] to run a shortcut.
 *
 * Can represent a [Key] or [Char].
 * See inner value classes below. Use [Key] to use a physical key.
 *
 * This is inline or [Any] depending on use-case.
 *
 * See also [KeyboardModifierMatcher].
 */
sealed interface ShortcutKeyMatcher {
	/**
	 * @return whether the [event] should be matched into this [ShortcutKeyMatcher].
	 */
	fun matches(event: KeyEvent): Boolean

	/**
	 * Represents a [Key] (physical key) that can be detected in a [KeyEvent].
	 *
	 * @property key the [Key] that represents the physical key of the keyboard to be matched for
	 * [KeyShortcut]. See the [androidx.compose.ui.input.key.Key] class for all
	 * supported key codes.
	 */
	@JvmInline
	value class Key(val key: androidx.compose.ui.input.key.Key) : ShortcutKeyMatcher {
		/**
		 * Compares the physical key only, so the result does not depend on keyboard layout or on
		 * the character the key produces.
		 */
		override fun matches(event: KeyEvent): Boolean {
			return event.key == key
		}
	}

	/**
	 * Represents a Unicode UTF-16 code point.
	 *
	 * @property char the character whose code will be checked for against the [KeyEvent.utf16CodePoint].
	 */
	@JvmInline
	value class Char(val char: kotlin.Char) : ShortcutKeyMatcher {
		/**
		 * Compares the produced character instead of the physical key, so it follows the active
		 * layout and Shift. For example, Char('A') matches Shift+A but not a plain A. A Kotlin
		 * Char holds one UTF-16 unit, so code points above 0xFFFF never match.
		 */
		override fun matches(event: KeyEvent): Boolean {
			return event.utf16CodePoint == char.code
		}
	}
}
