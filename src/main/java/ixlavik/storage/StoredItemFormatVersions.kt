/*
 * Pairs the stored fits' format version with an optional skill-set format version.
 */
package ixlavik.storage

internal class StoredItemFormatVersions(val fits: Int, val skillSets: Int?)
