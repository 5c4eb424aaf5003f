package ixlavik.ui.widgets

/**
 * A value and the text that says what it is, as a row of a [ValueWithDescriptionTable].
 */
data class ValueWithDescription(val value: String, val description: String)
