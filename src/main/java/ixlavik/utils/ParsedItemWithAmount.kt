package ixlavik.utils

/**
 * A class used to hold data about a parsed item with an amount.
 */
class ParsedItemWithAmount(
    val itemName: String,
    val amount: Int,
    val hasAmountOnly: Boolean
)
