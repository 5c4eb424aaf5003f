/*
 * Wraps any item with an optional mutation index, where null means no index is set.
 */
package ixlavik.formats

internal data class PossiblyMutated<T>(
    val item: T,
    val mutationIndex: Int?,
)
