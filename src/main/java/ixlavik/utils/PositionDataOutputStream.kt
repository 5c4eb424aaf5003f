package ixlavik.utils

import java.io.DataOutputStream

/**
 * Allows tracking the current write operation position in the stream.
 */
internal class PositionDataOutputStream(private val outputStream: PositionOutputStream) : DataOutputStream(outputStream) {
    /**
     * The current write operation position in the stream.
     */
    val position: Long
        get() = outputStream.position
}
