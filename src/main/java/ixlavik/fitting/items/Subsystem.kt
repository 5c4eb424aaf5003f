/*
 * Wraps a subsystem fitted to a Fit and exposes its attributes as properties for other fitting
 * code to read. At construction it builds sixteen lists from attributes.subsystems, four bonus
 * groups (core, defensive, offensive, propulsion) times four races, each entry being what
 * propertyOrNull returns. Four lookups wrapped in memoize take a bonus index and pick one entry
 * from a group's race lists in a fixed order. Every other member is a getter that calls
 * propertyOrNull for a single attribute. The shown code only reads attributes and changes no
 * shared state.
 */
package ixlavik.fitting.items

import eve.data.Attributes
import eve.data.types.SubsystemType
import ixlavik.fitting.AttributeProperty
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem
import ixlavik.fitting.utils.memoize

/**
 * Takes the Fit it belongs to, which satisfies FitItem through the overridden fit, and hands
 * attributes and type to EveItem, whose propertyOrNull every member below relies on.
 */
class Subsystem(
    override val fit: Fit,
    attributes: Attributes,
    type: SubsystemType
) : EveItem<SubsystemType>(attributes, type), FitItem {

    /**
     * These lists are built once, during construction. Each keeps the order of its source list in
     * attributes.subsystems and holds one entry per attribute there, so a race with no such
     * attributes gives an empty list. The fifteen lists after this one follow the same rule.
     */
    private val bonusAmarrCore = attributes.subsystems.bonusAmarrCore.map { propertyOrNull(it) }
    private val bonusCaldariCore = attributes.subsystems.bonusCaldariCore.map { propertyOrNull(it) }
    private val bonusMinmatarCore = attributes.subsystems.bonusMinmatarCore.map { propertyOrNull(it) }
    private val bonusGallenteCore = attributes.subsystems.bonusGallenteCore.map { propertyOrNull(it) }

    private val bonusAmarrDefensive = attributes.subsystems.bonusAmarrDefensive.map { propertyOrNull(it) }
    private val bonusCaldariDefensive = attributes.subsystems.bonusCaldariDefensive.map { propertyOrNull(it) }
    private val bonusMinmatarDefensive = attributes.subsystems.bonusMinmatarDefensive.map { propertyOrNull(it) }
    private val bonusGallenteDefensive = attributes.subsystems.bonusGallenteDefensive.map { propertyOrNull(it) }

    private val bonusAmarrOffensive = attributes.subsystems.bonusAmarrOffensive.map { propertyOrNull(it) }
    private val bonusCaldariOffensive = attributes.subsystems.bonusCaldariOffensive.map { propertyOrNull(it) }
    private val bonusMinmatarOffensive = attributes.subsystems.bonusMinmatarOffensive.map { propertyOrNull(it) }
    private val bonusGallenteOffensive = attributes.subsystems.bonusGallenteOffensive.map { propertyOrNull(it) }

    private val bonusAmarrPropulsion = attributes.subsystems.bonusAmarrPropulsion.map { propertyOrNull(it) }
    private val bonusCaldariPropulsion = attributes.subsystems.bonusCaldariPropulsion.map { propertyOrNull(it) }
    private val bonusMinmatarPropulsion = attributes.subsystems.bonusMinmatarPropulsion.map { propertyOrNull(it) }
    private val bonusGallentePropulsion = attributes.subsystems.bonusGallentePropulsion.map { propertyOrNull(it) }

    /**
     * Tries the races in the order Amarr, Caldari, Gallente, Minmatar, which differs from the
     * field order above, and returns the first non-null result. getOrNull gives null both for an
     * index past the end or below zero and for a stored null entry, so all of these fall through.
     * If all four miss, the result is null. Example: for index 1, a one-entry Amarr list misses,
     * and a two-entry Caldari list returns its second entry.
     */
    val coreBonusProperty = memoize { index: Int ->
        bonusAmarrCore.getOrNull(index)
            ?: bonusCaldariCore.getOrNull(index)
            ?: bonusGallenteCore.getOrNull(index)
            ?: bonusMinmatarCore.getOrNull(index)
    }

    /**
     * Uses the same fallback order and null rules as coreBonusProperty, over the defensive lists.
     */
    val defensiveBonusProperty = memoize { index: Int ->
        bonusAmarrDefensive.getOrNull(index)
            ?: bonusCaldariDefensive.getOrNull(index)
            ?: bonusGallenteDefensive.getOrNull(index)
            ?: bonusMinmatarDefensive.getOrNull(index)
    }

    /**
     * Uses the same fallback order and null rules as coreBonusProperty, over the offensive lists.
     */
    val offensiveBonusProperty = memoize { index: Int ->
        bonusAmarrOffensive.getOrNull(index)
            ?: bonusCaldariOffensive.getOrNull(index)
            ?: bonusGallenteOffensive.getOrNull(index)
            ?: bonusMinmatarOffensive.getOrNull(index)
    }

    /**
     * Uses the same fallback order and null rules as coreBonusProperty, over the propulsion lists.
     */
    val propulsionBonusProperty = memoize { index: Int ->
        bonusAmarrPropulsion.getOrNull(index)
            ?: bonusCaldariPropulsion.getOrNull(index)
            ?: bonusGallentePropulsion.getOrNull(index)
            ?: bonusMinmatarPropulsion.getOrNull(index)
    }

    /**
     * Unlike the bonus lists, each getter from here on stores nothing and calls propertyOrNull
     * again on every read.
     */
    val powerOutputPercentageBonus
        get() = propertyOrNull(attributes.powerEngineeringOutputBonus)

    val cpuOutputPercentageBonus
        get() = propertyOrNull(attributes.cpuOutputBonus2)

    /**
     * The flat and percentage variants read different attributes: powerOutput here, and
     * powerEngineeringOutputBonus above.
     */
    val powerOutputFlatBonus
        get() = propertyOrNull(attributes.powerOutput)

    val cpuOutputFlatBonus
        get() = propertyOrNull(attributes.cpuOutput)

    val capacitorCapacityFlatBonus
        get() = propertyOrNull(attributes.capacitorCapacity)

    val maxLockedTargetsBonus
        get() = propertyOrNull(attributes.maxLockedTargetsBonus)

    val shieldFlatHpBonus
        get() = propertyOrNull(attributes.shieldHp)

    /**
     * Armor and structure read dedicated attributes ending in Add, while shieldFlatHpBonus reads
     * shieldHp directly.
     */
    val armorHpFlatBonus
        get() = propertyOrNull(attributes.armorHpBonusAdd)

    val structureHpFlatBonus
        get() = propertyOrNull(attributes.structureHpBonusAdd)

    val signatureRadius
        get() = propertyOrNull(attributes.signatureRadius)

    val bonusMassAddition
        get() = propertyOrNull(attributes.subsystemBonusMassAddition)

    val energyNeutFittingReduction
        get() = propertyOrNull(attributes.subsystemEnergyNeutFittingReduction)

    val medMissileFittingReduction
        get() = propertyOrNull(attributes.subsystemMedMissileFittingReduction)

    val medEnergyTurretFittingReduction
        get() = propertyOrNull(attributes.subsystemMedEnergyTurretFittingReduction)

    val medHybridTurretFittingReduction
        get() = propertyOrNull(attributes.subsystemMedHybridTurretFittingReduction)

    val medProjectileTurretFittingReduction
        get() = propertyOrNull(attributes.subsystemMedProjectibeTurretFittingReduction)

    val medRsbFittingReduction
        get() = propertyOrNull(attributes.subsystemMedRemoteShieldBoosterFittingReduction)

    val medRarFittingReduction
        get() = propertyOrNull(attributes.subsystemMedRemoteArmorRepairerFittingReduction)

    val commandBurstFittingReduction
        get() = propertyOrNull(attributes.subsystemCommandBurstFittingReduction)

    val cloakingCpuNeedBonus
        get() = propertyOrNull(attributes.cloakingCpuNeedBonus)

    val covertOpsAndReconOpsCloakModuleDelay
        get() = propertyOrNull(attributes.covertOpsAndReconOpsCloakModuleDelay)

    val cargoCapacityAdd
        get() =  propertyOrNull(attributes.cargoCapacityAdd)

    /**
     * This getter, droneBandwidthBonus and maxTargetRangeBonus carry Bonus in their names but read
     * the plain attributes droneCapacity, droneBandwidth and targetingRange.
     */
    val droneCapacityBonus
        get() =  propertyOrNull(attributes.droneCapacity)

    val droneBandwidthBonus
        get() =  propertyOrNull(attributes.droneBandwidth)

    val remoteArmorRepairerOptimalBonus
        get() =  propertyOrNull(attributes.remoteArmorRepairerOptimalBonus)

    val remoteArmorRepairerFalloffBonus
        get() =  propertyOrNull(attributes.remoteArmorRepairerFalloffBonus)

    val remoteShieldBoosterFalloffBonus
        get() =  propertyOrNull(attributes.remoteShieldBoosterFalloffBonus)

    /**
     * Reads roleBonusCommandBurstAoERange under the shorter name commandBurstRange.
     */
    val commandBurstRange
        get() =  propertyOrNull(attributes.roleBonusCommandBurstAoERange)

    val maxTargetRangeBonus
        get() =  propertyOrNull(attributes.targetingRange)

    val agilityBonusAdd
        get() =  propertyOrNull(attributes.agilityBonusAdd)

    /**
     * Reads the role bonus attributes of the same names.
     */
    val shipBonusRole1
        get() =  propertyOrNull(attributes.shipBonusRole1)

    val shipBonusRole2
        get() =  propertyOrNull(attributes.shipBonusRole2)

}
