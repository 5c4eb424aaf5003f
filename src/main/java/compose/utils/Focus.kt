/*
 * Two modifier helpers request keyboard focus. The first requests focus on a given FocusRequester
 * each time a Boolean modifier local, read from an ancestor, turns true. The second creates its
 * own requester, attaches it, and requests focus once when it enters composition.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.modifierLocalConsumer
import kotlinx.coroutines.launch

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.requestFocusWhen(modifierLocal: ModifierLocal<Boolean>, focusRequester: FocusRequester): Modifier = composed {
    val coroutineScope = rememberCoroutineScope()

    // Holds the last non-null value seen. Starting at null means a first value of true counts as a
    // switch and requests focus. Keying on modifierLocal resets it when a different local is
    // passed.
    val currentValue = remember(modifierLocal) { mutableStateOf<Boolean?>(null) }
    modifierLocalConsumer {
        val newValue = modifierLocal.current
        // Only request focus when the value switches to true
        if (currentValue.value != true && newValue == true) {
            // The request is launched in the remembered scope, not called directly inside the
            // consumer callback.
            coroutineScope.launch { focusRequester.requestFocus() }
        }
        // Null is never stored. So false, null, true still requests focus once, while true, null,
        // true does not request again.
        if (newValue != null) {
            currentValue.value = newValue
        }
    }
}

@Composable
fun Modifier.requestInitialFocus(): Modifier {
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    return focusRequester(focusRequester)
}
