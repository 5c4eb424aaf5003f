package ixlavik.formats

import eve.data.EveData
import eve.data.ModuleSlotType
import eve.data.types.ChargeType
import eve.data.types.ModuleType
import eve.data.types.SubsystemType
import eve.data.utils.ValueByEnum
import ixlavik.fits.defaultStoredTacticalMode
import ixlavik.fits.defaultSubsystems
import ixlavik.storage.StoredFit
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.io.Source
import kotlinx.io.asInputStream
import org.w3c.dom.Element

/**
 * The module slots of the game client's fittings XML, e.g. "hi slot 0" or "rig slot 2".
 */
private val ModuleSlotRegex = Regex("(hi|med|low|rig) slot (\\d+)")

/**
 * Has a key for each name in ModuleSlotRegex's first group, so getValue on a match can't fail.
 */
private val SlotTypeByXmlRackName = mapOf(
	"hi" to ModuleSlotType.HIGH,
	"med" to ModuleSlotType.MEDIUM,
	"low" to ModuleSlotType.LOW,
	"rig" to ModuleSlotType.RIG,
)

/**
 * Loads the fits of a file in the game client's fittings XML layout:
 * `<fittings><fitting name=…><shipType value=…/><hardware slot=… type=… qty=…/>…</fitting>…</fittings>`.
 *
 * Items are given by type name. Modules go in their rack and slot; a charge given in a module's
 * slot is loaded into that module; "drone bay" and "cargo" items take their quantity. Items that
 * aren't known are left out. A fit that can't be read, such as one of an unknown ship type, goes to
 * [FitsImportResult.unsuccessful] with the reason.
 */
fun loadFitsFromXml(eveData: EveData, source: Source): FitsImportResult {
	// A malformed document throws here, before any fit is read, and no result is returned.
	val document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source.asInputStream())
	val fittings = document.getElementsByTagName("fitting")
	val fits = mutableListOf<StoredFit>()
	val unsuccessful = mutableListOf<UnloadedFit>()
	for (i in 0 until fittings.length) {
		// The cast holds because getElementsByTagName only returns elements.
		val fitting = fittings.item(i) as Element
		val name = fitting.getAttribute("name")
		// A fitting without a shipType element gets an empty ship type name.
		val shipTypeName = (fitting.getElementsByTagName("shipType").item(0) as Element?)?.getAttribute("value") ?: ""
		// A fitting that throws is recorded with its message, and the loop goes on, so one bad fit
		// doesn't stop the others.
		runCatching { fitFromXml(eveData, fitting, name, shipTypeName) }
			.onSuccess { fits += it }
			.onFailure { unsuccessful += UnloadedFit(name, shipTypeName, it.message ?: it.toString()) }
	}

	// totalFitsCount counts every fitting element, whether it loaded or not.
	return FitsImportResult(totalFitsCount = fittings.length, fits = fits, unsuccessful = unsuccessful)
}

private fun fitFromXml(eveData: EveData, fitting: Element, name: String, shipTypeName: String): StoredFit {
	val shipType = eveData.shipTypeOrNull(shipTypeName)
		?: throw IllegalArgumentException("Unknown ship type: $shipTypeName")

	// Keyed by rack and slot index as numbered in the file; a later entry for the same slot
	// replaces an earlier one.
	val moduleBySlot = mutableMapOf<Pair<ModuleSlotType, Int>, ModuleType>()
	val chargeBySlot = mutableMapOf<Pair<ModuleSlotType, Int>, ChargeType>()
	val subsystemByKind = mutableMapOf<SubsystemType.Kind, SubsystemType>()
	val drones = mutableListOf<StoredFit.StoredDroneGroup>()
	val cargo = mutableListOf<StoredFit.StoredCargoItem>()

	val hardware = fitting.getElementsByTagName("hardware")
	for (i in 0 until hardware.length) {
		val item = hardware.item(i) as Element
		val slot = item.getAttribute("slot")
		val typeName = item.getAttribute("type")
		// A missing or non-numeric qty counts as 1.
		val amount = item.getAttribute("qty").toIntOrNull() ?: 1
		when {
			// As in the EFT import, only the first drone group is active
			slot == "drone bay" -> eveData.droneTypeOrNull(typeName)?.let {
				drones += StoredFit.StoredDroneGroup(it.itemId, amount, active = drones.isEmpty(), mutation = null)
			}
			slot == "cargo" -> eveData.cargoItemTypeOrNull(typeName)?.let {
				cargo += StoredFit.StoredCargoItem(it.itemId, amount)
			}
			slot.startsWith("subsystem slot") -> eveData.subsystemTypeOrNull(typeName)?.let {
				// A later subsystem of the same kind replaces an earlier one.
				subsystemByKind[it.kind] = it
			}
			else -> ModuleSlotRegex.matchEntire(slot)?.destructured?.let { (rackName, index) ->
				val key = SlotTypeByXmlRackName.getValue(rackName) to index.toInt()
				// Both lookups run on every name, so a charge listed in a slot lands in
				// chargeBySlot under that slot's key.
				eveData.moduleTypeOrNull(typeName)?.let { moduleBySlot[key] = it }
				eveData.chargeTypeOrNull(typeName)?.let { chargeBySlot[key] = it }
			}
		}
	}

	// Each rack reaches up to its last fitted slot
	fun rack(slotType: ModuleSlotType): List<StoredFit.StoredModule?> {
		// E.g. modules at hi slots 0 and 3 give a high rack of 4, with slots 1 and 2 null. A rack
		// without modules is empty.
		val size = moduleBySlot.keys.filter { it.first == slotType }.maxOfOrNull { it.second + 1 } ?: 0
		return List(size) { index ->
			val moduleType = moduleBySlot[slotType to index] ?: return@List null
			with(eveData) {
				StoredFit.StoredModule(
					itemId = moduleType.itemId,
					state = moduleType.importedState(),
					chargeId = chargeBySlot[slotType to index]?.itemId,
					mutation = null,
					extraAttributes = moduleType.importedExtraAttributes(),
				)
			}
		}
	}

	// Kinds missing from the file get the ship's default subsystems
	val subsystems = if (shipType.usesSubsystems) {
		val defaultSubsystemByKind = defaultSubsystems(eveData, shipType)
		// One entry per kind, in Kind.values() order.
		ValueByEnum<SubsystemType.Kind, StoredFit.StoredSubsystem>(
			SubsystemType.Kind.values().map {
				StoredFit.StoredSubsystem(subsystemByKind[it] ?: defaultSubsystemByKind[it])
			}.toTypedArray()
		)
	} else null

	// The tactical mode is always the ship's default, and implants and boosters start empty, since
	// the file gives none.
	return StoredFit.new(
		name = name,
		shipType = shipType,
		tacticalMode = defaultStoredTacticalMode(eveData, shipType),
		subsystems = subsystems,
		highSlotRack = rack(ModuleSlotType.HIGH),
		medSlotRack = rack(ModuleSlotType.MEDIUM),
		lowSlotRack = rack(ModuleSlotType.LOW),
		rigs = rack(ModuleSlotType.RIG),
		droneGroups = drones,
		cargoItems = cargo,
		implants = emptyList(),
		boosters = emptyList(),
	)
}
