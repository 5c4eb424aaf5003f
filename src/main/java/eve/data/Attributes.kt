/*
 * Indexes the game's attributes by id and by name. At construction it also resolves typed handles
 * for the attributes the code reads, throwing when the data lacks one or its type doesn't match.
 * Both maps are declared first because every later property initializer looks a name up through
 * named(), double() or int(), and initializers run in declaration order. Handles per damage or
 * sensor type are ValueByEnum arrays in enum order. Unlike the handles, the per-race bonus lists
 * in the inner Subsystems may come out empty.
 */
package eve.data

import eve.data.utils.ValueByEnum

/**
 * Every attribute of the game data, by id and by name, with named handles for the ones the code
 * reads directly. A named handle exists in every data set, even where no item type has a value
 * for it. Property names are this program's; the data names (dogma names) are in the strings.
 */
public class Attributes(all: Collection<Attribute<*>>) : Iterable<Attribute<*>> {

    /**
     * associateBy keeps the last attribute for a repeated id. iterator() walks these values, so
     * each id is yielded once.
     */
    private val attributeById: Map<Int, Attribute<*>> = all.associateBy { it.id }

    /**
     * Likewise, the last attribute wins for a repeated name, and earlier ones stay reachable only
     * by id.
     */
    private val attributeByName: Map<String, Attribute<*>> = all.associateBy { it.name }

    /**
     * Throws when no attribute has the id.
     */
    public operator fun get(id: Int): Attribute<*> {
        // Throws for an unknown id, unlike the name overload below, which gives null.
        return attributeById[id] ?: throw IllegalArgumentException("No attribute with id $id")
    }

    /**
     * Suits lookups of attributes that may not exist; the handles use named(), which throws
     * instead.
     */
    public operator fun get(name: String): Attribute<*>? {
        return attributeByName[name]
    }

    override fun iterator(): Iterator<Attribute<*>> {
        // Order is that of the constructor collection, by each id's first appearance, since
        // associateBy keeps the source order.
        return attributeById.values.iterator()
    }

    private fun named(name: String): Attribute<*> {
        // Every handle goes through here, so a data set lacking any named attribute fails while
        // Attributes is constructed, not when the handle is read.
        return attributeByName[name] ?: throw IllegalArgumentException("The data has no attribute $name")
    }

    @Suppress("UNCHECKED_CAST")
    private fun double(name: String): Attribute<Double> {
        val attribute = named(name)
        // Decodes 0.0 and checks the runtime class of the result. This is the only check behind
        // the cast below, which erasure leaves unchecked.
        require(attribute.valueFromDouble(0.0) is Double) { "$attribute is not a Double attribute" }
        // Without the require above, a wrongly typed attribute would be returned here and fail
        // only where its value is later read.
        return attribute as Attribute<Double>
    }

    @Suppress("UNCHECKED_CAST")
    private fun int(name: String): Attribute<Int> {
        val attribute = named(name)
        // Same check for Int: an attribute that decodes 0.0 to a Double, or to anything else,
        // fails here.
        require(attribute.valueFromDouble(0.0) is Int) { "$attribute is not an Int attribute" }
        return attribute as Attribute<Int>
    }

    /**
     * The four names must come in DamageType order (EM, thermal, kinetic, explosive), since
     * ValueByEnum arrays follow that order.
     */
    private fun doubleByDamageType(em: String, thermal: String, kinetic: String, explosive: String) =
        ValueByEnum<DamageType, Attribute<Double>>(arrayOf(double(em), double(thermal), double(kinetic), double(explosive)))

    /**
     * The array is read by SensorType, so the names must follow that enum's declaration order.
     */
    private fun doubleBySensorType(radar: String, ladar: String, magnetometric: String, gravimetric: String) =
        ValueByEnum<SensorType, Attribute<Double>>(arrayOf(double(radar), double(ladar), double(magnetometric), double(gravimetric)))

    // Fitting
    public val cpuOutput: Attribute<Double> = double("cpuOutput")
    public val powerOutput: Attribute<Double> = double("powerOutput")
    /** CPU a module needs. */
    public val cpu: Attribute<Double> = double("cpu")
    /** Power grid a module needs. */
    public val power: Attribute<Double> = double("power")
    public val cpuOutputBonus2: Attribute<Double> = double("cpuOutputBonus2")
    public val powerEngineeringOutputBonus: Attribute<Double> = double("powerEngineeringOutputBonus")
    public val calibration: Attribute<Double> = double("upgradeCapacity")
    public val calibrationNeed: Attribute<Double> = double("upgradeCost")
    /**
     * Int handles like these pass through int(), so the data must give them an Int type or
     * construction fails.
     */
    public val rigSize: Attribute<Int> = int("rigSize")
    public val highSlots: Attribute<Int> = int("hiSlots")
    public val medSlots: Attribute<Int> = int("medSlots")
    public val lowSlots: Attribute<Int> = int("lowSlots")
    public val rigSlots: Attribute<Int> = int("upgradeSlotsLeft")
    public val turretHardpoints: Attribute<Int> = int("turretSlotsLeft")
    public val launcherHardpoints: Attribute<Int> = int("launcherSlotsLeft")
    /** Slots and hardpoints a subsystem adds to its ship. */
    public val highSlotModifier: Attribute<Double> = double("hiSlotModifier")
    public val medSlotModifier: Attribute<Double> = double("medSlotModifier")
    public val lowSlotModifier: Attribute<Double> = double("lowSlotModifier")
    public val turretHardpointModifier: Attribute<Double> = double("turretHardPointModifier")
    public val launcherHardpointModifier: Attribute<Double> = double("launcherHardPointModifier")
    public val mass: Attribute<Double> = double("mass")
    /** Cargo hold of a ship; charge capacity of a module. */
    public val capacity: Attribute<Double> = double("capacity")
    /**
     * Each of the three names goes through int(), so the list always holds three attributes, in
     * the order of their data-name suffixes 1, 2, 3.
     */
    public val chargeGroups: List<Attribute<Int>> = listOf(int("chargeGroup1"), int("chargeGroup2"), int("chargeGroup3"))
    public val chargeSize: Attribute<Int> = int("chargeSize")
    /** Charges used per cycle. */
    public val chargeRate: Attribute<Double> = double("chargeRate")
    public val reloadTime: Attribute<Double> = double("reloadTime")
    public val implantSlot: Attribute<Int> = int("implantness")
    public val boosterSlot: Attribute<Int> = int("boosterness")
    /** The ship a subsystem or tactical mode belongs to. */
    public val fitsToShipType: Attribute<Int> = int("fitsToShipType")
    public val metaLevel: Attribute<Int> = int("metaLevelOld")
    public val techLevel: Attribute<Int> = int("techLevel")
    /** The character's level of a skill; set by the engine on skill items. */
    public val skillLevel: Attribute<Int> = int("skillLevel")

    // Defense
    public val shieldHp: Attribute<Double> = double("shieldCapacity")
    public val shieldRechargeTime: Attribute<Double> = double("shieldRechargeRate")
    /**
     * Indexed by DamageType. As with the EWAR resistances below, a resonance of 1.0 means no
     * resistance.
     */
    public val shieldResonance: ValueByEnum<DamageType, Attribute<Double>> = doubleByDamageType(
        "shieldEmDamageResonance", "shieldThermalDamageResonance", "shieldKineticDamageResonance", "shieldExplosiveDamageResonance"
    )
    public val armorHp: Attribute<Double> = double("armorHP")
    public val armorResonance: ValueByEnum<DamageType, Attribute<Double>> = doubleByDamageType(
        "armorEmDamageResonance", "armorThermalDamageResonance", "armorKineticDamageResonance", "armorExplosiveDamageResonance"
    )
    /**
     * Structure uses the bare data names: hp here, and the unprefixed resonance names below.
     */
    public val structureHp: Attribute<Double> = double("hp")
    public val structureResonance: ValueByEnum<DamageType, Attribute<Double>> = doubleByDamageType(
        "emDamageResonance", "thermalDamageResonance", "kineticDamageResonance", "explosiveDamageResonance"
    )
    public val armorHpBonusAdd: Attribute<Double> = double("armorHPBonusAdd")
    public val structureHpBonusAdd: Attribute<Double> = double("structureHPBonusAdd")
    /** Shield HP a shield booster restores per cycle. */
    public val shieldBonus: Attribute<Double> = double("shieldBonus")
    public val armorDamageAmount: Attribute<Double> = double("armorDamageAmount")
    public val structureDamageAmount: Attribute<Double> = double("structureDamageAmount")

    // Capacitor and activation
    public val capacitorCapacity: Attribute<Double> = double("capacitorCapacity")
    public val capacitorRechargeTime: Attribute<Double> = double("rechargeRate")
    public val capacitorNeed: Attribute<Double> = double("capacitorNeed")
    /** Capacitor a cap booster charge injects. */
    public val capacitorBonus: Attribute<Double> = double("capacitorBonus")
    /** Cycle time of modules and drones other than weapons, in milliseconds. */
    public val duration: Attribute<Double> = double("duration")
    /** Cycle time of weapons, in milliseconds. */
    public val rateOfFire: Attribute<Double> = double("speed")
    public val damageMultiplier: Attribute<Double> = double("damageMultiplier")

    // Weapons
    public val damage: ValueByEnum<DamageType, Attribute<Double>> = doubleByDamageType(
        "emDamage", "thermalDamage", "kineticDamage", "explosiveDamage"
    )
    public val optimalRange: Attribute<Double> = double("maxRange")
    public val falloff: Attribute<Double> = double("falloff")
    public val trackingSpeed: Attribute<Double> = double("trackingSpeed")
    public val optimalSigRadius: Attribute<Double> = double("optimalSigRadius")
    public val weaponRangeMultiplier: Attribute<Double> = double("weaponRangeMultiplier")
    public val missileFlightTime: Attribute<Double> = double("explosionDelay")
    public val aoeCloudSize: Attribute<Double> = double("aoeCloudSize")
    public val aoeVelocity: Attribute<Double> = double("aoeVelocity")
    public val aoeDamageReductionFactor: Attribute<Double> = double("aoeDamageReductionFactor")
    /** Present on weapons whose damage grows with each cycle: the largest bonus reached. */
    public val spoolupCycles: Attribute<Double> = double("damageMultiplierBonusMax")
    public val spoolupBonusPerCycle: Attribute<Double> = double("damageMultiplierBonusPerCycle")
    /** Present on modules whose resistances adapt to the damage taken. */
    public val adaptationCycles: Attribute<Double> = double("resistanceShiftAmount")

    // Navigation
    /** A ship's, drone's or missile's speed. */
    public val maxVelocity: Attribute<Double> = double("maxVelocity")
    public val agility: Attribute<Double> = double("agility")
    public val signatureRadius: Attribute<Double> = double("signatureRadius")
    public val warpSpeedMultiplier: Attribute<Double> = double("warpSpeedMultiplier")
    public val speedFactor: Attribute<Double> = double("speedFactor")
    public val massAddition: Attribute<Double> = double("massAddition")
    public val signatureRadiusBonus: Attribute<Double> = double("signatureRadiusBonus")

    // Targeting and electronic warfare
    public val targetingRange: Attribute<Double> = double("maxTargetRange")
    /**
     * An Int handle, while its bonus on the next line is a Double, so the two pass different type
     * checks.
     */
    public val maxLockedTargets: Attribute<Int> = int("maxLockedTargets")
    public val maxLockedTargetsBonus: Attribute<Double> = double("maxLockedTargetsBonus")
    public val scanResolution: Attribute<Double> = double("scanResolution")
    /**
     * Indexed by SensorType like ecmStrength below, so one sensor type selects the matching entry
     * in both.
     */
    public val sensorStrength: ValueByEnum<SensorType, Attribute<Double>> = doubleBySensorType(
        "scanRadarStrength", "scanLadarStrength", "scanMagnetometricStrength", "scanGravimetricStrength"
    )
    /** Jamming strength of an ECM module or drone against each sensor type. */
    public val ecmStrength: ValueByEnum<SensorType, Attribute<Double>> = doubleBySensorType(
        "scanRadarStrengthBonus", "scanLadarStrengthBonus", "scanMagnetometricStrengthBonus", "scanGravimetricStrengthBonus"
    )
    /** Resistances to electronic warfare, as resonances: 1.0 means none. */
    public val ecmResistance: Attribute<Double> = double("ECMResistance")
    /**
     * Each of these is a single Double per EWAR kind, whereas ecmStrength above has one handle per
     * sensor type.
     */
    public val sensorDampenerResistance: Attribute<Double> = double("sensorDampenerResistance")
    public val weaponDisruptionResistance: Attribute<Double> = double("weaponDisruptionResistance")
    public val stasisWebifierResistance: Attribute<Double> = double("stasisWebifierResistance")

    // Drones
    public val droneCapacity: Attribute<Double> = double("droneCapacity")
    public val droneBandwidth: Attribute<Double> = double("droneBandwidth")
    public val droneBandwidthUsed: Attribute<Double> = double("droneBandwidthUsed")
    /** A character attribute. */
    public val maxActiveDrones: Attribute<Int> = int("maxActiveDrones")

    // Subsystem and ship bonuses (fitting/items/Subsystem.kt)
    public val subsystemBonusMassAddition: Attribute<Double> = double("subsystemBonusMassAddition")
    /**
     * Unlike the lists in Subsystems, each of these handles is required, and construction fails
     * when the data lacks one.
     */
    public val subsystemEnergyNeutFittingReduction: Attribute<Double> = double("subsystemEnergyNeutFittingReduction")
    public val subsystemMedMissileFittingReduction: Attribute<Double> = double("subsystemMedMissileFittingReduction")
    public val subsystemMedEnergyTurretFittingReduction: Attribute<Double> = double("subsystemMedEnergyTurretFittingReduction")
    public val subsystemMedHybridTurretFittingReduction: Attribute<Double> = double("subsystemMedHybridTurretFittingReduction")
    public val subsystemMedProjectibeTurretFittingReduction: Attribute<Double> = double("subsystemMedProjectibeTurretFittingReduction")
    public val subsystemMedRemoteShieldBoosterFittingReduction: Attribute<Double> = double("subsystemMedRemoteShieldBoosterFittingReduction")
    public val subsystemMedRemoteArmorRepairerFittingReduction: Attribute<Double> = double("subsystemMedRemoteArmorRepairerFittingReduction")
    public val subsystemCommandBurstFittingReduction: Attribute<Double> = double("subsystemCommandBurstFittingReduction")
    public val cloakingCpuNeedBonus: Attribute<Double> = double("cloakingCpuNeedBonus")
    public val covertOpsAndReconOpsCloakModuleDelay: Attribute<Double> = double("covertOpsAndReconOpsCloakModuleDelay")
    public val cargoCapacityAdd: Attribute<Double> = double("cargoCapacityAdd")
    public val remoteArmorRepairerOptimalBonus: Attribute<Double> = double("remoteArmorRepairerOptimalBonus")
    public val remoteArmorRepairerFalloffBonus: Attribute<Double> = double("remoteArmorRepairerFalloffBonus")
    public val remoteShieldBoosterFalloffBonus: Attribute<Double> = double("remoteShieldBoosterFalloffBonus")
    public val roleBonusCommandBurstAoERange: Attribute<Double> = double("roleBonusCommandBurstAoERange")
    public val agilityBonusAdd: Attribute<Double> = double("agilityBonusAdd")
    /**
     * Only these two role bonus attributes have handles; any other role bonus is reachable only
     * through get(name).
     */
    public val shipBonusRole1: Attribute<Double> = double("shipBonusRole1")
    public val shipBonusRole2: Attribute<Double> = double("shipBonusRole2")

    /**
     * Declared after both maps, so property initialization has already filled them when
     * Subsystems, an inner class, reads attributeByName.
     */
    public val subsystems: Subsystems = Subsystems()

    /**
     * The per-race bonus attributes of subsystems, `subsystemBonus<Race><Kind>`, then `...2`,
     * `...3`: index i of a list is bonus i + 1. A list holds the attributes the data defines.
     */
    public inner class Subsystems internal constructor() {

        // Tries the bare name, then the 2 and 3 suffixes, and drops any the data lacks instead of
        // throwing, so a list holds zero to three attributes. For example, if the data defines
        // only subsystemBonusAmarrCore and subsystemBonusAmarrCore2, the list holds those two.
        private fun bonuses(raceAndKind: String): List<Attribute<*>> =
            listOf("", "2", "3").mapNotNull { attributeByName["subsystemBonus$raceAndKind$it"] }

        // Sixteen lists, four races by four kinds, each computed once at construction; any of them
        // may be empty.
        public val bonusAmarrCore: List<Attribute<*>> = bonuses("AmarrCore")
        public val bonusCaldariCore: List<Attribute<*>> = bonuses("CaldariCore")
        public val bonusMinmatarCore: List<Attribute<*>> = bonuses("MinmatarCore")
        public val bonusGallenteCore: List<Attribute<*>> = bonuses("GallenteCore")
        public val bonusAmarrDefensive: List<Attribute<*>> = bonuses("AmarrDefensive")
        public val bonusCaldariDefensive: List<Attribute<*>> = bonuses("CaldariDefensive")
        public val bonusMinmatarDefensive: List<Attribute<*>> = bonuses("MinmatarDefensive")
        public val bonusGallenteDefensive: List<Attribute<*>> = bonuses("GallenteDefensive")
        public val bonusAmarrOffensive: List<Attribute<*>> = bonuses("AmarrOffensive")
        public val bonusCaldariOffensive: List<Attribute<*>> = bonuses("CaldariOffensive")
        public val bonusMinmatarOffensive: List<Attribute<*>> = bonuses("MinmatarOffensive")
        public val bonusGallenteOffensive: List<Attribute<*>> = bonuses("GallenteOffensive")
        public val bonusAmarrPropulsion: List<Attribute<*>> = bonuses("AmarrPropulsion")
        public val bonusCaldariPropulsion: List<Attribute<*>> = bonuses("CaldariPropulsion")
        public val bonusMinmatarPropulsion: List<Attribute<*>> = bonuses("MinmatarPropulsion")
        public val bonusGallentePropulsion: List<Attribute<*>> = bonuses("GallentePropulsion")
    }
}
