/*
 * Keeps a tournament's compositions in an in-memory map keyed by id and mirrors each change into a
 * file-backed StoredCollection. create opens the tournament's own file on the IO dispatcher and
 * builds the repository, whose init loads the stored compositions and starts one IO coroutine.
 * Each mutating method updates the map at once and then queues an IoCommand, which the coroutine
 * applies to the StoredCollection in send order. Once close has been called, addComposition and
 * deleteCompositions throw, and close waits for the queue to drain.
 */
package ixlavik.tournaments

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
import kotlinx.coroutines.withContext
import ixlavik.utils.StoredCollection

class TournamentRepository private constructor(
    private val tournamentDesc: TournamentDescriptor,
    private val storedCollection: StoredCollection<TournamentRepoMetadata, TournamentRepoItem>,
) {
    // Changes are applied to the in-memory state immediately, but the items are actually written
    // asynchronously from a coroutine, which handles the commands in the order they were sent.
    private val compById: MutableMap<Int, StoredComposition>
    private val highestCompId: AtomicInteger
    private val ioCommands: Channel<IoCommand>
    private val ioJob: Job
    @Volatile private var closed: Boolean = false

    // The channel has unlimited capacity, so sending a command never waits for the writes.
    init {
        ioCommands = Channel(Channel.UNLIMITED)
        // Only composition items are kept, and each must carry an id because of the !! calls.
        // Sorting before associateByTo makes the LinkedHashMap iterate in ascending id order.
        compById = storedCollection.items()
            .mapNotNull { (it as? TournamentRepoItem.Composition)?.storedComp }
            .sortedBy { it.id!! }
            .associateByTo(mutableMapOf()) { it.id!! }
        // Starts at the highest id ever handed out (0 when empty), so ids are never reused after
        // a delete, e.g. 7 after a file that held ids up to 6.
        highestCompId = AtomicInteger(storedCollection.userMetadata.maxCompositionId)
        ioJob = CoroutineScope(Dispatchers.IO).launch {
            for (command in ioCommands) {
                when (command) {
                    is IoCommand.WriteNewComp -> {
                        // addComposition sets the id before it queues this command.
                        val compId = command.storedComp.id ?: throw IllegalStateException(
                            "Can't write composition with no id"
                        )
                        val metadata = storedCollection.userMetadata
                        // The stored maximum only ever rises, so after a reload init resumes past
                        // deleted ids. For example, metadata 6 plus a new composition 7 stores 7,
                        // while a later write of id 5 leaves it at 7.
                        if (compId > metadata.maxCompositionId) {
                            storedCollection.userMetadata = metadata.copy(maxCompositionId = compId)
                        }
                        storedCollection.add(command.storedComp.asRepoItem())
                    }
                    is IoCommand.ReplaceComp -> {
                        // Every composition item with this id is removed before the updated one is
                        // added, so no stale copy of the id is left in the file.
                        storedCollection.removeMatching { item ->
                            item is TournamentRepoItem.Composition && item.storedComp.id == command.compId
                        }
                        storedCollection.add(command.updated.asRepoItem())
                    }
                    is IoCommand.DeleteComps -> {
                        storedCollection.removeMatching { item ->
                            item is TournamentRepoItem.Composition &&
                                    command.compIds.contains(item.storedComp.id)
                        }
                    }
                }
            }
        }
    }

    fun close() {
        closed = true
        // The IO coroutine applies the commands already queued, then ends; waiting for it lets the
        // file be opened again with every change in it.
        ioCommands.close()
        // This blocks the calling thread until the IO coroutine has finished the writes that were
        // already queued.
        runBlocking { ioJob.join() }
    }

    /**
     * The result is a live view of the map's values, so later adds and deletes show through it.
     */
    fun getCompositions(): Collection<StoredComposition> = compById.values

    fun addComposition(storedComposition: StoredComposition): Int {
        checkNotClosed()
        // The new id is one above the highest id handed out so far; for example, a highest id of 6
        // gives 7.
        val id = highestCompId.incrementAndGet()
        storedComposition.id = id
        compById[id] = storedComposition
        // With unlimited capacity, trySend does not suspend, so this plain function can queue the
        // write.
        ioCommands.trySend(IoCommand.WriteNewComp(storedComposition))
        return id
    }

    fun updateComposition(id: Int, updated: StoredComposition) {
        // The argument must match the composition's own id. This check runs only when JVM
        // assertions are enabled.
        assert(updated.id == id)
        compById[id] = updated
        ioCommands.trySend(IoCommand.ReplaceComp(id, updated))
    }

    fun deleteCompositions(compositionIds: Set<Int>) {
        checkNotClosed()
        // Removing through the keys view deletes the matching entries; ids that are not present
        // are ignored.
        compById.keys.removeAll(compositionIds)
        ioCommands.trySend(IoCommand.DeleteComps(compositionIds))
    }

    private fun checkNotClosed() {
        check(!closed) { "$this is closed" }
    }

    override fun toString(): String = "TournamentRepository[id=${tournamentDesc.id}]"

    companion object {
        suspend fun create(
            tournamentDesc: TournamentDescriptor,
            tournamentsDirectory: File,
        ): TournamentRepository = withContext(Dispatchers.IO) {
            // Each tournament is stored in its own file, named by its id.
            val file = File(tournamentsDirectory, "${tournamentDesc.id}.dat")
            // The lambda supplies the metadata for a file that has none yet. A new repository
            // therefore starts at 0, and its first composition gets id 1.
            val storage = StoredCollection(
                file,
                TournamentRepoMetadata.Serializer,
                { TournamentRepoMetadata(maxCompositionId = 0) },
                TournamentRepoMetadata.Serializer::upgrade,
                itemSerializer,
            )
            TournamentRepository(tournamentDesc, storage)
        }
    }

    private sealed interface IoCommand {
        data class WriteNewComp(
            val storedComp: StoredComposition,
        ) : IoCommand

        data class ReplaceComp(
            val compId: Int,
            val updated: StoredComposition,
        ) : IoCommand

        data class DeleteComps(
            val compIds: Collection<Int>,
        ) : IoCommand
    }
}

private val itemSerializer = object : StoredCollection.Serializer<TournamentRepoItem> {
    // Written before each item to identify its type
    private val COMP_TYPE_ID = 1

    // The item format version follows the composition serializer's, since compositions are the
    // only item type written.
    override val itemFormatVersion: Int = StoredComposition.Serializer.itemFormatVersion

    override fun readItem(
        input: DataInput,
        formatVersion: Int,
    ): TournamentRepoItem {
        // The type tag is read first and chooses the reader. An unknown tag throws
        // CorruptTournamentRepository instead of reading the following bytes as a composition.
        val typeId = input.readInt()
        return when (typeId) {
            COMP_TYPE_ID -> {
                val storedComp = StoredComposition.Serializer.readItem(input, formatVersion)
                storedComp.asRepoItem()
            }
            else -> throw CorruptTournamentRepository("Bad item type id: $typeId")
        }
    }

    override fun writeItem(
        output: DataOutput,
        item: TournamentRepoItem,
    ) {
        when (item) {
            is TournamentRepoItem.Composition -> {
                // The tag goes before the composition body, which is the layout readItem expects.
                output.writeInt(COMP_TYPE_ID)
                StoredComposition.Serializer.writeItem(output, item.storedComp)
            }
        }
    }
}

/**
 * Wraps a composition as the item type that the stored collection holds.
 */
private fun StoredComposition.asRepoItem(): TournamentRepoItem.Composition = TournamentRepoItem.Composition(this)
