package ixlavik.utils

import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataOutput
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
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

        val metadata = file.readMetadata()

        if (metadata.storageFormatVersion < STORAGE_FORMAT_VERSION) {
            println("Upgrading stored collection at $storageFile from version ${metadata.storageFormatVersion} to $STORAGE_FORMAT_VERSION")
            file.upgrade(metadata.storageFormatVersion, metadata, initialUserMetadata, userMetadataSerializer)
        }

        // An upgrade leaves the file pointer after the user metadata it wrote
        file.seek(USER_METADATA_POSITION)
        userMetadataValue = userMetadataSerializer.readItem(file, metadata.userMetadataFormatVersion)
        dataPosition = file.filePointer

        val input = inputAt(dataPosition)
        entries = ArrayList(metadata.entryCount)

        repeat(metadata.entryCount) {
            entries += input.readEntry(itemSerializer, metadata.itemFormatVersion)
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
                file.seek(USER_METADATA_POSITION)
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
                    entries[remainingEntryCount] = output.writeEntry(item, itemSerializer, buffer)
                    remainingEntryCount++
                }
            }

            output.flush()

            // Cuts off stale bytes left when the rewritten region is shorter than before.
            file.setLength(file.filePointer)
            entries.removeTailFrom(remainingEntryCount)

            // The header is written last, after the data is flushed, so its entry count describes
            // data that is already on disk.
            file.writeMetadata(Metadata(STORAGE_FORMAT_VERSION, itemSerializer.itemFormatVersion, entries.size, userMetadataSerializer.itemFormatVersion))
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
            buffer.reset()
            userMetadataSerializer.writeItem(buffer, metadata)
            // A value of another size moves the data region after it; entry positions are relative
            // to dataPosition, so they stay valid.
            file.seek(dataPosition)
            val data = if (USER_METADATA_POSITION + buffer.size() != dataPosition) Channels.newInputStream(file.channel).readBytes() else null
            file.seek(USER_METADATA_POSITION)
            userMetadataSerializer.writeItem(file, metadata)
            if (data != null) {
                dataPosition = file.filePointer
                file.write(data)
                file.setLength(file.filePointer)
            }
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
            val entry = output.writeEntry(item, itemSerializer, buffer)
            entries += entry
        }

        output.flush()

        // The count is updated only after the entries are flushed, so a failure mid-write leaves
        // the old count in place.
        file.writeEntryCount(entries.size)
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
                entries.removeTailFrom(tailStart)
                file.writeEntryCount(entries.size)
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
        return Channels.newOutputStream(file.channel).buffered().dataWithPosition(position - dataPosition)
    }

    private fun inputAt(position: Long): PositionDataInputStream {
        file.seek(position)
        return Channels.newInputStream(file.channel).buffered().dataWithPosition(file.filePointer - dataPosition)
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

/**
 * Bumping this changes the header layout that readMetadata and upgrade must recognise; files of
 * version 1 lack the user metadata version int.
 */
private const val STORAGE_FORMAT_VERSION = 2

private const val METADATA_POSITION = 0L
private const val ENTRY_COUNT_POSITION = 8L
/**
 * Header is four ints (storage version, item version, entry count, user metadata version), so user
 * metadata starts at byte 16.
 */
private const val USER_METADATA_POSITION = 16L

fun <T> StoredCollection(
    storageFile: File,
    itemSerializer: StoredCollection.Serializer<T>,
    typicalMaxItemSizeBytes: Int = 8 * 1024
): StoredCollection<Unit, T> {
    return StoredCollection(
        storageFile,
        StoredCollection.UnitSerializer,
        { },
        { _, _, _ -> },
        itemSerializer,
        typicalMaxItemSizeBytes
    )
}

internal fun <M> initializeFile(
    file: RandomAccessFile,
    itemFormatVersion: Int,
    userMetadata: M,
    userMetadataSerializer: StoredCollection.Serializer<M>
) {
    file.writeMetadata(
        Metadata(
            STORAGE_FORMAT_VERSION,
            itemFormatVersion,
            0,
            userMetadataSerializer.itemFormatVersion
        )
    )
    // User metadata must start right after the fixed header, or later reads would fall out of
    // step.
    check(file.filePointer == USER_METADATA_POSITION)
    userMetadataSerializer.writeItem(file, userMetadata)
}

internal fun RandomAccessFile.writeMetadata(metadata: Metadata) {
    seek(METADATA_POSITION)

    writeInt(metadata.storageFormatVersion)
    writeInt(metadata.itemFormatVersion)

    // The entry count must sit at this fixed offset so writeEntryCount can overwrite it in place.
    check(filePointer == ENTRY_COUNT_POSITION)
    writeInt(metadata.entryCount)

    writeInt(metadata.userMetadataFormatVersion)
}

/**
 * Updates only the count, leaving the rest of the header as it is.
 */
internal fun RandomAccessFile.writeEntryCount(count: Int) {
    seek(ENTRY_COUNT_POSITION)
    writeInt(count)
}

internal fun RandomAccessFile.readMetadata(): Metadata {
    seek(METADATA_POSITION)

    val storageFormatVersion = readInt()
    val itemFormatVersion = readInt()
    val entryCount = readInt()
    // Version 1 headers have no fourth int, so reading one would consume entry data.
    val userMetadataFormatVersion =
        if (storageFormatVersion >= 2) {
            readInt()
        } else {
            0
        }

    return Metadata(storageFormatVersion, itemFormatVersion, entryCount,
        userMetadataFormatVersion)
}

internal fun <M> RandomAccessFile.upgrade(
    fromVersion: Int,
    metadata: Metadata,
    initialUserMetadata: () -> M,
    userMetadataSerializer: StoredCollection.Serializer<M>
) {
    when (fromVersion) {
        // The user metadata is serialized into memory first because its size decides where the
        // moved data must go.
        1 -> {
            val serializedUserMetadata = ByteArrayOutputStream()
            userMetadataSerializer.writeItem(DataOutputStream(serializedUserMetadata), initialUserMetadata())
            val userMetadataSize = serializedUserMetadata.size()

            // Move the data stored after the old header so the user metadata fits in front of it
            seek(64)
            val userData = Channels.newInputStream(channel).readBytes()

            // The old data is moved before the header is rewritten, since the new header and user
            // metadata overwrite the area it came from.
            seek(USER_METADATA_POSITION + userMetadataSize)
            Channels.newOutputStream(channel).buffered().let {
                it.write(userData)
                it.flush()
            }
            // Cuts off leftover bytes when the moved data now ends earlier than the old file did.
            setLength(filePointer)

            writeMetadata(Metadata(STORAGE_FORMAT_VERSION, metadata.itemFormatVersion, metadata.entryCount, metadata.userMetadataFormatVersion))
            // writeMetadata leaves the pointer at USER_METADATA_POSITION, so the user metadata
            // lands directly after the header.
            Channels.newOutputStream(channel).buffered().let {
                serializedUserMetadata.writeTo(it)
                it.flush()
            }
        }
    }
}

/**
 * Entry layout is a deleted flag, an int payload length, then the payload; the returned position
 * is that of the flag.
 */
internal fun <T> PositionDataInputStream.readEntry(
    serializer: StoredCollection.Serializer<T>,
    itemFormatVersion: Int
): Entry<T> {
    val position = position
    val isDeleted = readBoolean()
    val length = this.readInt()

    if (length < 0) {
        throw CorruptedStoredCollection("Read negative item length")
    }

    val entryStartPosition = this.position

    val entry =
        if (isDeleted) {
            skipBytes(length)
            Entry(null, position, length)
        } else {
            Entry(serializer.readItem(this, itemFormatVersion), position, length)
        }

    val readBytes = (this.position - entryStartPosition).toInt()

    // A serializer reading more or fewer bytes than were written means the file and item format
    // disagree.
    if (readBytes != length) {
        throw CorruptedStoredCollection("Entry ${entry.item} has length $length but read $readBytes bytes")
    }
    return entry
}

internal fun <T> PositionDataOutputStream.writeEntry(
    item: T,
    serializer: StoredCollection.Serializer<T>,
    buffer: OutputBuffer
): Entry<T> {
    val entryStartOffset = position
    buffer.reset()

    // The item is serialized into the buffer first because its length must be written before the
    // payload.
    serializer.writeItem(buffer, item)
    val itemLength = buffer.size()

    writeBoolean(false)
    writeInt(itemLength)
    buffer.writeTo(this)

    return Entry(item, entryStartOffset, itemLength)
}

/**
 * The caller must have positioned the file on the entry's flag byte.
 */
internal fun markEntryDeleted(file: RandomAccessFile) {
    file.writeBoolean(true)
}

internal class Metadata(
    val storageFormatVersion: Int,
    val itemFormatVersion: Int,
    val entryCount: Int,
    val userMetadataFormatVersion: Int
)

internal class Entry<out T>(
    val item: T?,
    val position: Long,
    val length: Int
) {
    val isDeleted: Boolean
        get() = item == null

    fun deleted(): Entry<T> = Entry(null, position, length)
}

class CorruptedStoredCollection(
    message: String
) : IllegalStateException(message)

internal fun InputStream.dataWithPosition(initialPosition: Long = 0): PositionDataInputStream {
    return PositionDataInputStream(PositionInputStream(this, initialPosition))
}

internal fun OutputStream.dataWithPosition(initialPosition: Long = 0): PositionDataOutputStream {
    return PositionDataOutputStream(PositionOutputStream(this, initialPosition))
}

internal fun outputBuffer(initialSize: Int) = OutputBuffer(ByteArrayOutputStream(initialSize))
