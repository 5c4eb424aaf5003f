package ixlavik.utils

import java.io.DataInput
import java.io.DataOutput
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.Channels

/**
 * A collection of values (serialized in the order in which they are added) and a metadata object, stored in a file.
 *
 * The constructor reads all entries from the file, so reading the items afterwards is done in memory.
 *
 * This class is not thread safe.
 *
 * ## Storage format
 *
 * The file starts with a header, followed at offset 16 by the user metadata value, written using the
 * [userMetadataSerializer]. The data region after it holds the entries, each written using the [itemSerializer].
 *
 * Removed entries are only marked as deleted in the file; the data region is rewritten without them when the
 * collection is opened again.
 */
class StoredCollection<M, T>(
    storageFile: File,
    private val userMetadataSerializer: Serializer<M>,
    initialUserMetadata: () -> M,
    userMetadataUpgrader: (M, Int, Sequence<T>) -> M,
    private val itemSerializer: Serializer<T>,
    typicalMaxItemSizeBytes: Int = 8192
) {
    private val file = RandomAccessFile(storageFile, "rw")
    private val buffer: OutputBuffer = outputBuffer(typicalMaxItemSizeBytes)
    private var userMetadataValue: M
    private var dataPosition: Long
    /**
     * Kept in file order; removed items stay as deleted entries until the data region is
     * rewritten, so indices match the order of entries in the file.
     */
    private val entries: MutableList<Entry<T>>

    init {
        if (file.length() == 0L) {
            initializeFile(file, itemSerializer.itemFormatVersion, initialUserMetadata(), userMetadataSerializer)
        }

        val metadata = readMetadata(file)

        if (metadata.storageFormatVersion < 2) {
            println("Upgrading stored collection at $storageFile from version ${metadata.storageFormatVersion} to 2")
            upgrade(file, metadata.storageFormatVersion, metadata, initialUserMetadata, userMetadataSerializer)
        }

        userMetadataValue = userMetadataSerializer.readItem(file, metadata.userMetadataFormatVersion)
        dataPosition = file.filePointer

        val input = inputAt(dataPosition)
        entries = ArrayList(metadata.entryCount)

        repeat(metadata.entryCount) {
            entries += readEntry(input, itemSerializer, metadata.itemFormatVersion)
        }

        val userMetadataFormatChanged = metadata.userMetadataFormatVersion != userMetadataSerializer.itemFormatVersion
        val itemFormatChanged = metadata.itemFormatVersion != itemSerializer.itemFormatVersion
        val entriesDeleted = entries.any { it.isDeleted }

        // Rewrite the data region if a format changed or there are deleted entries
        if (userMetadataFormatChanged || itemFormatChanged || entriesDeleted) {
            if (userMetadataFormatChanged) {
                userMetadataValue = userMetadataUpgrader(userMetadataValue, metadata.userMetadataFormatVersion, items())
                // The user metadata always starts at offset 16, right after the header; its
                // serialized size may change, so the data region is rewritten after it.
                file.seek(16L)
                userMetadataSerializer.writeItem(file, userMetadataValue)
                // Entry positions are relative to dataPosition, so moving it invalidates nothing
                // as long as every entry is rewritten below.
                dataPosition = file.filePointer
            }

            val output = outputAt(dataPosition)

            var remainingEntryCount = 0
            // Compacts in place: live entries are shifted left, so remainingEntryCount never
            // exceeds the index being read.
            entries.indices.forEach { index ->
                entries[index].item?.let { item ->
                    entries[remainingEntryCount] = writeEntry(output, item, itemSerializer, buffer)
                    remainingEntryCount++
                }
            }

            output.flush()

            // Cuts off stale bytes left when the rewritten region is shorter than before.
            file.setLength(file.filePointer)
            removeTailFrom(entries, remainingEntryCount)

            // The header is written last, after the data is flushed, so its entry count describes
            // data that is already on disk.
            writeMetadata(file, Metadata(2, itemSerializer.itemFormatVersion, entries.size, userMetadataSerializer.itemFormatVersion))
            file.fd.sync()
        }
    }

    /**
     * The user metadata; setting it also writes the new value to the file.
     */
    var userMetadata: M
        get() = userMetadataValue
        set(metadata) {
            userMetadataValue = metadata
            file.seek(16L)
            userMetadataSerializer.writeItem(file, metadata)
        }

    /**
     * Returns the items that have not been removed.
     */
    fun items(): Sequence<T> {
        return entries.asSequence().mapNotNull { it.item }
    }

    /**
     * Appends the given items to the end of the file.
     */
    fun add(items: Sequence<T>) {
        // New entries always go at the end of the file, whose offset minus dataPosition becomes
        // the entry position.
        val output = outputAt(file.length())

        items.forEach { item ->
            val entry = writeEntry(output, item, itemSerializer, buffer)
            entries += entry
        }

        output.flush()

        // The count is updated only after the entries are flushed, so a failure mid-write leaves
        // the old count in place.
        writeEntryCount(file, entries.size)
        file.fd.sync()
    }

    /**
     * Appends the given items to the end of the file.
     */
    fun add(vararg items: T) {
        add(items.asSequence())
    }

    /**
     * Removes up to [maxRemoveCount] items matching [predicate] and returns the number of removed items.
     *
     * Removed entries are marked as deleted in the file; deleted entries at the end of the file are truncated.
     */
    fun removeMatching(
        maxRemoveCount: Int = Int.MAX_VALUE,
        predicate: (T) -> Boolean
    ): Int {
        var deletedCount = 0
        entries.asSequence().mapIndexedNotNull { index, entry ->
            entry.item?.let { item ->
                if (predicate(item)) {
                    return@mapIndexedNotNull index
                }
            }
            null
        }.takeWhile { deletedCount < maxRemoveCount }.forEach { index ->
            val entry = entries[index]
            entries[index] = entry.deleted()
            file.seek(dataPosition + entry.position)
            markEntryDeleted(file)
            deletedCount++
        }
        if (entries.isNotEmpty()) {
            // Truncate the deleted entries following the last remaining one to free their space
            val tailStart = entries.indexOfLast { !it.isDeleted } + 1
            if (tailStart < entries.size) {
                val first = entries[tailStart]
                // Example: with entries at 0, 40, 90 where only the first is live, the file is cut
                // at dataPosition + 40.
                file.setLength(dataPosition + first.position)
                removeTailFrom(entries, tailStart)
                writeEntryCount(file, entries.size)
            }
        }
        file.fd.sync()
        return deletedCount
    }

    fun remove(item: T): Boolean {
        val count = removeMatching(1) { it == item }
        return count == 1
    }

    interface Serializer<T> {
        val itemFormatVersion: Int

        fun writeItem(output: DataOutput, item: T)

        fun readItem(input: DataInput, formatVersion: Int): T
    }

    private fun outputAt(position: Long): PositionDataOutputStream {
        file.seek(position)
        // Positions reported by the stream are relative to dataPosition, matching Entry.position.
        return Channels.newOutputStream(file.channel).bufferedStream().dataWithPosition(position - dataPosition)
    }

    private fun inputAt(position: Long): PositionDataInputStream {
        file.seek(position)
        return Channels.newInputStream(file.channel).bufferedStream().dataWithPosition(file.filePointer - dataPosition)
    }

    @Throws(IOException::class)
    fun close() {
        file.close()
    }

    companion object {
        val UnitSerializer: Serializer<Unit> = object : Serializer<Unit> {
            override val itemFormatVersion = 0

            override fun writeItem(output: DataOutput, item: Unit) {
                // no values
            }

            override fun readItem(input: DataInput, formatVersion: Int) {
                // no values
            }
        }
    }
}
