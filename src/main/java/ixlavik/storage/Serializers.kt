/*
 * Paired DataInput and DataOutput helpers. Optional ids and ints are written as a presence
 * boolean, followed by the value only when it is non-null, so each read must mirror its write
 * exactly.
 */
package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput

fun DataInput.readEveId(): Int = readInt()

fun DataInput.readOptionalEveId(): Int? = if (readBoolean()) readEveId() else null

fun DataOutput.writeEveId(itemId: Int) {
  writeInt(itemId)
}

fun DataOutput.writeOptionalEveId(itemId: Int?) {
  writeBoolean(itemId != null)
  itemId?.let { writeEveId(it) }
}

fun DataInput.readOptionalInt(): Int? = if (readBoolean()) readInt() else null

fun DataOutput.writeOptionalInt(value: Int?) {
  writeBoolean(value != null)
  value?.let { writeInt(it) }
}

// A missing security status is stored as NaN
fun DataInput.readOptionalSecurityStatus(): Float? = readFloat().takeUnless { it.isNaN() }

/**
 * Always writes four bytes. Null becomes NaN, which readOptionalSecurityStatus turns back into
 * null.
 */
fun DataOutput.writeOptionalSecurityStatus(value: Float?) {
  writeFloat(value ?: Float.NaN)
}
