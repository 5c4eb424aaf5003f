/*
 * Shows text in a single-line field that stays disabled until a double-click, which enables it,
 * selects all text and, through a LaunchedEffect, requests focus. Losing focus or pressing Enter
 * leaves edit mode, and Enter also clears the selection. Edits are held in local state; no
 * callback passes them to the caller.
 */
package compose.widgets

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import compose.input.KeyShortcut
import compose.input.onKeyShortcut

@Composable
fun EditableText(text: String, modifier: Modifier = Modifier) {
    var isEditing by remember { mutableStateOf(false) }
    // Seeded from text on first composition; every edit from the field is stored here.
    var textValue by remember { mutableStateOf(TextFieldValue(text)) }

    val textFieldFocusRequester = remember { FocusRequester() }

    // Shared by combinedClickable and BasicTextField so both work on the same interaction stream.
    val interactionSource = remember { MutableInteractionSource() }

    BasicTextField(
        value = textValue,
        onValueChange = { textValue = it },
        modifier = modifier
            .pointerHoverIcon(if (isEditing) PointerIcon.Text else PointerIcon.Default, true)
            .onFocusChanged {
                // Clicking elsewhere or moving focus away ends edit mode without pressing Enter.
                if (!it.hasFocus)
                    isEditing = false
            }
            .onKeyShortcut(KeyShortcut.anyEnter()) {
                isEditing = false
                // Collapses the selection to offset 0 so no highlight remains once the field is
                // disabled again.
                textValue = textValue.copy(selection = TextRange.Zero)
            }
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null, // No ripple/highlight
                onDoubleClick = {
                    isEditing = true
                    textValue = textValue.copy(selection = TextRange(0, textValue.text.length))
                },
                onClick = {}
            )
            .focusRequester(textFieldFocusRequester)
            .fillMaxWidth(),
        enabled = isEditing,
        singleLine = true,
        interactionSource = interactionSource
    )

    if (isEditing)
        // With a Unit key the effect runs once each time this branch enters composition, which
        // happens each time editing starts.
        LaunchedEffect(Unit) {
            textFieldFocusRequester.requestFocus()
        }
}
