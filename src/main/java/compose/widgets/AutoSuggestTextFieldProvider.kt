/*
 * Lets callers plug in their own text field, driven by a TextFieldValue so text and selection
 * reach onValueChange together.
 */
package compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

interface AutoSuggestTextFieldProvider {
    @Composable
    fun provideTextField(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier
    )
}
