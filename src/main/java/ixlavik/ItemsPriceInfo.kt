package ixlavik

import eve.data.asIsk

data class ItemsPriceInfo(
    val price: Double,
    /** Indicates that some items have unknown price and thus are not accounted for in [price]. */
    val priceIsUnknown: Boolean,
    /** Indicates that some items have price override */
    val priceIsOverride: Boolean,
) {
    /**
     * "*" marks missing prices and "†" marks overrides; both can appear, e.g. "1.2M*†".
     */
    val uncertaintySuffix =
        (if (priceIsUnknown) PriceUnknownSymbol else "") +
        (if (priceIsOverride) PriceOverrideSymbol else "")

    /**
     * Adding null leaves this unchanged; the flags combine with OR, so one unknown part makes the
     * total unknown.
     */
    operator fun plus(other: ItemsPriceInfo?) =
        if (other == null) this
        else ItemsPriceInfo(
            price = price + other.price,
            priceIsUnknown = priceIsUnknown || other.priceIsUnknown,
            priceIsOverride = priceIsOverride || other.priceIsOverride,
        )

    /**
     * Only the price is scaled; a multiplier of zero yields price 0 but keeps the flags.
     */
    operator fun times(multiplier: Int) = ItemsPriceInfo(
        price = price * multiplier,
        priceIsUnknown = priceIsUnknown,
        priceIsOverride = priceIsOverride,
    )

    fun toDisplayString(withIsk: Boolean = false) =
        asIsk(price, withIsk) + uncertaintySuffix

    override fun toString() = toDisplayString()
}
