/*
 * Outcome of a fits import: total count, loaded and failed fits, and command, friendly and hostile
 * remote effects, which default to empty.
 */
package ixlavik.formats

import ixlavik.storage.StoredFit

class FitsImportResult(
	val totalFitsCount: Int,
	val fits: List<StoredFit>,
	val commandFitEffects: List<ImportedRemoteFitEffect> = listOf(),
	val friendlyFitEffects: List<ImportedRemoteFitEffect> = listOf(),
	val hostileFitEffects: List<ImportedRemoteFitEffect> = listOf(),
	val unsuccessful: List<UnloadedFit>,
)
