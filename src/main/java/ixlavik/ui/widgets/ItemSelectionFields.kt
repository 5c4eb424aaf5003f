/*
 * Renders a text field for choosing an item type, either as a read-only display of the initial
 * item's name or as an auto-suggest field. Both branches draw the actual text field through the
 * supplied ItemSelectionTextFieldProvider, whose last argument marks read-only mode.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.input.TextFieldValue

import compose.input.KeyShortcut
import compose.widgets.AutoSuggestTextField
import compose.widgets.AutoSuggestTextFieldProvider

import eve.data.EveItemType

import ixlavik.ui.IxlavikTheme
import ixlavik.ui.base

@Composable
fun <T : EveItemType> ItemSelectionField(
	readOnly: Boolean = false,
	itemTypeByName: Map<String, T>,
	initialItem: T? = null,
	autoSuggest: suspend (String) -> List<T>,
	onItemSelected: (T?) -> Unit,
	onSuggestedItemSelected: () -> Unit,
	isLegalItem: (T) -> Boolean = { true },
	modifier: Modifier = Modifier,
	textFieldProvider: ItemSelectionTextFieldProvider
) {
	// Read-only mode ignores edits, and a null initial item shows empty text.
	if (readOnly) {
		textFieldProvider.provide(
			TextFieldValue(initialItem?.name ?: ""),
			{},
			modifier,
			true
		)
	} else {
		// The selected text is looked up by name, so a name missing from itemTypeByName reports
		// null. Enter or Tab commits the highlighted suggestion.
		AutoSuggestTextField(
			initialItem = initialItem,
			autoSuggest = autoSuggest,
			keyDisplayString = EveItemType::name,
			onSuggestedItemSelected = { onItemSelected(itemTypeByName[it]) },
			onSuggestedItemChosen = { _, _ -> onSuggestedItemSelected() },
			commitChosenItemOnShortcuts =
				KeyShortcut.anyEnter() +
						KeyShortcut(Key.Tab),

			textFieldProvider = object : AutoSuggestTextFieldProvider {

				@Composable
				override fun provideTextField(
					value: TextFieldValue,
					onValueChange: (TextFieldValue) -> Unit,
					textFieldModifier: Modifier
				) {
					textFieldProvider.provide(value, onValueChange, textFieldModifier, false)
				}
			},
			modifier = modifier,
			modifierOfSuggestions = { suggested ->
				Modifier.fillMaxWidth().let {
					// Illegal items are still offered, only highlighted with the theme's error
					// background.
					if (!isLegalItem(suggested)) {
						it.background(base(IxlavikTheme.colors).errorBackground)
					} else {
						it
					}
				}
			}
		)
	}
}
