/*
 * Keeps the field's value, the current suggestions and whether the list is open as remembered
 * state local to one call site. A launched effect reruns autoSuggest whenever the text changes.
 * Edits open the list, and a dismiss request closes it. A matching shortcut or a menu click both
 * end in choose(), which rewrites the text, closes the list, and then reports the key before the
 * item.
 */
package compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.PopupProperties
import compose.input.KeyShortcut
import compose.input.onKeyShortcut

/**
 * A text field that suggests items for the typed text.
 *
 * Each edit of the text is passed to [onSuggestedItemSelected] (as the key of the item it may name)
 * and to [autoSuggest], whose items are listed under the field. Choosing one, by a click or by one
 * of [commitChosenItemOnShortcuts] (which choose the first one), puts its key in the field and
 * reports it to [onSuggestedItemSelected] and [onSuggestedItemChosen].
 */
@Composable
fun <T> AutoSuggestTextField(
    initialItem: T?,
    autoSuggest: suspend (String) -> List<T>?,
    keyDisplayString: (T) -> String,
    onSuggestedItemSelected: (String) -> Unit,
    onSuggestedItemChosen: (T, SuggestionChosenAction) -> Unit,
    commitChosenItemOnShortcuts: Collection<KeyShortcut>,
    textFieldProvider: AutoSuggestTextFieldProvider,
    modifier: Modifier = Modifier,
    modifierOfSuggestions: @Composable (T) -> Modifier = { Modifier },
    menuItemProvider: AutoSuggestMenuItemProvider = DefaultAutoSuggestMenuItemProvider,
) {
    val initialText = initialItem?.let(keyDisplayString) ?: ""
    // Remembered without keys, so a later change of initialItem doesn't reset the text. The cursor
    // starts after the last character, e.g. at 5 for a five-letter key.
    var value by remember { mutableStateOf(TextFieldValue(initialText, TextRange(initialText.length))) }
    var suggestions by remember { mutableStateOf(emptyList<T>()) }
    var showSuggestions by remember { mutableStateOf(false) }
    // The effect reads autoSuggest through this, so a new lambda from the caller is used on the
    // next text change without restarting the effect.
    val currentAutoSuggest by rememberUpdatedState(autoSuggest)

    // Keyed on the text only, so each change cancels the running lookup and starts a new one
    // rather than leaving an older lookup to overwrite newer suggestions. A null result clears the
    // list.
    LaunchedEffect(value.text) {
        suggestions = currentAutoSuggest(value.text) ?: emptyList()
    }

    fun choose(item: T, action: SuggestionChosenAction) {
        val key = keyDisplayString(item)
        // Setting the text also restarts the effect for the chosen key, but the list stays closed
        // because showSuggestions is cleared next.
        value = TextFieldValue(key, TextRange(key.length))
        showSuggestions = false
        onSuggestedItemSelected(key)
        onSuggestedItemChosen(item, action)
    }

    Box(modifier) {
        textFieldProvider.provideTextField(
            value = value,
            onValueChange = {
                if (it.text != value.text) {
                    // Only a change of text reopens the list and is reported. Cursor or selection
                    // moves still update value below but stay silent.
                    showSuggestions = true
                    onSuggestedItemSelected(it.text)
                }
                value = it
            },
            modifier = Modifier.onKeyShortcut(commitChosenItemOnShortcuts, onPreview = true) {
                // A shortcut chooses only while the list is open and non-empty; otherwise
                // consumeEvent is cleared instead.
                val first = suggestions.firstOrNull().takeIf { showSuggestions }
                if (first != null)
                    choose(first, SuggestionChosenAction.KeyPressed(matchedShortcut))
                else
                    consumeEvent = false
            }
        )
        // Opens only when there are items to show. It is non-focusable, so the text field keeps
        // focus and typing goes on while the list is up.
        DropdownMenu(
            expanded = showSuggestions && suggestions.isNotEmpty(),
            onDismissRequest = { showSuggestions = false },
            properties = PopupProperties(focusable = false),
        ) {
            suggestions.forEach { item ->
                menuItemProvider.provideDropdownMenuItem(
                    onClick = { choose(item, SuggestionChosenAction.Click) },
                    modifier = modifierOfSuggestions(item),
                ) {
                    defaultTextItemContent(keyDisplayString(item))
                }
            }
        }
    }
}
