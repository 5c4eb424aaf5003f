package ixlavik.fits

import kotlin.math.pow
import eve.data.EveData
import eve.data.types.ModuleType
import eve.data.types.ShipType
import eve.data.types.SubsystemType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.Subsystem
import ixlavik.storage.StoredFit

/**
 * The state a newly fitted module of this type is put in: active if it can be, otherwise online.
 */
context(_: EveData)
/**
 * Modules that can't be activated go straight to online.
 */
fun ModuleType.defaultState(): Module.State = if (isActivable) Module.State.ACTIVE else Module.State.ONLINE

/**
 * Whether this propulsion module is of the size made for [shipType]: each ship size (by the rig
 * size it takes) has its own propulsion modules, adding ten times the mass of those of the size
 * below (500 000 kg for the smallest).
 */
context(eveData: EveData)
/**
 * Example: rig size 1 needs 500 000 kg; rig size 3 needs 500 000 × 10² = 50 000 000 kg. The values
 * must be equal exactly. A module without the mass addition attribute gets null, which never
 * matches.
 */
fun ModuleType.isProperlySizedPropModule(shipType: ShipType): Boolean =
    attributeValueOrNull(eveData.attributes.massAddition) == 500_000.0 * 10.0.pow(shipType.fitting.rigSize - 1)

/** The tactical mode a new fit of [shipType] starts in, or null if the ship has none. */
fun defaultStoredTacticalMode(eveData: EveData, shipType: ShipType): StoredFit.StoredTacticalMode? =
    eveData.defaultTacticalMode(shipType)?.let { StoredFit.StoredTacticalMode(it) }

/** The subsystems a new fit of [shipType], which must use subsystems, starts with. */
fun defaultSubsystems(eveData: EveData, shipType: ShipType): ValueByEnum<SubsystemType.Kind, SubsystemType> =
    requireNotNull(eveData.defaultSubsystemsOrNull(shipType)) { "$shipType doesn't use subsystems" }

/**
 * The fit's subsystems, one of each kind, or null if the ship doesn't use subsystems.
 */
fun Fit.getRequiredSubsystemByKind(): ValueByEnum<SubsystemType.Kind, Subsystem>? =
    subsystemByKind?.mapValues { requireNotNull(it) { "$this is missing a subsystem" } }
