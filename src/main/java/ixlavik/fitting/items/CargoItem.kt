package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import eve.data.Attributes
import eve.data.EveItemType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem

/**
 * [amount] items of one type in the cargo hold; they have no effects.
 */
@Stable
class CargoItem internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: EveItemType,
    amount: Int,
) : EveItem<EveItemType>(attributes, type), FitItem {
    /**
     * This is Compose state, so readers of amount follow changes made by internal code.
     */
    internal val amountHolder = mutableIntStateOf(amount)

    val amount: Int
        get() = amountHolder.intValue
}
