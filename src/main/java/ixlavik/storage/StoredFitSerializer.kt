/*
 * Converts a StoredFit to and from a binary stream, with one private write and read pair for each
 * nested part, such as modules, mutations, extra attributes, drone groups and effects. writeItem
 * and readItem walk the fit's fields in the same fixed sequence, and each reader consumes exactly
 * what its writer produced, so changing one side alone shifts every later field. Nullable values
 * carry a boolean presence flag, and enums carry their ordinal as one byte.
 */
package ixlavik.storage

import java.io.DataInput
import java.io.DataOutput

import eve.data.DamageType
import eve.data.types.SubsystemType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.AdaptationCycles
import ixlavik.fitting.SpoolupCycles
import ixlavik.fitting.items.Module
import ixlavik.storage.StoredFit.StoredDamageEffect
import ixlavik.storage.StoredFit.StoredDroneGroup
import ixlavik.storage.StoredFit.StoredModule
import ixlavik.storage.StoredFit.StoredMutation
import ixlavik.storage.StoredFit.StoredRemoteEffect
import ixlavik.utils.StoredCollection

/**
 * Reads and writes stored fits in the current fit format (16); lists are written as an int count
 * followed by their elements.
 */
object StoredFitSerializer : StoredCollection.Serializer<StoredFit> {
  /**
   * Written as the collection's item format version and required of every fit read back, because
   * the readers below know only this layout.
   */
  private const val FORMAT_VERSION = 16

  override val itemFormatVersion = FORMAT_VERSION

  /**
   * Tags written before each extra attribute's cycle count so readExtraAttribute can tell the
   * kinds apart; stored files depend on these values staying fixed.
   */
  private const val SPOOLUP_CYCLES_ID = 1
  private const val ADAPTATION_CYCLES_ID = 2

  /**
   * Written in place of a count for the Maximum cycles of either kind, while a Number is written
   * as its own value.
   */
  private const val MAX_CYCLES = -1

  private fun <T> DataOutput.writeList(list: List<T>, writeElement: DataOutput.(T) -> Unit) {
    writeInt(list.size)
    list.forEach { writeElement(it) }
  }

  /**
   * Reads the int count, then calls readElement that many times in order; a count of 0 gives an
   * empty list.
   */
  private fun <T> DataInput.readList(readElement: DataInput.() -> T): List<T> = List(readInt()) { readElement() }

  /**
   * A false flag alone stands for null; a true flag is followed by the value as write puts it.
   */
  private fun <T : Any> DataOutput.writeOptional(value: T?, write: DataOutput.(T) -> Unit) {
    writeBoolean(value != null)
    value?.let { write(it) }
  }

  private fun <T : Any> DataInput.readOptional(read: DataInput.() -> T): T? = if (readBoolean()) read() else null

  private fun DataOutput.writeMutation(mutation: StoredMutation) {
    writeEveId(mutation.mutaplasmidId)
    writeList(mutation.attributeIdsAndValues) { (attributeId, value) ->
      writeInt(attributeId)
      writeDouble(value)
    }
  }

  private fun DataInput.readMutation() = StoredMutation(readEveId(), readList { readInt() to readDouble() })

  /**
   * Each extra attribute takes two ints, its kind tag and its cycle count; a kind not handled here
   * throws IllegalArgumentException before any int of it is written.
   */
  private fun DataOutput.writeExtraAttribute(extraAttribute: ExtraAttribute<Module>) {
    when (extraAttribute) {
      is SpoolupCyclesExtraAttribute -> {
        writeInt(SPOOLUP_CYCLES_ID)
        // For example, SpoolupCycles.Number(5) is written as 5, while Maximum, which isn't a
        // Number, falls through to MAX_CYCLES.
        writeInt((extraAttribute.cycles as? SpoolupCycles.Number)?.value ?: MAX_CYCLES)
      }
      is AdaptationCyclesExtraAttribute -> {
        writeInt(ADAPTATION_CYCLES_ID)
        writeInt((extraAttribute.cycles as? AdaptationCycles.Number)?.value ?: MAX_CYCLES)
      }
      else -> throw IllegalArgumentException("Unknown extra attribute: $extraAttribute")
    }
  }

  private fun DataInput.readExtraAttribute(): ExtraAttribute<Module> {
    val typeId = readInt()
    // Both ints are read before the tag is checked, which matches the writer's fixed two-int
    // record.
    val cycles = readInt()
    return when (typeId) {
      SPOOLUP_CYCLES_ID -> SpoolupCyclesExtraAttribute(
        if (cycles == MAX_CYCLES) SpoolupCycles.Maximum else SpoolupCycles.Number(cycles)
      )
      ADAPTATION_CYCLES_ID -> AdaptationCyclesExtraAttribute(
        if (cycles == MAX_CYCLES) AdaptationCycles.Maximum else AdaptationCycles.Number(cycles)
      )
      else -> throw CorruptFitRepository("Bad extra attribute type id: $typeId")
    }
  }

  /**
   * Field sequence: item id, enabled flag, state, optional charge id, optional mutation, then the
   * list of extra attributes; readModule reads in the same sequence.
   */
  private fun DataOutput.writeModule(module: StoredModule) {
    writeEveId(module.itemId)
    writeBoolean(module.enabled)
    // The state's ordinal goes in one byte and is read back by index into Module.State.entries, so
    // reordering that enum changes what stored modules mean.
    writeByte(module.state.ordinal)
    writeOptionalEveId(module.chargeId)
    writeOptional(module.mutation) { writeMutation(it) }
    writeList(module.extraAttributes) { writeExtraAttribute(it) }
  }

  private fun DataInput.readModule() = StoredModule(
    itemId = readEveId(),
    enabled = readBoolean(),
    state = Module.State.entries[readUnsignedByte()],
    chargeId = readOptionalEveId(),
    mutation = readOptional { readMutation() },
    extraAttributes = readList { readExtraAttribute() }
  )

  private fun DataOutput.writeDroneGroup(droneGroup: StoredDroneGroup) {
    writeEveId(droneGroup.itemId)
    // The group size takes one byte and is read back unsigned, so it holds 0 through 255.
    writeByte(droneGroup.size)
    writeBoolean(droneGroup.active)
    writeOptional(droneGroup.mutation) { writeMutation(it) }
  }

  private fun DataInput.readDroneGroup() =
    StoredDroneGroup(readEveId(), readUnsignedByte(), readBoolean(), readOptional { readMutation() })

  private fun DataOutput.writeRemoteEffect(effect: StoredRemoteEffect) {
    writeInt(effect.fitId)
    writeBoolean(effect.enabled)
  }

  private fun DataInput.readRemoteEffect() = StoredRemoteEffect(readInt(), readBoolean())

  /**
   * The enabled flag comes first, then a kind byte from 0 to 3 that selects which fields follow.
   */
  private fun DataOutput.writeDamageEffect(effect: StoredDamageEffect) {
    writeBoolean(effect.enabled)
    when (effect) {
      is StoredDamageEffect.PureDamage -> {
        writeByte(0)
        writeByte(effect.damageType.ordinal)
        writeDouble(effect.damage)
      }
      is StoredDamageEffect.Fit -> {
        writeByte(1)
        writeInt(effect.amount)
        writeInt(effect.sourceFitId)
      }
      is StoredDamageEffect.Ammo -> {
        writeByte(2)
        writeInt(effect.amount)
        writeEveId(effect.chargeItemId)
      }
      is StoredDamageEffect.DroneGroup -> {
        writeByte(3)
        writeInt(effect.amount)
        writeEveId(effect.droneItemId)
      }
    }
  }

  /**
   * Reads enabled before the kind, as written; a kind byte outside 0 to 3 is reported as a corrupt
   * repository.
   */
  private fun DataInput.readDamageEffect(): StoredDamageEffect {
    val enabled = readBoolean()
    return when (val kind = readUnsignedByte()) {
      0 -> StoredDamageEffect.PureDamage(enabled, DamageType.entries[readUnsignedByte()], readDouble())
      1 -> StoredDamageEffect.Fit(enabled, readInt(), readInt())
      2 -> StoredDamageEffect.Ammo(enabled, readInt(), readEveId())
      3 -> StoredDamageEffect.DroneGroup(enabled, readInt(), readEveId())
      else -> throw CorruptFitRepository("Bad damage effect kind: $kind")
    }
  }

  /**
   * readItem assumes the stream sequence set here, field by field, so a new field has to be added
   * at the same place on both sides.
   */
  override fun writeItem(output: DataOutput, item: StoredFit): Unit = with(output) {
    // A fit without an id fails with IllegalArgumentException before anything is written.
    writeInt(requireNotNull(item.id) { "Can't write fit without an id" })
    writeLong(item.creationTime)
    writeLong(item.lastModifiedTime)
    writeUTF(item.name)
    writeList(item.tags) { writeUTF(it) }
    writeOptionalEveId(item.skillSetId)
    writeEveId(item.shipTypeId)
    writeOptionalSecurityStatus(item.securityStatus)
    writeBoolean(item.isFlagship)
    writeOptionalEveId(item.tacticalMode?.itemId)
    // Subsystem ids are written with no count; readItem reads exactly as many ids as
    // SubsystemType.Kind has entries, so the map must hold one value per kind.
    writeOptional(item.subsystems) { subsystems -> subsystems.values.forEach { writeEveId(it.itemId) } }
    // The four racks go in the fixed sequence high, medium, low, rig, and each slot is optional so
    // empty slots keep their position.
    for (rack in listOf(item.highSlotRack, item.medSlotRack, item.lowSlotRack, item.rigs)) {
      writeList(rack) { module -> writeOptional(module) { writeModule(it) } }
    }
    writeList(item.droneGroups) { writeDroneGroup(it) }
    writeList(item.cargoItems) {
      writeEveId(it.itemId)
      writeInt(it.amount)
    }
    writeList(item.implants) {
      writeEveId(it.itemId)
      writeBoolean(it.enabled)
    }
    writeList(item.boosters) { booster ->
      writeEveId(booster.itemId)
      writeBoolean(booster.enabled)
      writeList(booster.activeSideEffectPenalizedAttributeIds) { writeInt(it) }
    }
    writeList(item.environments) {
      writeEveId(it.itemId)
      writeBoolean(it.enabled)
    }
    writeList(item.commandEffects) { writeRemoteEffect(it) }
    writeList(item.hostileEffects) { writeRemoteEffect(it) }
    writeList(item.friendlyEffects) { writeRemoteEffect(it) }
    // Effect modules, unlike rack slots, are written without presence flags and can't be null.
    writeList(item.moduleEffects) { writeModule(it) }
    writeList(item.droneEffects) { writeDroneGroup(it) }
    writeList(item.incomingDamageEffects) { writeDamageEffect(it) }
  }

  override fun readItem(input: DataInput, formatVersion: Int): StoredFit = with(input) {
    // Checked before any byte is read, so a fit of another format version fails as a corrupt
    // repository instead of being misread.
    if (formatVersion != FORMAT_VERSION) throw CorruptFitRepository("Unsupported fit format version: $formatVersion")
    // Reads one rack: a count of slots, each slot a presence flag and, when the flag is set, a
    // module.
    fun readRack() = readList { readOptional { readModule() } }
    // Named arguments are evaluated top to bottom, so their order here is the stream order and
    // must follow writeItem.
    StoredFit(
      id = readInt(),
      creationTime = readLong(),
      lastModifiedTime = readLong(),
      name = readUTF(),
      tags = readList { readUTF() },
      skillSetId = readOptionalEveId(),
      shipTypeId = readEveId(),
      securityStatus = readOptionalSecurityStatus(),
      isFlagship = readBoolean(),
      tacticalMode = readOptionalEveId()?.let { StoredFit.StoredTacticalMode(it) },
      subsystems = readOptional {
        ValueByEnum<SubsystemType.Kind, StoredFit.StoredSubsystem>(
          Array(SubsystemType.Kind.entries.size) { StoredFit.StoredSubsystem(readEveId()) }
        )
      },
      highSlotRack = readRack(),
      medSlotRack = readRack(),
      lowSlotRack = readRack(),
      rigs = readRack(),
      droneGroups = readList { readDroneGroup() },
      cargoItems = readList { StoredFit.StoredCargoItem(readEveId(), readInt()) },
      implants = readList { StoredFit.StoredImplant(readEveId(), readBoolean()) },
      boosters = readList { StoredFit.StoredBooster(readEveId(), readBoolean(), readList { readInt() }) },
      environments = readList { StoredFit.StoredEnvironment(readEveId(), readBoolean()) },
      commandEffects = readList { readRemoteEffect() },
      hostileEffects = readList { readRemoteEffect() },
      friendlyEffects = readList { readRemoteEffect() },
      moduleEffects = readList { readModule() },
      droneEffects = readList { readDroneGroup() },
      incomingDamageEffects = readList { readDamageEffect() },
    )
  }
}
