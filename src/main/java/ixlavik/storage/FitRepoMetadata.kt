package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput
import ixlavik.utils.StoredCollection

/**
 * The highest fit and skill set ids ever handed out by the repository, so ids are never reused.
 */
data class FitRepoMetadata(val maxFitId: Int, val maxSkillSetId: Int) {
  /**
   * Writes a fixed size, as the metadata is rewritten in place.
   */
  object Serializer : StoredCollection.Serializer<FitRepoMetadata> {
    /**
     * The serializer reads version 0 as empty metadata.
     */
    override val itemFormatVersion = 1

    // Version 0 (a collection from before metadata existed) has nothing to read
    override fun readItem(input: DataInput, formatVersion: Int) =
      if (formatVersion == 0) FitRepoMetadata(0, 0) else FitRepoMetadata(input.readInt(), input.readInt())

    /**
     * Always two ints, 8 bytes, so rewriting in place never changes the record's size.
     */
    override fun writeItem(output: DataOutput, item: FitRepoMetadata) {
      output.writeInt(item.maxFitId)
      output.writeInt(item.maxSkillSetId)
    }

    /** Raises the maximums to the ids of the stored items. */
    fun upgrade(old: FitRepoMetadata, fromVersion: Int, items: Sequence<FitRepoItem>) = FitRepoMetadata(
      maxOf(old.maxFitId, items.maxOfOrNull { (it as? FitRepoItem.Fit)?.storedFit?.id ?: 0 } ?: 0),
      maxOf(old.maxSkillSetId, items.maxOfOrNull { (it as? FitRepoItem.SkillSet)?.storedSkillSet?.id ?: 0 } ?: 0)
    )
  }
}
