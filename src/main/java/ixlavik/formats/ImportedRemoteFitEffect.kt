/*
 * Holds an effect from one stored fit onto another, with an integer amount and an on/off flag.
 */
package ixlavik.formats

import ixlavik.storage.StoredFit

class ImportedRemoteFitEffect(
    val affectingFit: StoredFit,
    val affectedFit: StoredFit,
    val amount: Int,
    val enabled: Boolean,
)
