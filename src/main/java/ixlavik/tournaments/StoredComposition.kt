package ixlavik.tournaments

import java.io.DataInput
import java.io.DataOutput
import ixlavik.storage.readEveId
import ixlavik.storage.readOptionalInt
import ixlavik.storage.writeEveId
import ixlavik.storage.writeOptionalInt
import ixlavik.utils.StoredCollection

/** A composition as the repository keeps it; null ships are empty slots. */
class StoredComposition(
	id: Int?,
	val name: String,
	val ships: List<StoredCompositionShip?>,
	val note: String,
) {
	/**
	 * The id may be assigned once, by the repository, when it is still null.
	 */
	var id = id
		set(value) {
			// Setting a second id after a non-null one throws IllegalArgumentException, even with
			// the same value.
			require(field == null) { "Composition $name already has an id" }
			field = value
		}

	class StoredCompositionShip(
		val shipTypeId: Int,
		val amount: Int?,
		val fitId: Int?,
		val active: Boolean,
	) {
		/**
		 * Copies a composition ship, keeping only its ship type's id.
		 */
		constructor(ship: Composition.Ship) : this(ship.shipType.itemId, ship.amount, ship.fitId, ship.active)
	}

	/**
	 * Writes the id, name, note and the ships, each after a presence flag.
	 */
	object Serializer : StoredCollection.Serializer<StoredComposition> {
		override val itemFormatVersion = 1

		/**
		 * The arguments are read in the order written, id, name, note, then ships, as writeItem
		 * writes them.
		 */
		override fun readItem(input: DataInput, formatVersion: Int) = StoredComposition(
			id = input.readInt(),
			name = input.readUTF(),
			note = input.readUTF(),
			ships = List(input.readInt()) {
				// A false flag marks an empty slot with nothing written after it.
				if (!input.readBoolean()) null
				else StoredCompositionShip(input.readEveId(), input.readOptionalInt(), input.readOptionalInt(), input.readBoolean())
			},
		)

		override fun writeItem(output: DataOutput, item: StoredComposition) {
			// A composition must have an id before it is written; otherwise this throws
			// IllegalStateException.
			output.writeInt(checkNotNull(item.id) { "Can't write composition with no id" })
			output.writeUTF(item.name)
			output.writeUTF(item.note)
			output.writeInt(item.ships.size)
			for (ship in item.ships) {
				output.writeBoolean(ship != null)
				if (ship == null) continue
				output.writeEveId(ship.shipTypeId)
				output.writeOptionalInt(ship.amount)
				output.writeOptionalInt(ship.fitId)
				output.writeBoolean(ship.active)
			}
		}
	}
}
