/*
 * Reads fits from the file as XML using the context's eveData; use closes the buffered source
 * afterwards, even on failure.
 */
package ixlavik.ui

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.source
import kotlinx.io.buffered
import ixlavik.IxlavikContext
import ixlavik.formats.loadFitsFromXml

internal suspend fun importFitsFromFile(file: PlatformFile) = file
    .source()
    .buffered()
    .use { source -> loadFitsFromXml(IxlavikContext.eveData, source) }
