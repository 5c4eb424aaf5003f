/*
 * Wraps a tactical mode type as an item of a fit, holding the type's attributes and adding no
 * members beyond those it inherits.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import eve.data.Attributes
import eve.data.types.TacticalModeType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem

@Stable
class TacticalMode internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: TacticalModeType,
) : EveItem<TacticalModeType>(attributes, type), FitItem
