/*
 * Defines how a composable draws its editable text field for item selection, without fixing which
 * field is used.
 */
package ixlavik.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

interface ItemSelectionTextFieldProvider {
    @Composable
    fun provide(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        readOnly: Boolean,
    )

    /**
     * This empty companion gives the extension factories a receiver, so they are called as
     * ItemSelectionTextFieldProvider.TextField(...).
     */
    companion object
}
