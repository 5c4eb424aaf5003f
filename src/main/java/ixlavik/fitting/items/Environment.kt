/*
 * Wraps a system-wide effect type as an item of the fit that can be switched on and off through
 * its enabled state.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import eve.data.Attributes
import eve.data.types.EnvironmentType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItemWithEnabledState

/**
 * A system-wide effect the fit is in.
 */
@Stable
class Environment internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: EnvironmentType,
) : EveItem<EnvironmentType>(attributes, type), FitItemWithEnabledState {
    /**
     * Starts enabled when added.
     */
    override val enabledState = mutableStateOf(true)
}
