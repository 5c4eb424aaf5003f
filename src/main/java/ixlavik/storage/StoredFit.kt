/*
 * Holds a fit built from item ids, plain values and other fits' ids rather than live fitting
 * objects, and converts live objects into that form. Each nested Stored class mirrors one kind of
 * fitted item, usually with a secondary constructor that reads it from its live counterpart.
 * withUpdatesFrom assembles them all from a Fit, taking a callback that turns other fits into ids
 * for remote and damage effects. FitTimes decides which timestamps are set to the current time on
 * each copy or update. getDependencyFitIds lists the other fits this one refers to.
 */
package ixlavik.storage

import eve.data.DamageType
import eve.data.ModuleSlotType
import eve.data.Mutation
import eve.data.types.ShipType
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import eve.data.utils.ValueByEnum
import ixlavik.fits.getRequiredSubsystemByKind
import ixlavik.fitting.Fit
import ixlavik.fitting.DamageEffect
import ixlavik.fitting.RemoteEffect
import ixlavik.fitting.items.Booster
import ixlavik.fitting.items.CargoItem
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Environment
import ixlavik.fitting.items.Implant
import ixlavik.fitting.items.Module
import ixlavik.utils.nulls

/**
 * Stores a fit in a more compact form than [Fit].
 *
 * Uses item ids instead of type objects.
 */
class StoredFit(
    id: Int? = null,
    val creationTime: Long = System.currentTimeMillis(),
    val lastModifiedTime: Long = creationTime,
    val name: String,
    val tags: List<String> = emptyList(),

    val skillSetId: Int?,

    val shipTypeId: Int,
    val securityStatus: Float?,
    val isFlagship: Boolean,
    val tacticalMode: StoredTacticalMode?,
    val subsystems: ValueByEnum<SubsystemType.Kind, StoredSubsystem>?,
    val highSlotRack: List<StoredModule?>,
    val medSlotRack: List<StoredModule?>,
    val lowSlotRack: List<StoredModule?>,
    val rigs: List<StoredModule?>,
    val droneGroups: List<StoredDroneGroup>,
    val cargoItems: List<StoredCargoItem>,
    val implants: List<StoredImplant>,
    val boosters: List<StoredBooster>,

    val environments: List<StoredEnvironment>,
    val commandEffects: List<StoredRemoteEffect>,
    val hostileEffects: List<StoredRemoteEffect>,
    val friendlyEffects: List<StoredRemoteEffect>,
    val moduleEffects: List<StoredModule>,
    val droneEffects: List<StoredDroneGroup>,
    val incomingDamageEffects: List<StoredDamageEffect>,
) {

    /**
     * May be assigned only while still null. Assigning null to a null id leaves it unset, while
     * any assignment after an id exists throws IllegalStateException, even with the same value.
     */
    var id: Int? = id
        set(value) {
            field = if (field == null) {
                value
            } else {
                throw IllegalStateException("Fit $this already has an id")
            }
        }

    /** Creates a copy of this fit, replacing some of its fields with the given arguments. */
    fun copy(
        fitTimes: FitTimes,
        id: Int? = this.id,
        name: String = this.name,
        tags: List<String> = this.tags,
        skillSetId: Int? = this.skillSetId,
        commandEffects: List<StoredRemoteEffect> = this.commandEffects,
        hostileEffects: List<StoredRemoteEffect> = this.hostileEffects,
        friendlyEffects: List<StoredRemoteEffect> = this.friendlyEffects
    ): StoredFit {
        // The clock is read once, so with FitTimes.NewFit the creation and last-modified times
        // come out equal.
        val now = System.currentTimeMillis()
        // The ship, racks, items and module, drone and damage effects are passed through as the
        // same lists. Only the id, name, tags, skill set and the three remote effect lists can be
        // replaced.
        return StoredFit(
            id, if (fitTimes.resetCreationTime) now else creationTime,
            if (fitTimes.updateLastModifiedTime) now else lastModifiedTime,
            name, tags, skillSetId, shipTypeId, securityStatus, isFlagship, tacticalMode,
            subsystems, highSlotRack, medSlotRack, lowSlotRack, rigs, droneGroups, cargoItems,
            implants, boosters, environments, commandEffects, hostileEffects, friendlyEffects,
            moduleEffects, droneEffects, incomingDamageEffects
        )
    }

    /**
     * Collects fit ids from command, hostile and friendly remote effects, then from fit-sourced
     * incoming damage. The same id appears once per effect that names it, so a fit used by two
     * effects is listed twice. The initial capacity leaves out damage effects.
     */
    fun getDependencyFitIds(): Iterable<Int> =
        buildList<Int>(commandEffects.size + hostileEffects.size + friendlyEffects.size) {
            commandEffects.forEach { add(it.fitId) }
            hostileEffects.forEach { add(it.fitId) }
            friendlyEffects.forEach { add(it.fitId) }
            // Only the Fit variant refers to another fit. Pure damage, ammo and drone variants
            // hold values or item ids.
            incomingDamageEffects.forEach { if (it is StoredDamageEffect.Fit) add(it.sourceFitId) }
        }

    /** Converts the given [DamageEffect] into its stored form. */
    fun StoredDamageEffect(
        effect: DamageEffect,
        fitIdByFit: (Fit) -> Int
    ): StoredDamageEffect = when (effect) {
        is DamageEffect.ExactType -> StoredFit.StoredDamageEffect.PureDamage(
            effect.enabled, effect.damageType, effect.damage
        )
        is DamageEffect.Fit -> StoredFit.StoredDamageEffect.Fit(
            effect.enabled, effect.amount, fitIdByFit(effect.source)
        )
        is DamageEffect.Ammo -> StoredFit.StoredDamageEffect.Ammo(
            effect.enabled, effect.amount, effect.chargeType.itemId
        )
        is DamageEffect.Drone -> StoredFit.StoredDamageEffect.DroneGroup(
            effect.enabled, effect.droneGroup.size, effect.droneGroup.type.itemId
        )
    }

    override fun toString(): String = "StoredFit($name, id=$id)"

    /**
     * Specifies how a stored fit's creation and lastModified timestamps should be updated when
     * converting a [Fit] to a [StoredFit].
     */
    enum class FitTimes(val resetCreationTime: Boolean, val updateLastModifiedTime: Boolean) {
        /**
         * Both timestamps become the current time.
         */
        NewFit(true, true),

        /**
         * The creation time is kept and the last-modified time becomes the current time.
         */
        ModifiedFit(false, true),

        /**
         * Both timestamps keep their previous values.
         */
        Unchanged(false, false)
    }

    /**
     * Keeps only the subsystem's item id. The secondary constructor takes it from a SubsystemType.
     */
    class StoredSubsystem(
        val itemId: Int
    ) {
        constructor(subsystemType: SubsystemType) : this(subsystemType.itemId)
    }

    /**
     * Keeps only the tactical mode's item id, taken from a TacticalModeType by the secondary
     * constructor.
     */
    class StoredTacticalMode(
        val itemId: Int
    ) {
        constructor(tacticalModeType: TacticalModeType) : this(tacticalModeType.itemId)
    }

    /**
     * One fitted module: its item id, enabled flag, state, the loaded charge's item id (null
     * without a charge), any mutation, and extra attributes that can be applied back to a module
     * through ExtraAttribute.applyTo.
     */
    class StoredModule(
        val itemId: Int,
        val enabled: Boolean = true,
        val state: Module.State,
        val chargeId: Int?,
        val mutation: StoredMutation?,
        val extraAttributes: List<ExtraAttribute<Module>> = emptyList()
    ) {
        /**
         * enabled comes from enabledState.value. A mutation is stored only when the module's type
         * has one, and extra attributes come from ExtraAttribute.forModule.
         */
        constructor(module: Module) : this(
            module.type.itemId,
            module.enabledState.value,
            module.state,
            module.loadedCharge?.type?.itemId,
            module.type.mutation?.let { StoredMutation(it) },
            ExtraAttribute.forModule(module)
        )
    }

    /**
     * A drone group as its type id, size, active flag and optional mutation. The constructor's
     * size argument is not kept as given.
     */
    class StoredDroneGroup(
        val itemId: Int,
        size: Int,
        val active: Boolean,
        val mutation: StoredMutation?
    ) {
        /**
         * Clamped to 1..127, so 0 or a negative size becomes 1 and 200 becomes 127.
         */
        val size = size.coerceIn(1..127)

        /**
         * Takes the group's type id, size, active flag and, for a mutated drone type, its
         * mutation. The size then goes through the same clamp.
         */
        constructor(droneGroup: DroneGroup) : this(
            droneGroup.type.itemId, droneGroup.size, droneGroup.active,
            droneGroup.type.mutation?.let { StoredMutation(it) }
        )
    }

    class StoredCargoItem(val itemId: Int, val amount: Int) {
        constructor(cargoItem: CargoItem) : this(cargoItem.type.itemId, cargoItem.amount)
    }

    class StoredImplant(val itemId: Int, val enabled: Boolean) {
        constructor(implant: Implant) : this(implant.type.itemId, implant.enabled)
    }

    /**
     * Records only the side effects active at the time, each identified by the id of the attribute
     * it penalizes.
     */
    class StoredBooster(
        val itemId: Int,
        val enabled: Boolean,
        val activeSideEffectPenalizedAttributeIds: List<Int>
    ) {
        /**
         * Filters the booster type's side effects through isSideEffectActive and keeps each
         * penalized attribute's id. For example, a booster with three side effects, one of them
         * active, stores a one-element list.
         */
        constructor(booster: Booster) : this(
            booster.type.itemId, booster.enabled, booster.type
                .sideEffects.filter { booster.isSideEffectActive(it) }
                .map { sideEffect -> sideEffect.penalizedAttribute.id }
        )
    }

    /**
     * A mutation as the mutaplasmid's id plus each mutated attribute's id paired with its value as
     * a Double.
     */
    class StoredMutation(
        val mutaplasmidId: Int,
        val attributeIdsAndValues: List<Pair<Int, Double>>
    ) {
        constructor(mutation: Mutation) : this(
            mutation.mutaplasmid.id, mutation.mutatedAttributesAndValues()
                .map { (attribute, value) -> attribute.id to value.toDouble() }
        )
    }

    class StoredEnvironment(val itemId: Int, val enabled: Boolean) {
        constructor(environment: Environment) : this(environment.type.itemId, environment.enabled)
    }

    /**
     * A remote effect from another fit, kept as that fit's id and an enabled flag.
     * getDependencyFitIds collects these ids.
     */
    class StoredRemoteEffect(val fitId: Int, val enabled: Boolean)

    /** The stored form of an incoming damage effect. */
    sealed class StoredDamageEffect(val enabled: Boolean) {
        /**
         * A fixed damage amount of a single damage type.
         */
        class PureDamage(
            enabled: Boolean,
            val damageType: DamageType,
            val damage: Double
        ) : StoredDamageEffect(enabled)

        /**
         * Damage from another fit, with its amount and the source fit's id.
         */
        class Fit(
            enabled: Boolean,
            val amount: Int,
            val sourceFitId: Int
        ) : StoredDamageEffect(enabled)

        /**
         * Ammo damage, with its amount and the charge's item id.
         */
        class Ammo(
            enabled: Boolean,
            val amount: Int,
            val chargeItemId: Int
        ) : StoredDamageEffect(enabled)

        /**
         * Drone damage. When converted from DamageEffect.Drone, amount holds the drone group's
         * size and droneItemId the drone type's id.
         */
        class DroneGroup(
            enabled: Boolean,
            val amount: Int,
            val droneItemId: Int
        ) : StoredDamageEffect(enabled)
    }


    /**
     * Factories for new stored fits and the conversion from a live Fit into a stored one.
     */
    companion object {

        /** Creates a new stored fit with no modules fitted in its slots. */
        fun newEmpty(
            name: String,
            tags: List<String>,
            skillSetId: Int?,
            shipType: ShipType,
            tacticalMode: TacticalModeType?,
            subsystems: ValueByEnum<SubsystemType.Kind, SubsystemType>?
        ) = StoredFit(
            shipTypeId = shipType.itemId, name = name, skillSetId = skillSetId, tags = tags,
            tacticalMode = tacticalMode?.let { StoredTacticalMode(it) }, isFlagship = false,
            subsystems = subsystems?.mapValues { StoredSubsystem(it) },
            highSlotRack = nulls(shipType.fitting.slots.high),
            medSlotRack = nulls(shipType.fitting.slots.med),
            lowSlotRack = nulls(shipType.fitting.slots.low),
            rigs = nulls(shipType.fitting.slots.rig),
            droneGroups = emptyList(), cargoItems = emptyList(), implants = emptyList(),
            boosters = emptyList(), environments = emptyList(), commandEffects = emptyList(),
            hostileEffects = emptyList(), friendlyEffects = emptyList(),
            moduleEffects = emptyList(),
            droneEffects = emptyList(), incomingDamageEffects = emptyList(),
            securityStatus = null
        )

        /**
         * Creates a new stored fit.
         *
         * @param creationTime will be set to [System.currentTimeMillis] when null is passed.
         */
        fun new(
            creationTime: Long? = null,
            name: String,
            tags: List<String> = emptyList(),
            shipType: ShipType,
            tacticalMode: StoredTacticalMode?,
            subsystems: ValueByEnum<SubsystemType.Kind, StoredSubsystem>?,
            highSlotRack: List<StoredModule?>,
            medSlotRack: List<StoredModule?>,
            lowSlotRack: List<StoredModule?>,
            rigs: List<StoredModule?>,
            droneGroups: List<StoredDroneGroup>,
            cargoItems: List<StoredCargoItem>,
            implants: List<StoredImplant>,
            boosters: List<StoredBooster>
        ) = StoredFit(
            id = null,
            creationTime = creationTime ?: System.currentTimeMillis(), name = name, tags = tags,
            skillSetId = null, shipTypeId = shipType.itemId, securityStatus = null,
            isFlagship = false, tacticalMode = tacticalMode, subsystems = subsystems,
            highSlotRack = highSlotRack, medSlotRack = medSlotRack, lowSlotRack = lowSlotRack,
            rigs = rigs, droneGroups = droneGroups, cargoItems = cargoItems, implants = implants,
            boosters = boosters, environments = emptyList(), commandEffects = emptyList(),
            hostileEffects = emptyList(), friendlyEffects = emptyList(), moduleEffects = emptyList(),
            droneEffects = emptyList(), incomingDamageEffects = emptyList()
        )

        /**
         * Keeps a rack's slots only up to relevantSlotCount, with empty slots as null entries so
         * positions are preserved. For example, eight slots of which six are relevant give a
         * six-entry list.
         */
        private fun storedModules(modules: Fit.Modules, slotType: ModuleSlotType) =
            modules.slotsInRack(slotType).take(modules.relevantSlotCount(slotType))
                .map { module -> module?.let { StoredModule(it) } }

        /**
         * Stores the source fit by the id that fitIdByFit returns, plus the effect's enabled
         * value.
         */
        private fun toStoredRemoteEffect(effect: RemoteEffect, fitIdByFit: (Fit) -> Int) =
            StoredRemoteEffect(fitIdByFit(effect.source), effect.enabledState.value)

        /** Returns a copy of this stored fit with the data taken from the given [fit]. */
        fun StoredFit.withUpdatesFrom(
            fit: Fit,
            fitTimes: FitTimes,
            fitIdByFit: (Fit) -> Int
        ): StoredFit {
            // The clock is read once, so creation and last-modified times agree when both are
            // updated, as in copy.
            val now = System.currentTimeMillis()
            // The id, name, tags and skill set come from the receiver. Everything describing the
            // ship, its items and its effects is rebuilt from fit. Only non-auxiliary command,
            // hostile and friendly effects are kept, and module and drone effects are stored
            // through their module or drone group.
            return StoredFit(
                subsystems = fit.getRequiredSubsystemByKind()?.mapValues {
                    // Null when getRequiredSubsystemByKind returns null. Otherwise each kind maps
                    // to its subsystem's type id.
                    StoredFit.StoredSubsystem(it.type)
                },
                id = id,
                creationTime = if (fitTimes.resetCreationTime) now else creationTime,
                lastModifiedTime =
                if (fitTimes.updateLastModifiedTime) now else lastModifiedTime,
                name = name,
                tags = tags,
                skillSetId = skillSetId,
                shipTypeId = fit.ship.type.itemId,
                securityStatus = fit.ship.pilotSecurityStatus?.doubleValue?.toFloat(),
                isFlagship = fit.isFlagship,
                tacticalMode = fit.tacticalMode?.type?.let { StoredFit.StoredTacticalMode(it) },
                highSlotRack = storedModules(fit.modules, ModuleSlotType.HIGH),
                medSlotRack = storedModules(fit.modules, ModuleSlotType.MEDIUM),
                lowSlotRack = storedModules(fit.modules, ModuleSlotType.LOW),
                rigs = storedModules(fit.modules, ModuleSlotType.RIG),
                droneGroups = fit.drones.all.map { StoredFit.StoredDroneGroup(it) },
                cargoItems = fit.cargohold.contents.map { StoredFit.StoredCargoItem(it) },
                implants = fit.implants.fitted.map { StoredFit.StoredImplant(it) },
                boosters = fit.boosters.fitted.map { StoredFit.StoredBooster(it) },
                environments = fit.environments.map { StoredFit.StoredEnvironment(it) },
                commandEffects = fit.remoteEffects.command.allExcludingAuxiliary
                    .map { effect -> toStoredRemoteEffect(effect, fitIdByFit) },
                hostileEffects = fit.remoteEffects.hostile.allExcludingAuxiliary
                    .map { effect -> toStoredRemoteEffect(effect, fitIdByFit) },
                friendlyEffects = fit.remoteEffects.friendly.allExcludingAuxiliary
                    .map { effect -> toStoredRemoteEffect(effect, fitIdByFit) },
                moduleEffects = fit.remoteEffects.allModule.map { StoredFit.StoredModule(it.module) },
                droneEffects = fit.remoteEffects.allDrone.map { StoredFit.StoredDroneGroup(it.droneGroup) },
                incomingDamageEffects = fit.incomingDamage.effects
                    .map { effect -> this.StoredDamageEffect(effect, fitIdByFit) }
            )
        }
    }
}

/**
 * Kept in the fit's extras map under the flagship key. It reads false when the key is missing or
 * holds anything but true, and setting false stores false rather than removing the key.
 */
var Fit.isFlagship: Boolean
    get() = extras["flagship"] == true
    set(value) { extras["flagship"] = value }
