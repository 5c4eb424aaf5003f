package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ixlavik.utils.StoredCollection

/**
 * Manages storage for fits and skill sets.
 *
 * Remember to call [close] when done with this repository to prevent indefinite JVM runtime.
 */
class FittingRepository
private constructor(private val storedCollection: StoredCollection<FitRepoMetadata, FitRepoItem>) {
  private sealed interface IoCommand {
    data class WriteNewFit(val storedFit: StoredFit) : IoCommand

    data class ReplaceFit(val replacedFit: StoredFit, val newFit: StoredFit) : IoCommand

    data class DeleteFits(val fitIds: Collection<Int>) : IoCommand

    data class WriteNewSkillSet(val storedSkillSet: StoredSkillSet) : IoCommand

    data class ReplaceSkillSet(
        val replacedSkillSet: StoredSkillSet,
        val newSkillSet: StoredSkillSet,
    ) : IoCommand

    data class DeleteSkillSets(val skillSetIds: Collection<Int>) : IoCommand
  }

  @Volatile private var closed: Boolean = false

  private val ioCommands = Channel<IoCommand>(capacity = 20)

  private val fitById =
      storedCollection.items().mapNotNull { (it as? FitRepoItem.Fit)?.storedFit }
          .sortedBy { it.id!! }
          .associateByTo(mutableMapOf()) {
            it.id!!
          }

  private val highestFitId = AtomicInteger(storedCollection.userMetadata.maxFitId)

  private val skillSetById =
      storedCollection.items().mapNotNull { (it as? FitRepoItem.SkillSet)?.storedSkillSet }
          .sortedBy { it.id }
          .associateByTo(mutableMapOf()) {
            it.id!!
          }

  private val highestSkillSetId = AtomicInteger(storedCollection.userMetadata.maxSkillSetId)

  val fits: Collection<StoredFit>
    get() = fitById.values

  val skillSets: Collection<StoredSkillSet>
    get() = skillSetById.values

  // Applies the queued commands to the stored collection, one at a time
  private val ioJob =
      CoroutineScope(Dispatchers.IO).launch {
        // Commands are applied in the order they were sent, so a replace or delete always reaches
        // the stored collection after the write it follows; a full channel suspends the sender
        // instead of dropping the command.
        for (command in ioCommands) {
          when (command) {
            is IoCommand.WriteNewFit -> {
              val fitId = checkNotNull(command.storedFit.id) { "Can't write fit with no id" }
              // Only raises the stored maximum, so a fit added with a pre-assigned lower id cannot
              // move the counter backwards on the next load.
              if (fitId > storedCollection.userMetadata.maxFitId) {
                storedCollection.userMetadata = storedCollection.userMetadata.copy(maxFitId = fitId)
              }
              storedCollection.add(command.storedFit.asRepoItem())
            }
            is IoCommand.DeleteFits -> {
              val deletedFitIds = command.fitIds
              storedCollection.removeMatching {
                it is FitRepoItem.Fit && deletedFitIds.contains(it.storedFit.id)
              }
            }
            is IoCommand.ReplaceFit -> {
              // The old item is removed by value and the new one added, so the replaced item must
              // equal what was written earlier for the removal to match.
              storedCollection.remove(command.replacedFit.asRepoItem())
              storedCollection.add(command.newFit.asRepoItem())
            }
            is IoCommand.WriteNewSkillSet -> {
              val skillSetId =
                  checkNotNull(command.storedSkillSet.id) { "Can't write skill set with no id" }
              val metadata = storedCollection.userMetadata
              // Same rule as for fits: the stored maximum only grows, keeping the next session's
              // ids above every written skill set.
              if (skillSetId > metadata.maxSkillSetId) {
                storedCollection.userMetadata = metadata.copy(maxSkillSetId = skillSetId)
              }
              storedCollection.add(command.storedSkillSet.asRepoItem())
            }
            is IoCommand.ReplaceSkillSet -> {
              storedCollection.remove(command.replacedSkillSet.asRepoItem())
              storedCollection.add(command.newSkillSet.asRepoItem())
            }
            is IoCommand.DeleteSkillSets -> {
              val deletedSkillSetIds = command.skillSetIds
              storedCollection.removeMatching {
                it is FitRepoItem.SkillSet && deletedSkillSetIds.contains(it.storedSkillSet.id)
              }
            }
          }
        }
      }

  private fun checkNotClosed() {
    check(!closed) { "FitRepository (${System.identityHashCode(this)}) is closed" }
  }

  /**
   * Gracefully shuts down this repository.
   *
   * See [FittingRepository] doc.
   */
  fun close() {
    // Calling close again does nothing; later calls to methods that check for closure throw
    // IllegalStateException.
    if (closed) return // noop
    closed = true
    // Closing the channel lets no further commands in; the IO coroutine applies the commands
    // already queued and then ends, so nothing sent before close is lost.
    ioCommands.close()
    runBlocking { ioJob.join() }
  }

  /**
   * Assigns an id to a stored fit as necessary, updating [highestFitId] if necessary.
   *
   * This is a lowish-level method useful for assigning ids in advance. If unsure, just call
   * [addFit].
   *
   * @throws IllegalArgumentException if the stored fit already has an id
   * @return the assigned id
   */
  fun assignFitId(fit: StoredFit): Int {
    require(fit.id == null) { "Fit already has an id: ${fit.id}" }
    // Ids start after the highest id recorded in the stored metadata, so a fresh repository hands
    // out 1 first, and ids are never reused after a delete.
    val id = highestFitId.incrementAndGet()
    fit.id = id
    return id
  }

  /**
   * Adds a fit to this repository, returning the fit id.
   *
   * If the fit already has an id, that id is used.
   */
  suspend fun addFit(storedFit: StoredFit): Int {
    checkNotClosed()
    // A fit that already has an id keeps it, and the counter is not raised here; the IO coroutine
    // raises the stored maximum when it writes the fit.
    val id = storedFit.id ?: assignFitId(storedFit)
    // The in-memory map changes before the write is queued, so [fits] reflects the fit even while
    // the disk write is pending.
    fitById[id] = storedFit
    ioCommands.send(IoCommand.WriteNewFit(storedFit))
    return id
  }

  /**
   * Removes [current] from this repository if it exists, and replaces it with [updated]. [updated]
   * must have the same ID as [current].
   */
  suspend fun updateFit(current: StoredFit, updated: StoredFit) {
    val currentFitId = checkNotNull(current.id) { "Specified fit does not have an id" }
    // The replacement must carry the same id, otherwise the map entry and the stored item would no
    // longer match.
    require(updated.id == currentFitId)

    fitById[currentFitId] = updated
    ioCommands.send(IoCommand.ReplaceFit(current, updated))
  }

  /** Succeeds even if some of the fits are missing. */
  suspend fun deleteFits(fits: Collection<StoredFit>) {
    checkNotClosed()
    // Fits with no id were never stored, so they are skipped; an empty set still queues a delete
    // that matches nothing.
    val deletedFitIds = fits.mapNotNullTo(mutableSetOf()) { it.id }
    fitById.keys.removeAll(deletedFitIds)
    ioCommands.send(IoCommand.DeleteFits(deletedFitIds))
  }

  suspend fun addSkillSet(storedSkillSet: StoredSkillSet): Int {
    checkNotClosed()
    // Unlike [addFit], any existing id on the skill set is overwritten with a new one.
    val id = highestSkillSetId.incrementAndGet()
    storedSkillSet.id = id
    skillSetById[id] = storedSkillSet
    ioCommands.send(IoCommand.WriteNewSkillSet(storedSkillSet))
    return id
  }

  suspend fun replaceSkillSet(current: StoredSkillSet, updated: StoredSkillSet) {
    val currentSkillSetId = checkNotNull(current.id) { "Specified skill set does not have an id" }
    require(updated.id == currentSkillSetId)

    skillSetById[currentSkillSetId] = updated
    ioCommands.send(IoCommand.ReplaceSkillSet(current, updated))
  }

  suspend fun deleteSkillSets(skillSets: Collection<StoredSkillSet>) {
    checkNotClosed()
    // Skill sets with no id are skipped, as they were never stored.
    val deletedSkillSetIds = skillSets.mapNotNullTo(mutableSetOf()) { it.id }
    skillSetById.keys.removeAll(deletedSkillSetIds)
    ioCommands.send(IoCommand.DeleteSkillSets(deletedSkillSetIds))
  }

  companion object {
    fun create(file: File): FittingRepository =
        FittingRepository(StoredCollection(
            file,
            FitRepoMetadata.Serializer,
            { FitRepoMetadata(0, 0) },
            FitRepoMetadata.Serializer::upgrade,
            Serializer,
        ))
  }
}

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
