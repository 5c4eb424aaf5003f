package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput

import ixlavik.utils.StoredCollection

/**
 * Reads and writes repository items, mapping each repository format version to the fit and skill
 * set format versions it was written with.
 */
private val Serializer = object : StoredCollection.Serializer<FitRepoItem> {

  private val FIT_TYPE_ID = 1
  private val SKILL_SET_TYPE_ID = 2

  // Keys must stay contiguous; the highest key is the version new items are written with, so a
  // format change adds a new entry rather than editing one.
  private val itemFormatVersionsByRepoFormatVersion = mapOf(
    1 to StoredItemFormatVersions(fits = 1, skillSets = null),
    2 to StoredItemFormatVersions(fits = 2, skillSets = null),
    3 to StoredItemFormatVersions(fits = 3, skillSets = null),
    4 to StoredItemFormatVersions(fits = 4, skillSets = null),
    5 to StoredItemFormatVersions(fits = 5, skillSets = 1),
    6 to StoredItemFormatVersions(fits = 6, skillSets = 1),
    7 to StoredItemFormatVersions(fits = 7, skillSets = 1),
    8 to StoredItemFormatVersions(fits = 7, skillSets = 2),
    9 to StoredItemFormatVersions(fits = 8, skillSets = 2),
    10 to StoredItemFormatVersions(fits = 9, skillSets = 2),
    11 to StoredItemFormatVersions(fits = 10, skillSets = 2),
    12 to StoredItemFormatVersions(fits = 11, skillSets = 2),
    13 to StoredItemFormatVersions(fits = 12, skillSets = 2),
    14 to StoredItemFormatVersions(fits = 13, skillSets = 2),
    15 to StoredItemFormatVersions(fits = 14, skillSets = 2),
    16 to StoredItemFormatVersions(fits = 15, skillSets = 2),
    17 to StoredItemFormatVersions(fits = 16, skillSets = 2)
  )

  override val itemFormatVersion = itemFormatVersionsByRepoFormatVersion.keys.max()

  override fun readItem(input: DataInput, formatVersion: Int): FitRepoItem {
    // A version somewhat above the current one was likely written by a newer app
    if (formatVersion in (itemFormatVersion + 1)..(itemFormatVersion + 1000)) {
      throw PossibleAppDowngradeException()
    }
    val itemFormatVersions = itemFormatVersionsByRepoFormatVersion[formatVersion]
      ?: throw CorruptFitRepository("Bad format version: $formatVersion")
    // Repositories before version 5 held only fits and wrote no type id, so none is read here.
    if (itemFormatVersions.skillSets == null) {
      // All items are fits
      val storedFit = StoredFitSerializer.readItem(input, formatVersion = itemFormatVersions.fits)
      return FitRepoItem.Fit(storedFit)
    } else {
      // Fits and skill sets are distinguished by an int type id prepended to the item data
      val typeId = input.readInt()
      return when (typeId) {
        FIT_TYPE_ID -> StoredFitSerializer.readItem(input, itemFormatVersions.fits).asRepoItem()
        SKILL_SET_TYPE_ID -> StoredSkillSetSerializer.readItem(
          input,
          formatVersion = itemFormatVersions.skillSets
        ).asRepoItem()
        else -> throw CorruptFitRepository("Bad item type id: $typeId")
      }
    }
  }

  // Always prepends a type id, since new items are written at the latest format version, which has
  // skill sets.
  override fun writeItem(output: DataOutput, item: FitRepoItem) {
    when (item) {
      is FitRepoItem.Fit -> {
        output.writeInt(FIT_TYPE_ID)
        StoredFitSerializer.writeItem(output, item.storedFit)
      }
      is FitRepoItem.SkillSet -> {
        output.writeInt(SKILL_SET_TYPE_ID)
        StoredSkillSetSerializer.writeItem(output, item.storedSkillSet)
      }
    }
  }

}

private fun StoredFit.asRepoItem() = FitRepoItem.Fit(this)
private fun StoredSkillSet.asRepoItem() = FitRepoItem.SkillSet(this)
