package ixlavik.utils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization

/**
 * Keyboard options of a field where the user types the name of a game item: words start with a
 * capital, and autocorrect, which would change the names, is off.
 */
fun eveTypeSearchKeyboardOptions() = KeyboardOptions(
    capitalization = KeyboardCapitalization.Words,
    autoCorrectEnabled = false,
)
