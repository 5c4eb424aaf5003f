package ixlavik.utils

import java.io.DataInputStream

/**
 * Allows tracking the current read operation position in the stream.
 */
internal class PositionDataInputStream(private val inputStream: PositionInputStream) : DataInputStream(inputStream) {
    /**
     * The current read operation position in the stream.
     */
    val position: Long
        get() = inputStream.position
}
