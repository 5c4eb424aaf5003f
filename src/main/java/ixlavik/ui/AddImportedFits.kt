/*
 * Hands an import result, with its own fits list, to the context's fits holder.
 */
package ixlavik.ui

import ixlavik.IxlavikContext
import ixlavik.formats.FitsImportResult

internal suspend fun addImportedFits(importResult: FitsImportResult) =
    IxlavikContext.fits.addImportedFits(importResult, importResult.fits)
