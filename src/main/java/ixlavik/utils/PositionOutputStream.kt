package ixlavik.utils

import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * Allows tracking the current write operation position in the stream.
 */
internal class PositionOutputStream(outputStream: OutputStream, initialPosition: Long) : FilterOutputStream(outputStream) {
    /**
     * The current write operation position in the stream; starts at initialPosition.
     */
    var position: Long = initialPosition
        private set

    override fun write(b: Int) {
        out.write(b)
        position++
    }

    /**
     * Forwards the whole range at once instead of byte by byte. Position advances only after the
     * write returns, so a write that throws leaves it unchanged.
     */
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        position += len
    }
}
