package ixlavik.fitting

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import eve.data.Attribute
import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.ModuleSlotType
import eve.data.SensorType
import eve.data.types.ShipType
import eve.data.types.SubsystemType
import eve.data.utils.ValueByEnum
import ixlavik.fitting.items.Booster
import ixlavik.fitting.items.CargoItem
import ixlavik.fitting.items.Character
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Environment
import ixlavik.fitting.items.Implant
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.Ship
import ixlavik.fitting.items.Skill
import ixlavik.fitting.items.Subsystem
import ixlavik.fitting.items.TacticalMode

/**
 * A ship with everything fitted to it, the effects on it, and the stats the engine computes for
 * it. Made and changed only in a modification scope of [FittingEngine]; every value it shows is
 * Compose state.
 *
 * An auxiliary fit holds a module or drone group projected onto [auxiliaryFitOf] (a module or
 * drone effect); its ship has no effects.
 */
@Stable
class Fit internal constructor(
    internal val engine: FittingEngine,
    shipType: ShipType,
    skillSet: SkillSet,
    val auxiliaryFitOf: Fit?,
) {
    private val attributes = engine.eveData.attributes

    val ship = Ship(this, attributes, shipType)

    val character = Character(this, attributes, engine.eveData.characterType, skillSet)

    /**
     * One Skill per skill type in the game data, trained or not. Recalculation copies their levels
     * from the character's skill set.
     */
    internal val skills = engine.eveData.skillTypes.map { Skill(this, attributes, it) }

    /**
     * Null until a tactical mode is set; nothing clears it.
     */
    internal val tacticalModeHolder = mutableStateOf<TacticalMode?>(null)

    val tacticalMode: TacticalMode?
        get() = tacticalModeHolder.value

    /**
     * The array is indexed by Kind ordinal, and a null entry is an empty subsystem slot.
     */
    internal val subsystemsHolder = mutableStateOf(
        if (shipType.usesSubsystems) ValueByEnum<SubsystemType.Kind, Subsystem?>(arrayOfNulls(SubsystemType.Kind.entries.size)) else null
    )

    /** Null for ships without subsystems. */
    val subsystemByKind: ValueByEnum<SubsystemType.Kind, Subsystem?>?
        get() = subsystemsHolder.value

    val modules = Modules()

    val drones = Drones()

    val implants = Implants()

    val boosters = Boosters()

    val cargohold = Cargohold()

    internal val environmentList = mutableStateListOf<Environment>()

    val environments: List<Environment>
        get() = environmentList

    /** The effects of other fits on this one. */
    val remoteEffects = RemoteEffects()

    /** The effects of this fit on other fits. */
    internal val outgoingEffects = mutableListOf<RemoteEffect>()

    val incomingDamage = IncomingDamage()

    /** Data others keep with the fit, e.g. whether it is a flagship. */
    val extras: MutableMap<String, Any?> = mutableMapOf()

    val fitting = Fitting()

    val firepower = Firepower()

    val remoteRepairs = RemoteRepairs()

    val electronicWarfare = ElectronicWarfare()

    val targeting = Targeting()

    val defenses = Defenses()

    /**
     * Every item with effects or properties the engine computes.
     */
    internal fun items(): List<EveItem<*>> = buildList {
        // Recalculation rebuilds modifiers for exactly these items. Cargo items, remote sources
        // and the drone groups of damage effects are not here, so they get no computed values from
        // this fit.
        add(ship)
        add(character)
        addAll(skills)
        // Empty subsystem slots are skipped.
        subsystemByKind?.values?.forEach { if (it != null) add(it) }
        tacticalMode?.let(::add)
        for (module in modules.all) {
            add(module)
            // A charge is listed only while loaded in a listed module.
            module.loadedCharge?.let(::add)
        }
        addAll(drones.all)
        addAll(implants.fitted)
        addAll(boosters.fitted)
        addAll(environments)
    }

    /**
     * Cached so that repeated reads of a missing attribute return the same property object.
     */
    private val fallbackProperties = mutableMapOf<Attribute<Double>, AttributeProperty<Double>>()

    /** The ship's property, or one with [default] if the ship has no such attribute. */
    private fun shipProperty(attribute: Attribute<Double>, default: Double) = ship.propertyOrNull(attribute)
        ?: fallbackProperties.getOrPut(attribute) { AttributeProperty(ship, attribute, default) }

    /**
     * An amount the fit has ([total]) and uses ([used]); [minus] subtracts in T's arithmetic.
     */
    @Stable
    class Resource<T : Number> internal constructor(
        private val totalValue: () -> T,
        private val usedValue: () -> T,
        val minus: (T, T) -> T,
    ) {
        /**
         * Read on each access, so it follows the current property values.
         */
        val total: T
            get() = totalValue()

        val used: T
            get() = usedValue()

        /**
         * For example 120.0/300.0.
         */
        override fun toString() = "$used/$total"
    }

    private fun doubleResource(total: () -> Double, used: () -> Double) = Resource(total, used, Double::minus)

    @Stable
    inner class Modules internal constructor() {
        // One list per slot type. A null entry is an empty slot, and the list may be shorter or
        // longer than the ship's slot count.
        internal val racks = ModuleSlotType.entries.associateWith { mutableStateListOf<Module?>() }

        /** Rack by rack, in slot order. */
        val all: Collection<Module>
            get() = ModuleSlotType.entries.flatMap { racks.getValue(it).filterNotNull() }

        /** One entry per slot of the rack (see [relevantSlotCount]), null for an empty one. */
        fun slotsInRack(slotType: ModuleSlotType): List<Module?> =
            List(relevantSlotCount(slotType)) { inSlot(slotType, it) }

        /** The ship's slots of the rack, or more when a module is fitted beyond them. */
        fun relevantSlotCount(slotType: ModuleSlotType): Int =
            maxOf(ship.slotCount(slotType), racks.getValue(slotType).indexOfLast { it != null } + 1)

        // Null for an empty slot and for an index past the end of the rack.
        fun inSlot(slotType: ModuleSlotType, slotIndex: Int): Module? = racks.getValue(slotType).getOrNull(slotIndex)
    }

    @Stable
    inner class Drones internal constructor() {
        internal val list = mutableStateListOf<DroneGroup>()

        val all: List<DroneGroup>
            get() = list

        /**
         * Groups that are not active use no bandwidth and do not count toward the active limit,
         * but they still fill drone capacity.
         */
        private val active get() = list.filter { it.active }

        val bandwidth: Resource<Double> = doubleResource({ ship.doubleValue(attributes.droneBandwidth) }) {
            // A group's own bandwidth property wins over the type's value. For example, 5 drones
            // using 25.0 each use 125.0.
            active.sumOf { (it.propertyOrNull(attributes.droneBandwidthUsed)?.doubleValue ?: it.type.bandwidthUsed) * it.size }
        }

        val capacity: Resource<Double> = doubleResource({ ship.doubleValue(attributes.droneCapacity) }) {
            // Every group counts here, active or not: 5 drones of volume 10.0 take 50.0.
            list.sumOf { it.type.volume * it.size }
        }

        /** Limited by the character. */
        val activeCount: Resource<Int> = Resource(
            { character.propertyOrNull(attributes.maxActiveDrones)?.value ?: 0 },
            { active.sumOf { it.size } },
            Int::minus,
        )
    }

    /**
     * A missing attribute reads as 0.0, so a ship without drone bandwidth has a total of 0.0.
     */
    private fun EveItem<*>.doubleValue(attribute: Attribute<Double>) = propertyOrNull(attribute)?.doubleValue ?: 0.0

    @Stable
    inner class Implants internal constructor() {
        /**
         * Indexed by the implant type's slot index. The engine grows the list as needed and leaves
         * gaps null.
         */
        internal val slotList = mutableStateListOf<Implant?>()

        /** By slot index. */
        val slots: List<Implant?>
            get() = slotList

        val fitted: List<Implant>
            get() = slotList.filterNotNull()
    }

    @Stable
    inner class Boosters internal constructor() {
        /**
         * Indexed by the booster type's slot index, with gaps null, as for implants.
         */
        internal val slotList = mutableStateListOf<Booster?>()

        /** By slot index. */
        val slots: List<Booster?>
            get() = slotList

        val fitted: List<Booster>
            get() = slotList.filterNotNull()
    }

    @Stable
    inner class Cargohold internal constructor() {
        internal val list = mutableStateListOf<CargoItem>()

        val contents: List<CargoItem>
            get() = list
    }

    /**
     * The remote effects of one kind on the fit.
     */
    @Stable
    class RemoteEffectsOfKind internal constructor() {
        internal val list = mutableStateListOf<RemoteEffect>()

        /**
         * Auxiliary effects are left out. The module and drone effects they stand for are listed
         * in [RemoteEffects.allModule] and [RemoteEffects.allDrone].
         */
        val allExcludingAuxiliary: List<RemoteEffect>
            get() = list.filter { !it.isAuxiliary }

        /**
         * Includes auxiliary effects, which count toward the fit like any other enabled effect.
         */
        val activeIncludingAuxiliary: List<RemoteEffect>
            get() = list.filter { it.enabled }
    }

    @Stable
    inner class RemoteEffects internal constructor() {
        val command = RemoteEffectsOfKind()

        val friendly = RemoteEffectsOfKind()

        val hostile = RemoteEffectsOfKind()

        internal val moduleEffects = mutableStateListOf<ModuleEffect>()

        internal val droneEffects = mutableStateListOf<DroneEffect>()

        val allModule: Collection<ModuleEffect>
            get() = moduleEffects

        val allDrone: Collection<DroneEffect>
            get() = droneEffects

        internal fun ofKind(kind: RemoteEffect.Kind) = when (kind) {
            RemoteEffect.Kind.COMMAND -> command
            RemoteEffect.Kind.FRIENDLY -> friendly
            RemoteEffect.Kind.HOSTILE -> hostile
        }

        /**
         * Recalculation applies every effect listed here, auxiliary ones included.
         */
        internal fun all(): List<RemoteEffect> = command.list + friendly.list + hostile.list
    }

    @Stable
    inner class IncomingDamage internal constructor() {
        internal val list = mutableStateListOf<DamageEffect>()

        val effects: List<DamageEffect>
            get() = list

        /** The enabled effects' damage; uniform when there is none. */
        val damagePattern: DamagePattern
            get() {
                // Each damage type sums the enabled effects, by type ordinal. For example, effects
                // of 100 EM and 50 EM plus 50 thermal give 150 EM, 50 thermal and 0 for the rest.
                val damage = DamageType.entries.map { type -> list.filter { it.enabled }.sumOf { it.damageByType[type.ordinal] } }
                // With no enabled damage the pattern is uniform, so an empty list never yields an
                // all-zero pattern.
                return if (damage.sum() > 0) DamagePattern(ValueByEnum(damage.toTypedArray())) else DamagePattern.UNIFORM
            }
    }

    /**
     * CPU and power grid: the ship's output, and what the modules that are online need.
     */
    @Stable
    inner class Fitting internal constructor() {
        /**
         * ONLINE and every later state count, by enum order, so offline modules use no CPU or
         * power.
         */
        private fun usedBy(attribute: Attribute<Double>) =
            modules.all.filter { it.state >= Module.State.ONLINE }.sumOf { it.doubleValue(attribute) }

        val cpu: Resource<Double> = doubleResource({ ship.doubleValue(attributes.cpuOutput) }) { usedBy(attributes.cpu) }

        val power: Resource<Double> = doubleResource({ ship.doubleValue(attributes.powerOutput) }) { usedBy(attributes.power) }
    }

    /**
     * The damage of the active weapons and drones.
     */
    @Stable
    inner class Firepower internal constructor() {
        private val activeWeapons get() = modules.all.filter { it.active }

        private val activeDrones get() = drones.all.filter { it.active }

        val weaponVolleyDamage: Double
            get() = activeWeapons.sumOf { it.volleyByDamageType.sum() }

        val weaponDps: Double
            get() = activeWeapons.sumOf { it.dps }

        val droneVolleyDamage: Double
            get() = activeDrones.sumOf { it.volleyByDamageType.sum() }

        val droneDps: Double
            get() = activeDrones.sumOf { it.dps }

        val totalDps: Double
            get() = weaponDps + droneDps

        /** A volley of every active weapon and drone, by damage type. */
        internal val volleyByDamageType: List<Double>
            get() = (activeWeapons + activeDrones).map { it.volleyByDamageType }
                .fold(DamageType.entries.map { 0.0 }) { sum, volley -> sum.zip(volley, Double::plus) }
    }

    /**
     * The HP per second the fit's active remote repair modules and drones repair on others.
     */
    @Stable
    inner class RemoteRepairs internal constructor() {
        /**
         * Filters by isAssistive alone, not by module state or drone activity.
         */
        val total: Double
            get() = (modules.all + drones.all).filter { it.isAssistive }.sumOf { it.hpRepairedPerSecond }
    }

    /**
     * The ship's resonances to electronic warfare; 1.0 means none.
     */
    @Stable
    inner class ElectronicWarfare internal constructor() {
        /**
         * 1.0 when the ship lacks the attribute, meaning no resistance.
         */
        val weaponDisruptionResistance: AttributeProperty<Double>
            get() = shipProperty(attributes.weaponDisruptionResistance, 1.0)

        val sensorDampenerResistance: AttributeProperty<Double>
            get() = shipProperty(attributes.sensorDampenerResistance, 1.0)

        val ecmResistance: AttributeProperty<Double>
            get() = shipProperty(attributes.ecmResistance, 1.0)
    }

    @Stable
    inner class Targeting internal constructor() {
        /**
         * 0.0 when the ship lacks the attribute.
         */
        val targetingRange: AttributeProperty<Double>
            get() = shipProperty(attributes.targetingRange, 0.0)

        /** The ship's limit, or the character's if lower. */
        val maxLockedTargets: Int
            get() = minOf(
                ship.propertyOrNull(attributes.maxLockedTargets)?.value ?: 0,
                character.propertyOrNull(attributes.maxLockedTargets)?.value ?: Int.MAX_VALUE
            )

        val scanResolution: AttributeProperty<Double>
            get() = shipProperty(attributes.scanResolution, 0.0)

        val sensors = Sensors()

        /** The ship's strongest sensor. */
        @Stable
        inner class Sensors internal constructor() {
            // maxBy keeps the first maximum, so ties go to the earliest SensorType entry. A ship
            // with no strengths gets the first type at 0.0.
            val type: SensorType
                get() = SensorType.entries.maxBy { ship.doubleValue(attributes.sensorStrength[it]) }

            // Recomputes type on each read, so it follows changed strengths.
            val strength: AttributeProperty<Double>
                get() = shipProperty(attributes.sensorStrength[type], 0.0)
        }
    }

    /**
     * The ship's three defense layers, against the incoming damage pattern.
     */
    @Stable
    inner class Defenses internal constructor() {
        /**
         * These are lambdas, so the layers read the current pattern, modules and friendly effects
         * on each access rather than those at construction.
         */
        private val damagePattern = { incomingDamage.damagePattern }

        /**
         * Assistive modules are left out here; their repairs count in [RemoteRepairs].
         */
        private val localModules = { modules.all.filter { !it.isAssistive } }

        /**
         * Only friendly remote effects, auxiliary ones included, reach the layers.
         */
        private val friendlyEffects = { remoteEffects.friendly.list }

        val shield = ItemShield(ship, attributes, damagePattern, localModules, friendlyEffects)

        val armor = ItemArmor(ship, attributes, damagePattern, localModules, friendlyEffects)

        val structure = ItemStructure(ship, attributes, damagePattern, localModules, friendlyEffects)

        /**
         * The sum of the three layers' effective HP against the incoming damage pattern.
         */
        val ehp: Double
            get() = shield.ehp + armor.ehp + structure.ehp
    }

    override fun toString() = "Fit(${ship.type.name})"
}
