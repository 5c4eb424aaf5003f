package ixlavik.utils

import java.io.ByteArrayOutputStream
import java.io.DataOutput
import java.io.DataOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.nio.channels.Channels

/**
 * Bumping this changes the header layout that readMetadata and upgrade must recognise; files of
 * version 1 lack the user metadata version int.
 */
private const val STORAGE_FORMAT_VERSION = 2

private const val METADATA_POSITION = 0.toLong()
private const val ENTRY_COUNT_POSITION = 8.toLong()
/**
 * Header is four ints (storage version, item version, entry count, user metadata version), so user
 * metadata starts at byte 16.
 */
private const val USER_METADATA_POSITION = 16.toLong()

fun <T> StoredCollection(
    storageFile: File,
    itemSerializer: StoredCollection.Serializer<T>,
    typicalMaxItemSizeBytes: Int = 8 * 1024
): StoredCollection<Unit, T> {
    return StoredCollection(
        storageFile,
        StoredCollection.unitSerializer,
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
    with(userMetadataSerializer) { file.writeItem(userMetadata) }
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
            with(userMetadataSerializer) {
                DataOutputStream(serializedUserMetadata).writeItem(initialUserMetadata())
            }
            val userMetadataSize = serializedUserMetadata.size()

            // Move the data stored after the old header so the user metadata fits in front of it
            seek(64)
            val userData = Channels.newInputStream(channel).readToEnd()

            // The old data is moved before the header is rewritten, since the new header and user
            // metadata overwrite the area it came from.
            seek(USER_METADATA_POSITION + userMetadataSize)
            Channels.newOutputStream(channel).bufferedStream().let {
                it.write(userData)
                it.flush()
            }
            // Cuts off leftover bytes when the moved data now ends earlier than the old file did.
            setLength(filePointer)

            writeMetadata(metadata)
            // writeMetadata leaves the pointer at USER_METADATA_POSITION, so the user metadata
            // lands directly after the header.
            Channels.newOutputStream(channel).bufferedStream().let {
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
            (this as InputStream).skipBytes(length)
            Entry(null, position, length)
        } else {
            Entry(with(serializer) { readItem(itemFormatVersion) }, position, length)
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
    with(serializer) { buffer.writeItem(item) }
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
)

class CorruptedStoredCollection(
    message: String
) : IllegalStateException(message)

private fun InputStream.dataWithPosition(initialPosition: Long = 0): PositionDataInputStream {
    return PositionDataInputStream(PositionInputStream(this, initialPosition))
}

private fun OutputStream.dataWithPosition(initialPosition: Long = 0): PositionDataOutputStream {
    return PositionDataOutputStream(PositionOutputStream(this, initialPosition))
}

internal class OutputBuffer(private val os: ByteArrayOutputStream) : DataOutput by DataOutputStream(os) {
    fun reset() = os.reset()

    fun writeTo(out: OutputStream) = os.writeTo(out)

    fun size(): Int = os.size()
}

internal fun outputBuffer(initialSize: Int) = OutputBuffer(ByteArrayOutputStream(initialSize))
