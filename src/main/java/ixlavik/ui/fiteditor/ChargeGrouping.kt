/*
 * Builds the list of charges a fit editor offers for a module, arranged as titled sections or as
 * single entries, where a null entry means unloading. chargeGrouping picks one strategy from the
 * module's kind. Weapon strategies pass a per-charge SectionSpec lambda to weaponChargeGrouping,
 * which groups the charges, orders the sections by SectionSpec.order and sorts each section. Other
 * strategies build flat lists sorted by skill level, range multiplier or ids.
 * ChargeGrouping.charges flattens either form back into one ordered list.
 */
package ixlavik.ui.fiteditor

import eve.data.EveData
import eve.data.types.ChargeType
import eve.data.types.ModuleType
import eve.data.typeid.isAncillaryRemoteShieldBooster
import eve.data.typeid.isAncillaryShieldBooster
import eve.data.typeid.isBombLauncher
import eve.data.typeid.isBreacherPodLauncher
import eve.data.typeid.isCapacitorBooster
import eve.data.typeid.isCommandBurst
import eve.data.typeid.isEnergyWeapon
import eve.data.typeid.isEntropicDisintegrator
import eve.data.typeid.isHybridWeapon
import eve.data.typeid.isMissileLauncher
import eve.data.typeid.isProjectileWeapon
import eve.data.typeid.isVortonProjector
import eve.data.typeid.isAutoTargetingMissile
import eve.data.typeid.isFuryMissile
import eve.data.typeid.isJavelinMissile
import eve.data.typeid.isPrecisionMissile
import eve.data.typeid.isRageMissile
import eve.data.typeid.isElitePirateFactionItem
import eve.data.typeid.isEmpireNavyFactionItem
import eve.data.typeid.isLowTierPirateFactionItem

/**
 * The order of the checks decides the strategy. The booster check runs first, and after it the
 * first matching when branch wins. A module that matches nothing falls through to
 * defaultChargeGrouping.
 */
fun chargeGrouping(eveData: EveData, moduleType: ModuleType): ChargeGrouping =
    eveData.run {
        val charges = chargesForModule(moduleType)
        if (
            moduleType.isCapacitorBooster ||
            moduleType.isAncillaryShieldBooster ||
            moduleType.isAncillaryRemoteShieldBooster
        ) {
            // return@run leaves the run block with this grouping, so the when below is skipped.
            return@run capBoosterGrouping(moduleType, charges)
        }

        when {
            moduleType.isCommandBurst -> commandBurstChargeGrouping(charges)
            moduleType.isBombLauncher -> bombGrouping(charges)
            moduleType.isMissileLauncher -> missileGrouping(charges)
            moduleType.isProjectileWeapon -> projectileGrouping(charges)
            moduleType.isEnergyWeapon -> crystalGrouping(charges)
            moduleType.isHybridWeapon -> hybridChargeGrouping(charges)
            moduleType.isEntropicDisintegrator -> exoticPlasmaChargeGrouping(charges)
            moduleType.isVortonProjector -> condenserPackGrouping(charges)
            moduleType.isBreacherPodLauncher -> breacherPodGrouping(charges)
            else -> defaultChargeGrouping(charges)
        }
    }

/**
 * Groups charges by metaGroupId with sections in ascending id order, and sortedBy puts the null
 * key first. A section is titled nullMetaGroupName when its id is null or its meta group has no
 * name.
 */
private fun EveData.metaGroupSections(
    charges: Collection<ChargeType>,
    nullMetaGroupName: String,
    sortAndFilterSection: (List<ChargeType>) -> List<ChargeType>,
): List<ChargeGrouping.Section> =
    charges
        .groupBy { it.metaGroupId }
        .entries
        .sortedBy { it.key }
        .map { (metaGroupId, metaGroupCharges) ->
            val metaGroupName = if (metaGroupId != null) {
                metaGroups[metaGroupId].name ?: nullMetaGroupName
            } else {
                nullMetaGroupName
            }

            ChargeGrouping.Section(metaGroupName, sortAndFilterSection(metaGroupCharges))
        }

/**
 * Precondition: every charge needs a primaryDamageType, or the !! below throws a
 * NullPointerException.
 */
private fun damageTypeSections(
    charges: Collection<ChargeType>,
    sortAndFilterSection: (List<ChargeType>) -> List<ChargeType>,
): List<ChargeGrouping.Section> =
    charges
        .groupBy { it.primaryDamageType }
        .entries
        .sortedBy { it.key }
        .map { (damageType, damageTypeCharges) ->
            ChargeGrouping.Section(damageType!!.displayName, sortAndFilterSection(damageTypeCharges))
        }

/**
 * Sections come from meta groups, with "Regular" as the fallback title, and each section is sorted
 * by ascending volume.
 */
private fun EveData.capBoosterGrouping(moduleType: ModuleType, charges: Collection<ChargeType>): ChargeGrouping {
    val sections = metaGroupSections(charges, "Regular") { it.sortedBy(ChargeType::volume) }
    return ChargeGrouping(
        buildList {
            // Only the ancillary boosters get a leading null SingleCharge, which gives them an
            // unload choice ahead of the sections.
            if (moduleType.isAncillaryShieldBooster || moduleType.isAncillaryRemoteShieldBooster) {
                add(ChargeGrouping.SingleCharge(null))
            }
            addAll(sections)
        }
    )
}

/**
 * Produces one flat list ordered by EveData's commandBurstChargeComparator.
 */
private fun EveData.commandBurstChargeGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    ChargeGrouping.flat(charges.sortedWith(commandBurstChargeComparator))

/**
 * Sorts by the required level of the bomb deployment skill, then by damage type, with itemId as
 * the final tiebreak.
 */
private fun EveData.bombGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    ChargeGrouping.flat(
        charges.sortedWith(
            compareBy<ChargeType>(
                { it.requiredSkillLevel(itemTypeIds.bombDeploymentSkill) },
                ChargeType::primaryDamageType,
                ChargeType::itemId
            )
        )
    )

/**
 * The first matching branch picks the section, and the order values set the display order. An
 * auto-targeting charge that is also an empire navy item stops at the "Faction Auto-Targeting"
 * branch (order 8), so it never reaches "Empire Faction" (order 2). Rage and Fury share order 3,
 * and stable sorting keeps them in their first-appearance order.
 */
private fun EveData.missileGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    weaponChargeGrouping(charges) { charge ->
        when {
            charge.isJavelinMissile -> SectionSpec("Javelin", 4)

            charge.isPrecisionMissile -> SectionSpec("Precision", 4)

            charge.isRageMissile -> SectionSpec("Rage", 3)

            charge.isFuryMissile -> SectionSpec("Fury", 3)

            charge.isLowTierPirateFactionItem -> SectionSpec("Pirate", 5)

            charge.isElitePirateFactionItem -> SectionSpec("Elite Pirate", 6)

            charge.isAutoTargetingMissile && charge.isEmpireNavyFactionItem -> SectionSpec("Faction Auto-Targeting", 8)

            charge.isEmpireNavyFactionItem -> SectionSpec("Empire Faction", 2)

            charge.isAutoTargetingMissile -> SectionSpec("Auto-Targeting", 7)

            else -> SectionSpec("Tech I", 1)
        }
    }

/**
 * groupBy keys on the SectionSpec data class, so charges share a section only when both title and
 * order are equal. groupBy keeps first-appearance order, and the stable sortedBy leaves
 * equal-order sections in that order. Inside a section, charges run by ascending totalDamage, with
 * primaryDamageType breaking ties.
 */
private fun weaponChargeGrouping(
    charges: Collection<ChargeType>,
    sectionOfCharge: (ChargeType) -> SectionSpec
): ChargeGrouping =
    ChargeGrouping(
        charges
            .groupBy(sectionOfCharge)
            .entries
            .sortedBy { it.key.order }
            .map { (chargeSectionSpec, charges) ->
                ChargeGrouping.Section(
                    chargeSectionSpec.title,
                    charges.sortedWith(
                        compareBy(
                            ChargeType::totalDamage,
                            ChargeType::primaryDamageType
                        )
                    )
                )
            }
    )

private fun EveData.projectileGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    weaponChargeGrouping(charges) { charge ->
        val name = charge.name
        // The Tech 2 meta group is checked before any name test, so a Tech 2 charge lands in "Tech
        // 2" whatever its name contains.
        if (charge.metaGroupId == metaGroups.tech2.id) {
            SectionSpec("Tech 2", 2)
        } else {
            when {
                name.contains("Republic Fleet") -> SectionSpec("Republic Fleet", 3)

                name.contains("Arch Angel") -> SectionSpec("Arch Angel", 4)

                name.contains("Domination") -> SectionSpec("Domination", 5)

                else -> SectionSpec("Tech 1", 1)
            }
        }
    }

private fun EveData.crystalGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    weaponChargeGrouping(charges) { charge ->
        val name = charge.name
        if (charge.metaGroupId == metaGroups.tech2.id) {
            SectionSpec("Tech 2", 2)
        } else {
            when {
                // "Dark Blood" and "True Sanshas" must be tested before "Blood" and "Sanshas".
                // Those longer names also contain the shorter ones and would otherwise match the
                // wrong branch. The display order still puts Blood (4) and Sanshas (5) ahead of
                // them (6 and 7).
                name.contains("Imperial Navy") -> SectionSpec("Imperial Navy", 3)

                name.contains("Dark Blood") -> SectionSpec("Dark Blood", 6)

                name.contains("True Sanshas") -> SectionSpec("True Sanshas", 7)

                name.contains("Blood") -> SectionSpec("Blood", 4)

                name.contains("Sanshas") -> SectionSpec("Sanshas", 5)

                else -> SectionSpec("Tech 1", 1)
            }
        }
    }

private fun EveData.hybridChargeGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    weaponChargeGrouping(charges) { charge ->
        val name = charge.name
        if (charge.metaGroupId == metaGroups.tech2.id) {
            SectionSpec("Tech 2", 2)
        } else {
            when {
                // The names are tested as plain substrings in this order. "Dread Guristas" comes
                // before "Guristas" because it contains it. Guardian (8) is shown last even though
                // it is tested earlier.
                name.contains("Federation Navy") -> SectionSpec("Federation Navy", 3)

                name.contains("Caldari Navy") -> SectionSpec("Caldari Navy", 4)

                name.contains("Shadow") -> SectionSpec("Shadow", 5)

                name.contains("Dread Guristas") -> SectionSpec("Dread Guristas", 7)

                name.contains("Guardian") -> SectionSpec("Guardian", 8)

                name.contains("Guristas") -> SectionSpec("Guristas", 6)

                else -> SectionSpec("Tech 1", 1)
            }
        }
    }

/**
 * Exotic plasma, condenser packs and breacher pods all share the range-sorted flat list.
 */
private fun EveData.exoticPlasmaChargeGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    singleGroupSortedByRange(charges)

private fun EveData.condenserPackGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    singleGroupSortedByRange(charges)

private fun EveData.breacherPodGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    singleGroupSortedByRange(charges)

/**
 * Sorts by ascending weaponRangeMultiplier. A charge without that attribute sorts as 0.0.
 */
private fun EveData.singleGroupSortedByRange(charges: Collection<ChargeType>): ChargeGrouping =
    ChargeGrouping.flat(charges.sortedBy { it.attributeValueOrNull(attributes.weaponRangeMultiplier) ?: 0.0 })

/**
 * Starts with a null entry for unloading, then sorts by groupId, then metaGroupId with null first,
 * then itemId.
 */
private fun defaultChargeGrouping(charges: Collection<ChargeType>): ChargeGrouping =
    ChargeGrouping.flat(
        listOf<ChargeType?>(null) +
                charges.sortedWith(
                    compareBy(
                        ChargeType::groupId,
                        ChargeType::metaGroupId,
                        ChargeType::itemId
                    )
                )
    )

/**
 * The charges a module can load, as shown to choose one: single charges and titled sections.
 */
class ChargeGrouping(val items: List<Item>) {
    // Item is sealed, so the when in charges covers both subtypes without an else.
    sealed interface Item

    class Section(val title: String, val charges: List<ChargeType>) : Item

    /**
     * A null charge stands for unloading the module.
     */
    class SingleCharge(val charge: ChargeType?) : Item

    /**
     * All the charges, in order.
     */
    val charges: List<ChargeType?>
        get() = items.flatMap {
            // A Section contributes all its charges in order, and a SingleCharge contributes its
            // one entry, which may be null. The list is rebuilt on every access.
            when (it) {
                is Section -> it.charges
                is SingleCharge -> listOf(it.charge)
            }
        }

    companion object {
        /**
         * Wraps every entry, nulls included, in its own SingleCharge and creates no sections.
         */
        fun flat(charges: List<ChargeType?>) = ChargeGrouping(charges.map(::SingleCharge))
    }
}

/**
 * The section a charge goes in, and where the section is shown.
 */
private data class SectionSpec(val title: String, val order: Int)
