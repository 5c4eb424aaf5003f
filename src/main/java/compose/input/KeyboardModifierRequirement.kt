package compose.input

/**
 * A modifier requirement in a [KeyboardModifierMatcher].
 * @see KeyShortcut
 */
enum class KeyboardModifierRequirement {
	/**
	 * This keyboard modifier is pressed.
	 */
	PRESSED,
	/**
	 * This keyboard modifier is unpressed.
	 */
	UNPRESSED,
	/**
	 * This keyboard modifier is not required and may be ignored.
	 */
	IGNORED;

	/**
	 * Maps the actual pressed state to a match result. IGNORED accepts both states, which lets a
	 * shortcut fire whether or not that modifier is held.
	 */
	fun matches(pressed: Boolean): Boolean {
		return when (this) {
			PRESSED -> pressed
			UNPRESSED -> !pressed
			IGNORED -> true
		}
	}
}
