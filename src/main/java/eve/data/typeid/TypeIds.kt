/*
 * Classifies item types by fixed group and meta group ids, by the names of their effects, and by
 * substrings or prefixes of their names. Each predicate reads only fields of the item type it is
 * given and keeps no state, so they can be called in any order. The two EveData functions delegate
 * to the item type properties of the same name.
 */
package eve.data.typeid

import eve.data.EveData
import eve.data.EveItemType
import eve.data.types.ChargeType
import eve.data.types.ModuleType

// Predicates on item types, by the game's group and meta group ids, effect names and the naming
// of faction and missile variants.

private const val TECH1_META_GROUP = 1
private const val TECH2_META_GROUP = 2

/**
 * Includes 862, the group that isBombLauncher tests, so every bomb launcher is also a missile
 * launcher.
 */
private val MISSILE_LAUNCHER_GROUPS = setOf(506, 507, 508, 509, 510, 511, 524, 771, 862, 1245, 1673, 1674)

/**
 * Each prefix ends with a space, so a name matches only when the faction words are followed by a
 * space.
 */
private val EMPIRE_NAVY_PREFIXES = listOf("Republic Fleet ", "Imperial Navy ", "Federation Navy ", "Caldari Navy ", "Khanid Navy ", "Ammatar Navy ")

private val ELITE_PIRATE_PREFIXES = listOf("Domination ", "Dark Blood ", "True Sanshas ", "Dread Guristas ", "Guardian ", "Shadow Serpentis ")

/**
 * "Shadow " is also the start of "Shadow Serpentis ", so elite names match here too; that is why
 * isLowTierPirateFactionItem checks the elite list first.
 */
private val LOW_TIER_PIRATE_PREFIXES = listOf("Arch Angel ", "Blood ", "Sanshas ", "Guristas ", "Shadow ", "Serpentis ", "Angel ")

public val ModuleType.isCapacitorBooster: Boolean get() = groupId == 76

public val ModuleType.isAncillaryShieldBooster: Boolean get() = groupId == 1156

public val ModuleType.isAncillaryRemoteShieldBooster: Boolean get() = groupId == 1698

public val ModuleType.isCommandBurst: Boolean get() = groupId == 1770

public val ModuleType.isBombLauncher: Boolean get() = groupId == 862

/** Bomb launchers included. */
public val ModuleType.isMissileLauncher: Boolean get() = groupId in MISSILE_LAUNCHER_GROUPS

public val ModuleType.isProjectileWeapon: Boolean get() = groupId == 55

public val ModuleType.isEnergyWeapon: Boolean get() = groupId == 53

public val ModuleType.isHybridWeapon: Boolean get() = groupId == 74

public val ModuleType.isEntropicDisintegrator: Boolean get() = groupId == 1986

public val ModuleType.isVortonProjector: Boolean get() = groupId == 4060

public val ModuleType.isBreacherPodLauncher: Boolean get() = groupId == 4807

/**
 * Matched by effect name rather than group id; true when any of the module's effects has this
 * name.
 */
public fun ModuleType.isAfterburner(): Boolean = effects.any { it.name == "moduleBonusAfterburner" }

public fun ModuleType.isMicrowarpdrive(): Boolean = effects.any { it.name == "moduleBonusMicrowarpdrive" }

public fun EveItemType.isTech1Item(): Boolean = metaGroupId == TECH1_META_GROUP

public fun EveItemType.isTech2Item(): Boolean = metaGroupId == TECH2_META_GROUP

/**
 * These are case-sensitive substring tests: the word may appear anywhere in the name.
 */
public val ChargeType.isJavelinMissile: Boolean get() = name.contains("Javelin")

public val ChargeType.isPrecisionMissile: Boolean get() = name.contains("Precision")

public val ChargeType.isRageMissile: Boolean get() = name.contains("Rage")

public val ChargeType.isFuryMissile: Boolean get() = name.contains("Fury")

public val ChargeType.isAutoTargetingMissile: Boolean get() = name.contains("Auto-Targeting")

/** Republic Fleet, Imperial Navy, Federation Navy, Caldari Navy... items. */
public val EveItemType.isEmpireNavyFactionItem: Boolean get() = EMPIRE_NAVY_PREFIXES.any { name.startsWith(it) }

/** Domination, Dark Blood, True Sanshas, Dread Guristas, Guardian, Shadow Serpentis items. */
public val EveItemType.isElitePirateFactionItem: Boolean get() = ELITE_PIRATE_PREFIXES.any { name.startsWith(it) }

/** Arch Angel, Blood, Sanshas, Guristas, Shadow... items; not the elite ones. */
public val EveItemType.isLowTierPirateFactionItem: Boolean
    get() = !isElitePirateFactionItem && LOW_TIER_PIRATE_PREFIXES.any { name.startsWith(it) }

@Suppress("UnusedReceiverParameter")
public fun EveData.isEmpireNavyFactionItem(itemType: EveItemType): Boolean = itemType.isEmpireNavyFactionItem

@Suppress("UnusedReceiverParameter")
public fun EveData.isLowTierPirateFactionItem(itemType: EveItemType): Boolean = itemType.isLowTierPirateFactionItem
