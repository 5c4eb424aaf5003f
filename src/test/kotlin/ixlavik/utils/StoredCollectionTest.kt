/*
 * Tests StoredCollection, a file-backed list of items with separate user metadata, across closing
 * and reopening. Each test opens a collection on a temporary file, changes it, closes it and opens
 * it again to see what was kept. Serializers carry a format version that readItem receives, so
 * upgrades can be observed: Strings uppercases text read from an older version, which makes a
 * rewrite visible. One test writes a storage version 1 file by hand and checks that it can still
 * be read.
 */
package ixlavik.utils

import java.io.DataInput
import java.io.DataOutput
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class StoredCollectionTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Items read at a version below itemFormatVersion come back uppercased, so a test can tell an
     * upgraded read from a plain one.
     */
    private class Strings(override val itemFormatVersion: Int = 1) : StoredCollection.Serializer<String> {
        override fun writeItem(output: DataOutput, item: String) = output.writeUTF(item)
        override fun readItem(input: DataInput, formatVersion: Int): String =
            input.readUTF().let { if (formatVersion < itemFormatVersion) it.uppercase() else it }
    }

    private object IntMetadata : StoredCollection.Serializer<Int> {
        override val itemFormatVersion = 1
        override fun writeItem(output: DataOutput, item: Int) = output.writeInt(item)
        /**
         * At format 0 nothing is read and the metadata comes back as 0.
         */
        override fun readItem(input: DataInput, formatVersion: Int) = if (formatVersion == 0) 0 else input.readInt()
    }

    private fun open(file: File, itemVersion: Int = 1) =
        StoredCollection(file, IntMetadata, { 7 }, { m, _, items -> m + items.count() }, Strings(itemVersion))

    @Test fun itemsAndMetadataComeBackAfterReopenAndRemoval() {
        val file = tmp.newFile()
        open(file).apply {
            add("a", "b", "c", "d")
            userMetadata = 42
            // Removes b and d and returns the number removed, 2.
            assertEquals(2, removeMatching { it == "b" || it == "d" })
            close()
        }
        open(file).apply {
            // Insertion order is kept across reopening, minus the removed items.
            assertEquals(listOf("a", "c"), items().toList())
            assertEquals(42, userMetadata)
            add("e")
            // remove returns true when the item was found and removed.
            assertEquals(true, remove("a"))
            close()
        }
        assertEquals(listOf("c", "e"), open(file).items().toList())
    }

    @Test fun userMetadataOfAnotherSizeKeepsTheItems() {
        val file = tmp.newFile()
        fun open() = StoredCollection(file, Strings(), { "m" }, { m, _, _ -> m }, Strings())
        // The metadata grows and then shrinks between item writes; the items must survive both
        // changes.
        open().apply { add("a", "b"); userMetadata = "longer metadata"; add("c"); userMetadata = "s"; close() }
        open().apply {
            assertEquals("s", userMetadata)
            assertEquals(listOf("a", "b", "c"), items().toList())
            remove("b")
            close()
        }
        assertEquals(listOf("a", "c"), open().items().toList())
    }

    @Test fun positionCountsEachByteReadOnce() {
        // Counting starts at 0; reading 4 of the 10 bytes moves the position to 4.
        val input = PositionInputStream(ByteArray(10).inputStream(), 0)
        input.read(ByteArray(4))
        assertEquals(4L, input.position)
    }

    @Test fun newItemFormatRewritesItems() {
        val file = tmp.newFile()
        open(file).apply { add("x", "y"); close() }
        // Opened only to trigger the upgrade; x and y, stored at version 1, are read back as X and
        // Y.
        open(file, itemVersion = 2).close()
        // The rewrite stores the upgraded items in the new format, so a later reader sees them as they are
        assertEquals(listOf("X", "Y"), open(file, itemVersion = 2).items().toList())
    }

    @Test fun storageVersion1FileIsUpgradedAndStaysReadable() {
        val file = tmp.newFile()
        // Version 1: 64-byte header of storage version, item version and entry count, then the entries
        RandomAccessFile(file, "rw").use { f ->
            f.writeInt(1); f.writeInt(1); f.writeInt(2)
            f.seek(64)
            listOf("p", "q").forEach { item ->
                val bytes = java.io.ByteArrayOutputStream().also { java.io.DataOutputStream(it).writeUTF(item) }.toByteArray()
                // Each entry is a false flag, the byte length of the writeUTF record, then the
                // record itself; for "p" the length is 3, two length bytes plus one.
                f.writeBoolean(false); f.writeInt(bytes.size); f.write(bytes)
            }
        }
        // With user metadata of format 0 nothing else is rewritten, so the header must be current after the upgrade
        val metadataFormat0 = object : StoredCollection.Serializer<Int> {
            override val itemFormatVersion = 0
            override fun writeItem(output: DataOutput, item: Int) = output.writeInt(item)
            override fun readItem(input: DataInput, formatVersion: Int) = input.readInt()
        }
        fun open() = StoredCollection(file, metadataFormat0, { 7 }, { m, _, _ -> m }, Strings())
        open().apply {
            // The version 1 file holds no metadata, so the default 7 is used.
            assertEquals(7, userMetadata)
            assertEquals(listOf("p", "q"), items().toList())
            add("r")
            close()
        }
        // Reopening shows all three items, including the one added after the upgrade.
        assertEquals(listOf("p", "q", "r"), open().items().toList())
    }
}
