package ixlavik.utils

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.OutputStream

/**
 * A [DataOutputStream] writing into a [ByteArrayOutputStream], which can be reset and written out to another stream.
 */
internal class OutputBuffer(private val buffer: ByteArrayOutputStream) : DataOutputStream(buffer) {
    /**
     * Clears the buffered bytes and the DataOutputStream byte count together, so size() starts
     * again from zero.
     */
    fun reset() {
        buffer.reset()
        written = 0
    }

    /**
     * Copies the buffered bytes without clearing them; call reset() to start over.
     */
    fun writeTo(outputStream: OutputStream) {
        buffer.writeTo(outputStream)
    }
}
