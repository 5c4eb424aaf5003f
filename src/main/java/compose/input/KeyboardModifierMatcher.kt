package compose.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.isAltPressed
import androidx.compose.ui.input.pointer.isCtrlPressed
import androidx.compose.ui.input.pointer.isMetaPressed
import androidx.compose.ui.input.pointer.isShiftPressed
import compose.utils.DesktopOs
import compose.utils.hostOs

/**
 * Represents a set of keyboard modifier requirements to match.
 * Used to determine if there are enough keyboard modifiers pressed currently to run a shortcut.
 * Each [modifier][KeyboardModifierRequirement] of this matcher may be set to be
 * [PRESSED][KeyboardModifierRequirement.PRESSED],
 * [UNPRESSED][KeyboardModifierRequirement.UNPRESSED]
 * or [IGNORED][KeyboardModifierRequirement.IGNORED].
 */
data class KeyboardModifierMatcher(
	/**
	 * Ctrl key is enabled for the shortcut.
	 * @see androidx.compose.ui.input.key.isCtrlPressed
	 * @see androidx.compose.ui.input.pointer.isCtrlPressed
	 */
	val ctrl: KeyboardModifierRequirement = KeyboardModifierRequirement.UNPRESSED,
	/**
	 * Meta key is enabled for the shortcut.
	 * @see androidx.compose.ui.input.key.isMetaPressed
	 * @see androidx.compose.ui.input.pointer.isMetaPressed
	 */
	val meta: KeyboardModifierRequirement = KeyboardModifierRequirement.UNPRESSED,
	/**
	 * Alt key is enabled for the shortcut.
	 * @see androidx.compose.ui.input.key.isAltPressed
	 * @see androidx.compose.ui.input.pointer.isAltPressed
	 */
	val alt: KeyboardModifierRequirement = KeyboardModifierRequirement.UNPRESSED,
	/**
	 * Shift key is enabled for the shortcut.
	 * @see androidx.compose.ui.input.key.isShiftPressed
	 * @see androidx.compose.ui.input.pointer.isShiftPressed
	 */
	val shift: KeyboardModifierRequirement = KeyboardModifierRequirement.UNPRESSED
) {
	/**
	 * Sets the [ctrl] modifier to [KeyboardModifierRequirement.PRESSED].
	 * @see ctrl
	 */
	fun ctrl(): KeyboardModifierMatcher =
		KeyboardModifierMatcher(KeyboardModifierRequirement.PRESSED, meta, alt, shift)

	/**
	 * Sets the [meta] modifier to [KeyboardModifierRequirement.PRESSED].
	 * @see meta
	 */
	fun meta(): KeyboardModifierMatcher =
		KeyboardModifierMatcher(ctrl, KeyboardModifierRequirement.PRESSED, alt, shift)

	/**
	 * Sets the [alt] modifier to [KeyboardModifierRequirement.PRESSED].
	 * @see alt
	 */
	fun alt(): KeyboardModifierMatcher =
		KeyboardModifierMatcher(ctrl, meta, KeyboardModifierRequirement.PRESSED, shift)

	/**
	 * Sets the [shift] modifier to [KeyboardModifierRequirement.PRESSED].
	 * @see shift
	 */
	fun shift(): KeyboardModifierMatcher =
		KeyboardModifierMatcher(ctrl, meta, alt, KeyboardModifierRequirement.PRESSED)

	/**
	 * Sets the [ctrl] modifier to [KeyboardModifierRequirement.PRESSED] on all non-Mac platforms and
	 * [meta] on Mac platforms.
	 * @see ctrl
	 * @see meta
	 */
	fun cmd(): KeyboardModifierMatcher =
		KeyboardModifierMatcher(
			ctrl = if (hostOs != DesktopOs.MacOS) KeyboardModifierRequirement.PRESSED else ctrl,
			meta = if (hostOs == DesktopOs.MacOS) KeyboardModifierRequirement.PRESSED else meta,
			alt = alt,
			shift = shift
		)

	/**
	 * A key event matches only when every one of the four modifiers meets its requirement. With
	 * the defaults, any extra modifier held down rejects the event, so Ctrl+Shift+S does not match
	 * a matcher built with only ctrl(); use IGNORED for a modifier that may or may not be held.
	 */
	internal fun matches(event: KeyEvent): Boolean {
		// The && chain stops at the first modifier that fails, so later requirements are not
		// checked once one mismatch is found.
		return ctrl.matches(event.isCtrlPressed) &&
			meta.matches(event.isMetaPressed) &&
			alt.matches(event.isAltPressed) &&
			shift.matches(event.isShiftPressed)
	}

	/**
	 * Pointer events carry modifier state through keyboardModifiers rather than on the event
	 * itself, so the same four checks read from there. This keeps a click shortcut and a key
	 * shortcut built from one matcher in agreement.
	 */
	internal fun matches(event: PointerEvent): Boolean {
		// Read once so all four checks see the same modifier state of this event.
		val modifiers = event.keyboardModifiers
		return ctrl.matches(modifiers.isCtrlPressed) &&
			meta.matches(modifiers.isMetaPressed) &&
			alt.matches(modifiers.isAltPressed) &&
			shift.matches(modifiers.isShiftPressed)
	}

	/**
	 * The preset values below are built from None and the cmd() logic, so Command is fixed for the
	 * host OS once when the companion is first initialised. For example, on macOS Command requires
	 * meta pressed and ctrl unpressed, while elsewhere it requires ctrl pressed and meta
	 * unpressed. The inline factories return presets or derive from None, so each one starts with
	 * every other modifier UNPRESSED.
	 */
	companion object {
		/**
		 * A matcher that requires all modifiers to be unpressed.
		 */
		val None: KeyboardModifierMatcher = KeyboardModifierMatcher()

		/**
		 * Sets the [ctrl][KeyboardModifierMatcher.ctrl] modifier to
		 * [KeyboardModifierRequirement.PRESSED].
		 * @see KeyboardModifierMatcher.ctrl
		 */
		inline fun ctrl() = Ctrl

		/**
		 * Sets the [meta][KeyboardModifierMatcher.meta] modifier to
		 * [KeyboardModifierRequirement.PRESSED].
		 * @see KeyboardModifierMatcher.meta
		 */
		inline fun meta() = None.meta()

		/**
		 * Sets the [alt][KeyboardModifierMatcher.alt] modifier to
		 * [KeyboardModifierRequirement.PRESSED].
		 * @see KeyboardModifierMatcher.alt
		 */
		inline fun alt() = None.alt()

		/**
		 * Sets the [shift][KeyboardModifierMatcher.shift] modifier to
		 * [KeyboardModifierRequirement.PRESSED].
		 * @see KeyboardModifierMatcher.shift
		 */
		inline fun shift() = None.shift()

		/**
		 * Sets the [ctrl][KeyboardModifierMatcher.ctrl] modifier to
		 * [KeyboardModifierRequirement.PRESSED] on all non-Mac platforms and
		 * [meta][KeyboardModifierMatcher.meta] on Mac platforms.
		 * @see KeyboardModifierMatcher.cmd
		 */
		inline fun cmd() = None.cmd()

		/**
		 * The [ctrl][KeyboardModifierMatcher.ctrl] modifier is pressed.
		 * Other modifiers are unpressed.
		 */
		val Ctrl: KeyboardModifierMatcher = KeyboardModifierMatcher(ctrl = KeyboardModifierRequirement.PRESSED)

		/**
		 * The [meta][KeyboardModifierMatcher.meta] modifier is pressed.
		 * Other modifiers are unpressed.
		 */
		val Meta: KeyboardModifierMatcher = KeyboardModifierMatcher(meta = KeyboardModifierRequirement.PRESSED)

		/**
		 * The [alt][KeyboardModifierMatcher.alt] modifier is pressed.
		 * Other modifiers are unpressed.
		 */
		val Alt: KeyboardModifierMatcher = KeyboardModifierMatcher(alt = KeyboardModifierRequirement.PRESSED)

		/**
		 * The [shift][KeyboardModifierMatcher.shift] modifier is pressed.
		 * Other modifiers are unpressed.
		 */
		val Shift: KeyboardModifierMatcher = KeyboardModifierMatcher(shift = KeyboardModifierRequirement.PRESSED)

		/**
		 * The [shift][KeyboardModifierMatcher.shift] modifier is
		 * [ignored][KeyboardModifierRequirement.IGNORED].
		 * Other modifiers are unpressed.
		 */
		val IgnoreShift: KeyboardModifierMatcher =
			KeyboardModifierMatcher(shift = KeyboardModifierRequirement.IGNORED)

		/**
		 * Sets the [ctrl][KeyboardModifierMatcher.ctrl] modifier to
		 * [KeyboardModifierRequirement.PRESSED] on all non-Mac platforms and
		 * [meta][KeyboardModifierMatcher.meta] on Mac platforms.
		 * Other modifiers are unpressed.
		 */
		val Command: KeyboardModifierMatcher = KeyboardModifierMatcher().cmd()
	}
}
