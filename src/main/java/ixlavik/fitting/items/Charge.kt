/*
 * A charge has no fit of its own; it reaches its fit through the module it is loaded in.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import eve.data.Attributes
import eve.data.types.ChargeType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem

/**
 * A charge loaded in [module].
 */
@Stable
class Charge internal constructor(
    val module: Module,
    attributes: Attributes,
    type: ChargeType,
) : EveItem<ChargeType>(attributes, type), FitItem {
    override val fit: Fit
        get() = module.fit
}
