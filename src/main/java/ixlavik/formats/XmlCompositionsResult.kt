/*
 * Carries an optional name and note, a list of ships, and stored fits keyed by a string local id.
 */
package ixlavik.formats

import ixlavik.storage.StoredFit

data class XmlCompositionsResult(
    val name: String?,
    val note: String?,
    val ships: List<CompositionShipData>,
    val fitsByLocalId: Map<String, StoredFit>,
)
