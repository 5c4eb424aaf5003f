/*
 * Holds five separate Boolean flags, and data class equality compares all five.
 */
package ixlavik.ui

data class PreFitParams(
    val microwarpdrive: Boolean,
    val afterburner: Boolean,
    val damageControl: Boolean,
    val shieldTank: Boolean,
    val armorTank: Boolean,
)
