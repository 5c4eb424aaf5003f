/*
 * Stores SSO tokens as the character id as an int, then the name, access token and refresh token
 * as UTF strings; readItem must read them back in that same order.
 */
package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput
import ixlavik.esi.EveSsoTokens
import ixlavik.utils.StoredCollection

object EveSsoTokensSerializer : StoredCollection.Serializer<EveSsoTokens> {
  override val itemFormatVersion = 1

  override fun readItem(input: DataInput, formatVersion: Int) = with(input) {
    EveSsoTokens(readInt(), readUTF(), readUTF(), readUTF())
  }

  override fun writeItem(output: DataOutput, item: EveSsoTokens) = with(output) {
    writeInt(item.characterId)
    writeUTF(item.characterName)
    writeUTF(item.accessToken)
    writeUTF(item.refreshToken)
  }
}
