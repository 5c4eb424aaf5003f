/*
 * Converts a stored fit to and from EFT text. Export writes the header "[Ship, Fit name]", then
 * the low, medium, high and rig racks, subsystems, drones, implants, boosters and cargo, and ends
 * with numbered mutation descriptions; each mutated item carries a " [n]" marker pointing at its
 * description. Import puts every line in one deque and runs one reader per section in that same
 * order; each reader removes lines and uses addFirst to push back the first line it cannot use, so
 * the next reader sees it. A MutationCount shared by the rack and drone readers tracks which
 * marker number comes next, and markers are matched to the descriptions read at the end by
 * zero-based index.
 */
package ixlavik.formats

import eve.data.EveData
import eve.data.EveItemType
import eve.data.ModuleSlotType
import eve.data.types.ShipType
import eve.data.types.SubsystemType
import eve.data.utils.ValueByEnum
import ixlavik.fits.defaultStoredTacticalMode
import ixlavik.fits.defaultSubsystems
import ixlavik.fitting.items.Module.State as ModuleState
import ixlavik.storage.StoredFit
import java.io.BufferedReader

/**
 * Export writes this after the module and charge, before any mutation marker; import strips the
 * marker first and then this suffix (case-insensitive), so the two must keep that order.
 */
private const val OfflineMarker = " /offline"

/**
 * The number of mutation markers read so far, shared by the readers of the racks and the drones.
 */
private class MutationCount(var value: Int = 0)

/**
 * Writes blank lines between sections and then removes the trailing ones. Options can drop
 * charges, mutations, implants, boosters and cargo, but the racks, subsystems and drones are
 * always written.
 */
context(eveData: EveData)
fun StoredFit.toEft(options: EftExportOptions = EftExportOptions.IncludeAll): String {
	val fit = this
	/**
	 * Holds descriptors in the order their items are written, so an item's marker is its one-based
	 * position in this list.
	 */
	val mutations = mutableListOf<EftMutationDescriptor>()

	val sb = StringBuilder().apply {
		val shipType = eveData.shipType(fit.shipTypeId)
		append("[${shipType.name}, ${fit.name}]").appendLine()
		appendLine()

		fun addDrones(drones:Collection<StoredFit.StoredDroneGroup>) {
			for (drone in drones) {
				val droneType = eveData.droneType(drone.itemId)
				append("${droneType.name} x${drone.size}")
				if (options.mutatedAttributes && drone.mutation != null) {
					mutations.add(mutationDescriptor(eveData, drone))
					// The marker is the list size after the add, so the first mutated item gets
					// [1], the second [2], and so on.
					append(" [${mutations.size}]")
				}

				appendLine()
			}

			// A blank line follows the drone section only when it has drones.
			if (drones.isNotEmpty())
				appendLine()
		}

		// Null slots are written as the rack's empty-slot line so import can restore them in
		// place; a blank line follows every rack, even an empty one.
		fun addModules(rack:ModuleSlotType, mods:List<StoredFit.StoredModule?>) {
			for (mod in mods) {
				if (mod == null) {
					appendLine(rack.emptySlot())
					continue
				}

				val modType = eveData.moduleType(mod.itemId)

				append(modType.name)
				if (options.loadedCharges) {
					// The charge is written only when loadedCharges is set and the module has a
					// chargeId.
					val charge = mod.chargeId?.let(eveData::chargeType)
					if (charge != null) {
						append(", ")
						append(charge.name)
					}
				}

				if (mod.state == ModuleState.OFFLINE) {
					append(OfflineMarker)
				}

				if (options.mutatedAttributes && mod.mutation != null) {
					mutations.add(mutationDescriptor(eveData, mod))
					append(" [${mutations.size}]")
				}

				appendLine()
			}

			appendLine()
		}

		// fitFromEft reads the racks in this same order: low, medium, high, rig.
		addModules(ModuleSlotType.LOW, fit.lowSlotRack)
		addModules(ModuleSlotType.MEDIUM, fit.medSlotRack)
		addModules(ModuleSlotType.HIGH, fit.highSlotRack)
		addModules(ModuleSlotType.RIG, fit.rigs)

		// Writes nothing for a null map; otherwise writes one line per Kind in enum order, reading
		// subsystems[kind] for every kind.
		fun addSubsystems(subsystems: ValueByEnum<SubsystemType.Kind, StoredFit.StoredSubsystem>?) {
			subsystems ?: return

			for (kind in SubsystemType.Kind.values()) {
				val subsystemType = eveData.subsystemType(subsystems[kind].itemId)
				appendLine(subsystemType.name)
			}

			appendLine()
		}

		addSubsystems(fit.subsystems)
		// This blank line is written even without subsystems, so the rig rack and the drones are
		// always separated by two blank lines.
		appendLine()
		addDrones(fit.droneGroups)

		if (options.implants) {
			for (implant in fit.implants) {
				val implantType = eveData.implantTypes[implant.itemId]
				appendLine(implantType.name)
			}

			if (fit.implants.isNotEmpty())
				appendLine()
		}

		if (options.boosters) {
			for (booster in fit.boosters) {
				val boosterType = eveData.boosterType(booster.itemId)
				appendLine(boosterType.name)
			}

			if (fit.boosters.isNotEmpty())
				appendLine()
		}

		if (options.cargo) {
			for (cargoItem in fit.cargoItems) {
				val itemType = eveData.cargoItemType(cargoItem.itemId)
				appendLine("${itemType.name} x${cargoItem.amount}")
			}

			if (fit.cargoItems.isNotEmpty())
				appendLine()
		}

		// Each description is "[n] " followed by the descriptor's text, numbered from 1 in list
		// order; readMutations expects the same "[n] " prefix on the first of three non-blank
		// lines.
		fun addMutatedItemDescriptions(mutations:List<EftMutationDescriptor>) {
			if (mutations.isEmpty())
				return

			appendLine()
			for ((i, m) in mutations.withIndex()) {
				append("[${i + 1}] ")
				append(m.toString())
				appendLine()
			}
		}

		if (options.mutatedAttributes) {
			addMutatedItemDescriptions(mutations)
		}
	}

	/**
	 * trimEnd removes the blank lines left behind by the last written section.
	 */
	return sb.toString().trimEnd()
}

/**
 * Used both to write empty slots and, compared case-insensitively, to recognise them on import.
 */
fun ModuleSlotType.emptySlot() = when (this) {
	ModuleSlotType.HIGH -> "[Empty High slot]"
	ModuleSlotType.MEDIUM -> "[Empty Med slot]"
	ModuleSlotType.LOW -> "[Empty Low slot]"
	ModuleSlotType.RIG -> "[Empty Rig slot]"
}

/**
 * Loads a fit from EFT format; returns null if the text can't be parsed.
 */
fun fitFromEft(eveData: EveData, text:String): StoredFit? =
	BufferedReader(text.reader()).use {
		// Readers consume lines from the front and use addFirst to return a line that belongs to a
		// later section.
		val lines = ArrayDeque(it.lineSequence().toList())
		// Shared across all racks and the drones, so markers are expected in document order: [1],
		// then [2], and so on.
		val mutationCount = MutationCount()

		// Any exception, such as an unknown ship or a header without ", ", makes the whole import
		// return null.
		runCatching {
			val (shipType, fitName) = readShipTypeAndFitName(lines, eveData)

			fun parseLoadout(slot: ModuleSlotType, expect: Int?) = readModuleRack(lines, mutationCount, eveData, slot, expect)

			with(shipType.fitting.slots) {
				val usesSubsystems = shipType.usesSubsystems
				// For subsystem ships the expected size is null, so readModuleRack uses the slot
				// type's maxSlotCount as the rack limit.
				val lows = parseLoadout(ModuleSlotType.LOW, if (usesSubsystems) null else low)
				val mids = parseLoadout(ModuleSlotType.MEDIUM, if (usesSubsystems) null else med)
				val highs = parseLoadout(ModuleSlotType.HIGH, if (usesSubsystems) null else high)
				val rigs = parseLoadout(ModuleSlotType.RIG, rig)
				val subsystems = if (shipType.usesSubsystems) readSubsystems(lines, eveData, shipType) else null
				val drones = readDrones(lines, mutationCount, eveData)
				val implants = readImplants(lines, eveData)
				val boosters = readBoosters(lines, eveData)
				val cargo = readCargoItems(lines, eveData)

				// Descriptions come last; a marker [n] was stored as index n - 1 into this list.
				val mutations = readMutations(lines)

				// Rigs get no mutation list, so a marker on a rig is ignored, although its number
				// was still counted.
				StoredFit.new(
					name = fitName,
					shipType = shipType,
					tacticalMode = defaultStoredTacticalMode(eveData, shipType),
					subsystems = subsystems,
					highSlotRack = highs.toStoredModules(eveData, mutations),
					medSlotRack = mids.toStoredModules(eveData, mutations),
					lowSlotRack = lows.toStoredModules(eveData, mutations),
					rigs = rigs.toStoredModules(eveData, null),
					droneGroups = drones.toStoredDrones(eveData, mutations),
					cargoItems = cargo,
					implants = implants,
					boosters = boosters,
				)
			}
		}.getOrNull()
	}

/**
 * Reads groups of three non-blank lines until a group is short, lacks the expected "[n] " prefix,
 * or fails to parse; that group's lines are already removed. Returns null rather than an empty
 * list when nothing is found.
 */
private fun readMutations(lines: ArrayDeque<String>): List<EftMutationDescriptor>? {
	val mutations = mutableListOf<EftMutationDescriptor>()

	while(true) {
		// Each description consists of the next 3 non-blank lines
		val descriptionLines = buildList {
			while(lines.isNotEmpty() && size < 3) {
				val line = lines.removeFirst()
				if (line.isBlank()) continue
				add(line)
			}
		}

		if (descriptionLines.size != 3) break
		// For example, when one description has already been read, the next must start with "[2]
		// ".
		val prefix = "[${mutations.size + 1}] "
		if (!descriptionLines[0].startsWith(prefix)) break
		// The base type name keeps its "[n] " prefix; only the mutaplasmid name and attributes are
		// used later.
		val mutation = toEftMutationDescriptor(descriptionLines) ?: break

		mutations += mutation
	}

	return mutations.ifEmpty { null }
}

/**
 * Returns the module unchanged if the mutaplasmid name is unknown; attribute names not found in
 * eveData are dropped. All other fields are copied into the new module.
 */
private fun mutatedModuleWith(
	module: StoredFit.StoredModule,
	eveData: EveData,
	mutationDesc: EftMutationDescriptor,
): StoredFit.StoredModule {
	val mutaplasmid = eveData.mutaplasmidOrNull(mutationDesc.mutaplasmidName)
		?: return module

	val mutation = StoredFit.StoredMutation(
		mutaplasmidId = mutaplasmid.id,
		attributeIdsAndValues = mutationDesc.attributeNamesAndValues.mapNotNull { (attrName, value) ->
			val attr = eveData.attributes[attrName] ?: return@mapNotNull null
			attr.id to value
		}
	)

	return StoredFit.StoredModule(
		itemId = module.itemId,
		enabled = module.enabled,
		state = module.state,
		chargeId = module.chargeId,
		mutation = mutation,
		extraAttributes = module.extraAttributes,
	)
}

/**
 * Works like mutatedModuleWith: an unknown mutaplasmid leaves the group unchanged, and unknown
 * attribute names are dropped.
 */
private fun mutatedDroneGroupWith(
	droneGroup: StoredFit.StoredDroneGroup,
	eveData: EveData,
	mutationDesc: EftMutationDescriptor,
): StoredFit.StoredDroneGroup {
	val mutaplasmid = eveData.mutaplasmidOrNull(mutationDesc.mutaplasmidName)
		?: return droneGroup

	val mutation = StoredFit.StoredMutation(
		mutaplasmidId = mutaplasmid.id,
		attributeIdsAndValues = mutationDesc.attributeNamesAndValues.mapNotNull { (attrName, value) ->
			val attr = eveData.attributes[attrName] ?: return@mapNotNull null
			attr.id to value
		}
	)

	return StoredFit.StoredDroneGroup(
		itemId = droneGroup.itemId,
		size = droneGroup.size,
		active = droneGroup.active,
		mutation = mutation,
	)
}

/**
 * Empty slots stay null. A module is left unmutated when it has no marker, when there are no
 * descriptions, or when its index is past the end of the list.
 */
private fun List<PossiblyMutated<StoredFit.StoredModule>?>.toStoredModules(
	eveData: EveData,
	mutations: List<EftMutationDescriptor>?
): List<StoredFit.StoredModule?> =
	map { possiblyMutated ->
		val (mod, mutationIndex) = possiblyMutated ?: return@map null
		var result = mod
		if (mutationIndex != null && mutations != null) {
			val mutationDesc = mutations.getOrNull(mutationIndex)
			if (mutationDesc != null) {
				result = mutatedModuleWith(result, eveData, mutationDesc)
			}
		}

		result
	}

private fun List<PossiblyMutated<StoredFit.StoredDroneGroup>>.toStoredDrones(
	eveData: EveData,
	mutations: List<EftMutationDescriptor>?
): List<StoredFit.StoredDroneGroup> =
	map { (group, mutationIndex) ->
		var result = group
		if (mutationIndex != null && mutations != null) {
			val mutationDesc = mutations.getOrNull(mutationIndex)
			if (mutationDesc != null) {
				result = mutatedDroneGroupWith(result, eveData, mutationDesc)
			}
		}

		result
	}

/**
 * Reads "Name xN" lines. The name is the text before the space that precedes the last 'x', so
 * "Paste x100" yields "Paste" and 100; a line without 'x', with a non-integer amount, or with an
 * unknown name is pushed back and ends the section.
 */
private fun readCargoItems(lines: ArrayDeque<String>, eveData: EveData): List<StoredFit.StoredCargoItem> {
	val cargoItems = mutableListOf<StoredFit.StoredCargoItem>()

	while (lines.isNotEmpty()) {
		val line = lines.removeFirst()
		if (line.isBlank()) continue

		val x = line.lastIndexOf('x')
		if (x == -1) {
			lines.addFirst(line)
			break
		}

		val amount = line.substring(x + 1).toIntOrNull()
		val cargoItemType = eveData.cargoItemTypeOrNull(line.take(x - 1))
		if (amount == null || cargoItemType == null) {
			lines.addFirst(line)
			break
		}

		cargoItems.add(StoredFit.StoredCargoItem(cargoItemType.itemId, amount))
	}

	return cargoItems
}

/**
 * Every non-blank line must be an exact booster name; the first one that isn't is pushed back.
 * Boosters are stored enabled, with no side effects active.
 */
private fun readBoosters(lines: ArrayDeque<String>, eveData: EveData): List<StoredFit.StoredBooster> {
	val boosters = mutableListOf<StoredFit.StoredBooster>()

	while (lines.isNotEmpty()) {
		val line = lines.removeFirst()
		if (line.isBlank()) continue

		val boosterType = eveData.boosterTypeOrNull(line)
		if (boosterType == null) {
			lines.addFirst(line)
			break
		}

		boosters.add(StoredFit.StoredBooster(boosterType.itemId, enabled = true, activeSideEffectPenalizedAttributeIds = emptyList()))
	}

	return boosters
}

/**
 * Same scheme as readBoosters: an exact implant name per line, stored enabled; the first unknown
 * line is pushed back.
 */
private fun readImplants(lines: ArrayDeque<String>, eveData: EveData): List<StoredFit.StoredImplant> {
	val implants = mutableListOf<StoredFit.StoredImplant>()

	while (lines.isNotEmpty()) {
		val line = lines.removeFirst()
		if (line.isBlank()) continue

		val implantType = eveData.implantTypes.getOrNull(line)
		if (implantType == null) {
			lines.addFirst(line)
			break
		}

		implants.add(StoredFit.StoredImplant(implantType.itemId, enabled = true))
	}

	return implants
}

/**
 * Only the first group read is marked active. The shared counter advances only when a group with a
 * marker is accepted.
 */
private fun readDrones(lines: ArrayDeque<String>, mutationCount: MutationCount, eveData: EveData): MutableList<PossiblyMutated<StoredFit.StoredDroneGroup>> {
	val drones = mutableListOf<PossiblyMutated<StoredFit.StoredDroneGroup>>()

	var skippedEmptyLines = 0

	fun appendDrone(droneGroup:StoredFit.StoredDroneGroup, mutationIndex: Int?) {
		drones.add(PossiblyMutated(droneGroup, mutationIndex))
		if (mutationIndex != null)
			mutationCount.value++
	}

	while (lines.isNotEmpty()) {
		val line = lines.removeFirst()
		// Two consecutive blank lines end the drone section
		if (line.isBlank()) {
			// A blank line followed by an item line resets the count, so a single blank line does
			// not end the section.
			if (++skippedEmptyLines == 2) break
			continue
		} else
			skippedEmptyLines = 0

		val mutationSuffix = " [${mutationCount.value + 1}]"

		var mutationIndex: Int? = null
		// With the count at 0, "Drone x5 [1]" becomes body "Drone x5" with mutationIndex 0; a
		// marker with any other number stays part of the line and makes the amount unparsable.
		val lineBody = if (line.endsWith(mutationSuffix)) {
			mutationIndex = mutationCount.value
			line.dropLast(mutationSuffix.length)
		} else line

		// Returns true when the line is not a drone line; the line has already been pushed back
		// for the implant reader.
		fun tryNext(): Boolean {
			val x = lineBody.lastIndexOf('x')
			if (x == -1) {
				lines.addFirst(line)
				return true
			}

			val droneName = lineBody.take(x - 1)
			val amount = lineBody.substring(x + 1).toIntOrNull()

			val droneType = eveData.droneTypeOrNull(droneName)
			if (amount == null || droneType == null) {
				lines.addFirst(line)
				return true
			}

			val droneGroup = StoredFit.StoredDroneGroup(droneType.itemId, amount, active = drones.isEmpty(), mutation = null)
			appendDrone(droneGroup, mutationIndex)

			return false
		}

		if (tryNext())
			break
	}

	return drones
}

/**
 * A later subsystem of the same kind replaces an earlier one. Reading stops once every kind is
 * seen, or at the first line that isn't a subsystem, which is pushed back.
 */
private fun readSubsystems(lines: ArrayDeque<String>, eveData: EveData, shipType: ShipType): ValueByEnum<SubsystemType.Kind, StoredFit.StoredSubsystem> {
	val subsystemTypeByKind = mutableMapOf<SubsystemType.Kind, SubsystemType>()

	while (lines.isNotEmpty()) {
		val line = lines.removeFirst()
		if (line.isBlank()) continue
		if (line == "[Empty Subsystem slot]") continue

		val subsystemType = eveData.subsystemTypeOrNull(line)
		if (subsystemType != null) {
			subsystemTypeByKind[subsystemType.kind] = subsystemType

			// Once every kind has been seen, a blank line after them is consumed.
			if (subsystemTypeByKind.size == SubsystemType.Kind.values().size) {
				if (lines.firstOrNull()?.isBlank() == true)
					lines.removeFirst()
				break
			}
		} else {
			lines.addFirst(line)
			break
		}
	}

	// Kinds missing from the text get the ship's default subsystems
	val defaultSubsystemTypeByKind by lazy { defaultSubsystems(eveData, shipType) }
	return ValueByEnum(
		SubsystemType.Kind.values().map {
			// Defaults are computed only if some kind is missing from the text.
			val subsystemType = subsystemTypeByKind[it] ?: defaultSubsystemTypeByKind[it]
			StoredFit.StoredSubsystem(subsystemType.itemId)
		}.toTypedArray()
	)
}

/**
 * The rack ends at an empty-slot line of another rack, a module of another slot type, or an
 * unknown line once the rack is full; that line is pushed back. An empty-slot line of this rack
 * adds a null slot.
 */
private fun readModuleRack(lines: ArrayDeque<String>, mutationCount: MutationCount, eveData: EveData, slotType: ModuleSlotType, expectedSize: Int?): MutableList<PossiblyMutated<StoredFit.StoredModule>?> {
	val modules = ArrayList<PossiblyMutated<StoredFit.StoredModule>?>(expectedSize ?: slotType.maxSlotCount)

	while (lines.isNotEmpty()) {
		val originalLine = lines.removeFirst()
		var line = originalLine
		if (line.isBlank()) continue
		if (line.startsWith("[Empty", ignoreCase = true)) {
			if (line.equals(slotType.emptySlot(), ignoreCase = true)) {
				modules.add(null)
				continue
			} else {
				lines.addFirst(originalLine)
			}

			break
		}

        var mutationIndex: Int? = null
		val mutationSuffix = " [${mutationCount.value + 1}]"
        if (line.endsWith(mutationSuffix)) {
            // The zero-based index is the counter's value before appendModule increments it.
            mutationIndex = mutationCount.value
            line = line.take(line.length - mutationSuffix.length)
        }

		val offline = line.endsWith(OfflineMarker, ignoreCase = true)
		if (offline) {
			line = line.take(line.length - OfflineMarker.length)
		}

		// Appending "," keeps destructuring valid without a charge: "Mod" splits into "Mod" and
		// "", while "Mod, Ammo" yields "Mod" and "Ammo".
		val (moduleName, chargeName) = (line + ",")
			.split(",")
			.map { it.trim() }

		val modType = eveData.moduleTypeOrNull(moduleName)
		if (modType == null) {
			// While the rack still has room, an unrecognised module name becomes an empty slot and
			// its marker number is still used up. Once the rack is full, the line is pushed back
			// for the next section.
			// So is a line naming another known item: the next section's drone, implant, booster,
			// subsystem or cargo line, after a rack listed without its empty slots.
			val isOtherItem = eveData.cargoItemTypeOrNull(moduleName.substringBeforeLast(" x")) != null
			if (!isOtherItem && (modules.size < (expectedSize ?: slotType.maxSlotCount))) {
				modules.appendModule(mutationCount, null, mutationIndex)
				continue
			} else {
				lines.addFirst(originalLine)
			}

			break
		}

		// For example, a medium-slot module met while reading lows ends the low rack and starts
		// the medium one.
		if (modType.slotType != slotType) {
			lines.addFirst(originalLine)
			break
		}

		// An unknown charge name leaves the module without a charge.
		val charge = if (chargeName.isNotEmpty()) eveData.chargeTypeOrNull(chargeName) else null

		val mod = StoredFit.StoredModule(
			itemId = modType.itemId,
			enabled = !modType.isRig || !offline,
			state = with(eveData) { modType.importedState(offline) },
			chargeId = charge?.itemId,
			mutation = null,
			extraAttributes = with(eveData) { modType.importedExtraAttributes() },
		)

		modules.appendModule(mutationCount, mod, mutationIndex)
	}

	return modules
}

/**
 * The counter advances even for a null slot, so the markers that follow still match their
 * descriptions.
 */
private fun MutableList<PossiblyMutated<StoredFit.StoredModule>?>.appendModule(
	mutationCount: MutationCount,
	mod: StoredFit.StoredModule?,
	mutationIndex: Int?,
) {
	add(mod?.let { PossiblyMutated(it, mutationIndex) })
	if (mutationIndex != null)
		mutationCount.value++
}

private fun readShipTypeAndFitName(lines: ArrayDeque<String>, eveData: EveData): Pair<ShipType, String> {
	while (lines.isNotEmpty()) {
		val line = lines.removeFirst()
		if (line.isBlank()) continue

		// This assumes the header is "[Ship, Fit name]". The first and last characters are
		// dropped, and a header with no ", " throws, which makes the import return null.
		// The fit name keeps any ", " of its own.
		val inner = line.substring(1, line.length - 1)
		val (shipTypeName, fitName) = inner.split(", ", limit = 2)
		val shipType = eveData.shipTypeOrNull(shipTypeName)
			?: throw IllegalArgumentException("Unknown ship type: $shipTypeName")

		return shipType to fitName
	}

	// Reached only when the text has no non-blank line.
	throw IllegalArgumentException("Missing ship type and fit name")
}

/**
 * Turns stored ids back into names; mutatedModuleWith and mutatedDroneGroupWith do the reverse on
 * import.
 */
private fun mutationDescriptor(eveData: EveData, baseType:EveItemType, mutation:StoredFit.StoredMutation): EftMutationDescriptor {
	val mutaplasmid = eveData.mutaplasmid(mutation.mutaplasmidId)

	return EftMutationDescriptor(
		baseTypeName = baseType.name,
		mutaplasmidName = mutaplasmid.name,
		attributeNamesAndValues = mutation.attributeIdsAndValues.map { (attrId, value) ->
			eveData.attributes[attrId].name to value
		},
	)
}

private fun mutationDescriptor(eveData: EveData, storedModule:StoredFit.StoredModule): EftMutationDescriptor {
	// Callers check that the item has a mutation first, so this throw is not reached from toEft.
	val mutation = storedModule.mutation ?: throw IllegalArgumentException("$storedModule is not mutated")

	return mutationDescriptor(eveData, eveData.moduleType(storedModule.itemId), mutation)
}

private fun mutationDescriptor(eveData: EveData, storedDroneGroup:StoredFit.StoredDroneGroup): EftMutationDescriptor {
	val mutation = storedDroneGroup.mutation ?: throw IllegalArgumentException("$storedDroneGroup is not mutated")

	return mutationDescriptor(eveData, eveData.droneType(storedDroneGroup.itemId), mutation)
}

/**
 * Kotlin's lines() yields an extra empty element after a trailing line break, so such text gives
 * four lines and returns null.
 */
fun String.toEftMutationDescriptor() = toEftMutationDescriptor(lines())

/**
 * Converts a mutation descriptor in EFT format, which spans the following 3 lines:
 * 1. Base item type name
 * 2. Indentation, then mutaplasmid name
 * 3. Indentation, then a comma-separated list of mutated attributes, each formatted as <attribute name> <value>
 *
 * Returns null if the lines don't match this format.
 */
private fun toEftMutationDescriptor(lines:List<String>): EftMutationDescriptor? {
	if (lines.size != 3) return null
	val baseTypeName = lines[0]
	val mutaplasmidName = lines[1].trimStart()
	val attributeNamesAndValues = buildList {
		// The third line must hold at least one entry; an empty line yields one empty entry and
		// returns null.
		for (attrNameAndValue in lines[2].trimStart().split(",")) {
			val attrNameAndValueParts = attrNameAndValue.trim().split(" ")
			// Each entry must be exactly one name and one number separated by a single space; for
			// example, "a 1.5, b 2" gives a to 1.5 and b to 2.0. A name with a space, or a
			// non-numeric value, makes the whole function return null.
			if (attrNameAndValueParts.size != 2) return null
			add(attrNameAndValueParts[0] to (attrNameAndValueParts[1].toDoubleOrNull() ?: return null))
		}
	}

	return EftMutationDescriptor(baseTypeName, mutaplasmidName, attributeNamesAndValues)
}
