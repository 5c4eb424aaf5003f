/*
 * Writes and reads a stored skill set in a fixed field order: id, name, optional SSO tokens, last
 * update time, then the skill count and id/level pairs. The skill set's own format version comes
 * from the caller and only decides whether the token block carries its own version number.
 */
package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput

import ixlavik.esi.EveSsoTokens
import ixlavik.utils.StoredCollection

object StoredSkillSetSerializer : StoredCollection.Serializer<StoredSkillSet> {
  /**
   * Should never be used. Format version of an item is determined by the parent repository serializer.
   */
  override val itemFormatVersion
    get() = error("StoredSkillSet format version is determined by the FitRepoItem serializer")

  private fun DataOutput.writeOptionalSsoTokens(eveSsoTokens: EveSsoTokens?) {
    writeBoolean(eveSsoTokens != null)
    eveSsoTokens?.let {
      // The tokens' format version is written ahead of them, so readItem can pass it to the token
      // reader.
      writeInt(EveSsoTokensSerializer.itemFormatVersion)
      EveSsoTokensSerializer.writeItem(this, it)
    }
  }

  private fun DataInput.readOptionalSsoTokens(formatVersion: Int): EveSsoTokens? {
    if (!readBoolean()) return null
    // Version 1 has no explicit version tag for the value
    val eveSsoTokensFormatVersion = if (formatVersion == 1) 1 else readInt()
    return EveSsoTokensSerializer.readItem(this, formatVersion = eveSsoTokensFormatVersion)
  }

  override fun readItem(input: DataInput, formatVersion: Int): StoredSkillSet {
    return with(input) {
      val id = readInt()
      val name = readUTF()
      val eveSsoTokens = readOptionalSsoTokens(formatVersion)
      // Negative values come back as null, matching the -1 written for a missing time.
      val lastUpdateTimeUtcMillis = readLong().takeIf { it >= 0 }
      // Read as an unsigned 16-bit count, so at most 65535 skills round-trip.
      val skillCount = readUnsignedShort()
      val levelBySkillId = buildMap {
        repeat(skillCount) {
          val skillId = readInt()
          val level = readUnsignedByte()
          put(skillId, level)
        }
      }
      StoredSkillSet(id, name, levelBySkillId, eveSsoTokens, lastUpdateTimeUtcMillis)
    }
  }

  override fun writeItem(output: DataOutput, item: StoredSkillSet): Unit = with(output) {
    writeInt(requireNotNull(item.id) { "Can't write skill set without an id" })
    writeUTF(item.name)
    writeOptionalSsoTokens(item.ssoTokens)
    writeLong(item.lastUpdateTimeUtcMillis ?: -1L)
    writeShort(item.levelBySkillId.size)
    item.levelBySkillId.entries.forEach { (skillId, level) ->
      writeInt(skillId)
      // Only the low eight bits of each level are written, and readUnsignedByte returns them as
      // 0..255.
      writeByte(level)
    }
  }
}
