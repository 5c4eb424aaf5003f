/*
 * Draws a label and a switch in one full-width row, tied to a caller-owned MutableState<Boolean>.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * A text with a switch at its end; clicking either toggles the state.
 */
@Composable
fun SwitchWithText(
    text: String,
    checkedState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The toggleable on the row takes every click and is announced with Role.Switch, so the label
    // and the switch act as one control.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = checkedState.value, role = Role.Switch) { checkedState.value = it },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left over, which pushes the switch to the end.
        Text(text, modifier = Modifier.weight(1f))
        // With onCheckedChange null, the Switch handles no clicks itself and only shows the state.
        Switch(checked = checkedState.value, onCheckedChange = null)
    }
}
