package ixlavik.tournaments

import java.io.DataInput
import java.io.DataOutput
import ixlavik.utils.StoredCollection

/**
 * The highest composition id ever handed out by the repository, so ids are never reused.
 */
data class TournamentRepoMetadata(val maxCompositionId: Int) {
	/**
	 * Writes a fixed size, as the metadata is rewritten in place.
	 */
	object Serializer : StoredCollection.Serializer<TournamentRepoMetadata> {
		override val itemFormatVersion = 1

		// Version 0 (a collection from before metadata existed) has nothing to read
		override fun readItem(input: DataInput, formatVersion: Int) =
			TournamentRepoMetadata(if (formatVersion == 0) 0 else input.readInt())

		/**
		 * Always one int, 4 bytes, keeping the record's size fixed for in-place rewriting.
		 */
		override fun writeItem(output: DataOutput, item: TournamentRepoMetadata) {
			output.writeInt(item.maxCompositionId)
		}

		/** Raises the maximum to the ids of the stored compositions. */
		fun upgrade(old: TournamentRepoMetadata, fromVersion: Int, items: Sequence<TournamentRepoItem>) =
			TournamentRepoMetadata(maxOf(old.maxCompositionId,
				items.maxOfOrNull { (it as? TournamentRepoItem.Composition)?.storedComp?.id ?: 0 } ?: 0))
	}
}
