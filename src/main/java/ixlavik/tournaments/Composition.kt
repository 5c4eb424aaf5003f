/*
 * Holds one editable fleet composition of a tournament: a name, a note and an ordered list of ship
 * slots in which null marks an empty slot. All of these are Compose state, so the UI sees changes.
 * Any change to the name, the note, the slot list, or a ship's amount, fit or active flag is
 * written back through the tournament's repository by updateInRepo. Slot edits run inside
 * modifyShipsAndSave, which trims trailing empty slots and saves even when the edit throws.
 * fromStored rebuilds a composition from its stored form.
 */
package ixlavik.tournaments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import eve.data.EveData
import eve.data.types.ShipType
import ixlavik.IxlavikContext
import ixlavik.utils.onSet
import ixlavik.utils.swap
import kotlin.math.max

class Composition(
	val tournament: Tournament,
	val id: Int,
	name: String,
	note: String,
) {
	var deleted by mutableStateOf(false)

	var name by mutableStateOf(name).onSet(::updateInRepo)
	/**
	 * Slot edits end with trailing nulls trimmed, so size reaches only to the last filled slot.
	 * fromStored fills this list directly and does not trim.
	 */
	private val shipList = mutableStateListOf<Ship?>()
	val ships: List<Ship?>
		get() = shipList
	var note by mutableStateOf(note).onSet(::updateInRepo)

	// The argument is ignored; it lets this be used directly as an on-set callback
	@Suppress("UNUSED_PARAMETER")
	internal fun updateInRepo(unused: Any? = Unit) {
		tournament.repository.updateComposition(
			id,
			toStoredComposition(),
		)
	}

	/**
	 * Returns null both for an empty slot and for any index past the end, so callers can treat
	 * out-of-range indices as empty slots.
	 */
	operator fun get(index: Int): Ship? = shipList.getOrNull(index)

	private fun trimNullsFromEnd() {
		while (shipList.isNotEmpty() && shipList.last() == null) {
			shipList.removeLast()
		}
	}

	private fun padEnd(targetSize: Int) {
		while (shipList.size < targetSize) {
			shipList.add(null)
		}
	}

	/**
	 * The finally block trims and saves even if block throws, for example when insert gets an
	 * index beyond size.
	 */
	private inline fun modifyShipsAndSave(block: () -> Unit) {
		try {
			block()
		} finally {
			trimNullsFromEnd()
			updateInRepo()
		}
	}

	/**
	 * Example: set(3, s) on [a] pads the list to [a, null, null, s]. set(1, null) on [a, b] leaves
	 * [a] after trimming.
	 */
	fun set(index: Int, ship: Ship?) = modifyShipsAndSave {
		if (ship != null) {
			require(ship.composition == this) {
				"$ship belongs to a different composition"
			}
			// Setting a ship past the end pads with nulls first; setting null past the end does
			// nothing, since those slots are already implicitly null.
			while (shipList.lastIndex < index) {
				shipList.add(null)
			}
		}

		if (index < shipList.size) shipList[index] = ship
	}

	val size: Int
		get() = shipList.size

	fun insert(index: Int, ship: Ship?) = modifyShipsAndSave {
		shipList.add(index, ship)
	}

	fun removeAt(index: Int) = modifyShipsAndSave {
		if (index < shipList.size) {
			shipList.removeAt(index)
		}
	}

	/**
	 * Padding makes both indices valid, so swap(0, 2) on [a] becomes [null, null, a].
	 */
	fun swap(index1: Int, index2: Int) = modifyShipsAndSave {
		padEnd(max(index1, index2) + 1)
		shipList.swap(index1, index2)
	}

	/**
	 * fromIndex must be below size, or removeAt throws. Padding to toIndex lets an item land past
	 * the end: moving 0 to 3 on [a, b] gives [b, null, null, a].
	 */
	fun move(fromIndex: Int, toIndex: Int) {
		if (fromIndex == toIndex) return

		modifyShipsAndSave {
			val item = shipList.removeAt(fromIndex)
			padEnd(toIndex)
			shipList.add(toIndex, item)
		}
	}

	private fun toStoredComposition(
		id: Int? = this.id,
		name: String = this.name,
	) = StoredComposition(
		id = id,
		name = name,
		ships = shipList.map { it?.let(StoredComposition::StoredCompositionShip) },
		note = note,
	)

	/**
	 * The id is null, so the stored copy is not tied to this composition's id.
	 */
	fun toStoredCompositionDuplicate(name: String) = toStoredComposition(
		id = null,
		name = name,
	)

	class Ship(
		val composition: Composition,
		val shipType: ShipType,
		amount: Int?,
		fitId: Int?,
		active: Boolean,
	) {
		var amount by mutableStateOf(amount).onSet(composition::updateInRepo)
		// An unset amount counts as one ship.
		val amountOrOne: Int
			get() = amount ?: 1

		var fitId by mutableStateOf(fitId).onSet(composition::updateInRepo)
		var active by mutableStateOf(active).onSet(composition::updateInRepo)

		// The copy keeps the same composition, so set accepts it in this composition.
		fun copy() = Ship(composition, shipType, amount, fitId, active)
	}

	companion object {
		fun fromStored(
			tournament: Tournament,
			storedComposition: StoredComposition,
		): Composition {
			val composition = Composition(
				tournament = tournament,
				id = checkNotNull(storedComposition.id) {
					"Stored composition must have an id"
				},
				name = storedComposition.name,
				note = storedComposition.note,
			)

			// Loading fills the list without modifyShipsAndSave, so nothing is written back to the
			// repository here.
			storedComposition.ships.mapTo(
				destination = composition.shipList,
			) { storedShip ->
				shipFromStored(tournament.eveData, composition, storedShip)
			}

			return composition
		}

		private fun shipFromStored(
			eveData: EveData,
			composition: Composition,
			storedShip: StoredComposition.StoredCompositionShip?,
		): Ship? {
			if (storedShip == null) return null
			return Ship(
				composition = composition,
				shipType = eveData.shipType(storedShip.shipTypeId),
				amount = storedShip.amount,
				fitId = storedShip.fitId?.takeIf { fitId ->
					IxlavikContext.fits.handleById(fitId) != null
				},
				active = storedShip.active,
			)
		}
	}
}
