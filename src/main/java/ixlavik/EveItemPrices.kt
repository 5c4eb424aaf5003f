/*
 * Looks up item prices, letting user-set overrides take precedence over base prices, and sums them
 * over groups of items into an ItemsPriceInfo. Overrides live in a Compose snapshot state map, so
 * readers see changes, and each set or remove hands the whole override map to the callback.
 */
package ixlavik

import androidx.compose.runtime.toMutableStateMap
import eve.data.EveItemType
import ixlavik.fitting.EveItem

class EveItemPrices(
        private val priceByItemId: Map<Int, Double>,

        overrideByItemId: Map<Int, Double> = mapOf(),
        private val onOverridesChanged: (Map<Int, Double>) -> Unit = {}
    ) {
    private val overrideState = overrideByItemId.toList().toMutableStateMap()
    val overrides: Map<Int, Double> get() = overrideState

    // An override wins over the base price, and the result is null when neither map has the item.
    operator fun get(itemType: EveItemType): Double? =
            overrideState[itemType.itemId] ?: priceByItemId[itemType.itemId]

    fun setOverride(itemType: EveItemType, price: Double) {
        overrideState[itemType.itemId] = price
        onOverridesChanged(overrideState)
    }

    fun removeOverride(itemType: EveItemType) {
        overrideState.remove(itemType.itemId)
        onOverridesChanged(overrideState)
    }

    fun isOverriden(itemType: EveItemType): Boolean =
            itemType.itemId in overrideState

    fun priceInfoOf(itemType: EveItemType): ItemsPriceInfo = with(this) { itemType.priceInfo() }

    fun priceInfoOf(item: EveItem<*>): ItemsPriceInfo = with(this) { item.type.priceInfo() }

    // Null entries are skipped, and an unknown price adds zero but sets priceIsUnknown. For
    // example, a base price of 10, one unknown item and an override of 5 give 15 with both flags
    // set.
    fun priceInfoOf(items: Iterable<EveItemType?>): ItemsPriceInfo {
        var sum = 0.0

        var anyPriceIsUnknown = false
        var anyPriceIsOverride = false
        for (item in items) {
            if (item == null) continue
            val price = this[item]
            sum += price ?: 0.0

            anyPriceIsUnknown = anyPriceIsUnknown || price == null
            anyPriceIsOverride = anyPriceIsOverride || (isOverriden(item))
        }
        return ItemsPriceInfo(
            price = sum,
            priceIsUnknown = anyPriceIsUnknown,
            priceIsOverride = anyPriceIsOverride
        )
    }
}
