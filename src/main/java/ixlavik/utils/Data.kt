package ixlavik.utils

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Reads binary data (big-endian) from [input]. */
fun data(input: InputStream) = DataInputStream(input)

/** Writes binary data (big-endian) to [output]. */
fun data(output: OutputStream) = DataOutputStream(output)
