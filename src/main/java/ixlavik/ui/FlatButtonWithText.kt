package ixlavik.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A button without a container, showing just its text.
 */
@Composable
fun IxlavikTheme.FlatButtonWithText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // TextButton gives no fill or border, only padding and a press ripple around the text.
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text)
    }
}
