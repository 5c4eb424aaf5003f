/*
 * Tells how a suggestion was chosen: by a click, or by a key shortcut.
 */
package compose.widgets

import compose.input.KeyShortcut

public sealed class SuggestionChosenAction {
    public data object Click : SuggestionChosenAction()
    public class KeyPressed(public val shortcut: KeyShortcut) : SuggestionChosenAction()
}
