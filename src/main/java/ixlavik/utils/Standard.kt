package ixlavik.utils

/**
 * Applies [block] to the receiver if [condition] is true, otherwise returns the receiver, as type [R].
 * Comparable to Kotlin's standard scope functions (`receiver.let { ... }`)
 */
inline fun <T : R, R> T.applyIf(condition: Boolean, block: (T) -> R): R = if (condition) block(this) else this
