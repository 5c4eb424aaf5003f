/*
 * Models an implant of the fit as an item with an enabled state that can be switched off.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import eve.data.Attributes
import eve.data.types.ImplantType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItemWithEnabledState

@Stable
class Implant internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: ImplantType,
) : EveItem<ImplantType>(attributes, type), FitItemWithEnabledState {
    /**
     * Enabled from the start, as environments and boosters are.
     */
    override val enabledState = mutableStateOf(true)
}
