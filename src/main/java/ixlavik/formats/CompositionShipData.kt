/*
 * Immutable value class with equality over all four fields; amount and localFitId may be null.
 */
package ixlavik.formats

data class CompositionShipData(
    val shipTypeId: Int,
    val amount: Int?,
    val active: Boolean,
    val localFitId: String?,
)
