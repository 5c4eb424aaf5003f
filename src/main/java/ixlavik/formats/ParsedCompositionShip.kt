/*
 * Holds one composition ship by type id; visible only in this file, with amount and fitId allowed
 * to be null.
 */
package ixlavik.formats

private data class ParsedCompositionShip(
    val shipTypeId: Int,
    val amount: Int?,
    val active: Boolean,
    val fitId: String?,
)
