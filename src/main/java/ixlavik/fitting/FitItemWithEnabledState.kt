package ixlavik.fitting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A part of a fit that the user can switch off without removing it; its effects apply only while
 * it is enabled. Changed with `setEnabled` in a modification scope.
 */
interface FitItemWithEnabledState : FitItem {
    val enabledState: State<Boolean>

    val enabled: Boolean
        get() = enabledState.value
}

/**
 * The implementation must back enabledState with a MutableState; otherwise this cast throws.
 */
internal fun FitItemWithEnabledState.setEnabledState(isEnabled: Boolean) {
    (enabledState as MutableState<Boolean>).value = isEnabled
}
