package ixlavik.utils

import java.io.FilterInputStream
import java.io.InputStream

/**
 * Allows tracking the current read operation position in the stream.
 */
internal class PositionInputStream(inputStream: InputStream, initialPosition: Long) : FilterInputStream(inputStream) {
    /**
     * The current read operation position in the stream.
     */
    var position: Long = initialPosition
        /**
         * Starts at initialPosition, not zero, so offsets stay absolute when the stream is opened
         * mid-file.
         */
        private set

    override fun read(): Int {
        val result = super.read()
        // End of stream (-1) consumes nothing, so the position stays unchanged.
        if (result != -1)
            position++
        return result
    }

    override fun read(b: ByteArray): Int {
        // Read from the wrapped stream: the inherited read(b) calls read(b, off, len) above, which
        // would advance the position a second time.
        val result = `in`.read(b)
        // Only positive counts advance the position; -1 at end of stream would otherwise move it
        // backwards.
        if (result > 0)
            position += result
        return result
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val result = super.read(b, off, len)
        if (result > 0)
            position += result
        return result
    }

    override fun skip(n: Long): Long {
        val result = super.skip(n)
        // Adds the count actually skipped, which may be less than n.
        position += result
        return result
    }
}
