package ixlavik.ui.fiteditor

import eve.data.ModuleSlotType
import eve.data.types.ModuleType
import ixlavik.fitting.Fit

/**
 * Weapons (turrets and launchers) are the modules whose identical copies are grouped.
 */
private val ModuleType.isGroupedWeapon: Boolean
    get() = effects.any { it.name == "turretFitted" || it.name == "launcherFitted" }

/**
 * The slot groups of a rack: one [MultiModuleSlot] for each weapon type fitted more than once
 * when [groupWeapons], and a [SingleModuleSlot] for every other slot, in slot order.
 */
fun moduleGrouping(fit: Fit, slotType: ModuleSlotType, groupWeapons: Boolean): List<ModuleSlotGroup> {
    // Empty slots are null here, so the list length is the rack's slot count.
    val slots = fit.modules.slotsInRack(slotType)
    // Every slot starts as its own row, and the weapon groups below replace some of them.
    val singles: List<ModuleSlotGroup> = slots.indices.map { SingleModuleSlot(fit, slotType, it) }
    if (!groupWeapons) return singles
    // Only weapon types fitted at least twice form a group; indices keep ascending slot order.
    val weaponGroups = slots.indices
        .filter { slots[it]?.type?.isGroupedWeapon == true }
        .groupBy { slots[it]!!.type }
        .values.filter { it.size > 1 }
        .map { MultiModuleSlot(fit, slotType, it) }
    // Each group replaces the singles it covers, so the result stays sorted by first slot index.
    return weaponGroups.fold(singles) { groups, group -> assembleGroup(groups, group) }
}

/**
 * The group the slot group becomes when [moduleType] is fitted into it: a weapon fitted into a
 * single slot joins the identical weapons of the rack when [groupWeapons].
 */
fun updatedSlotGroupWhenFittingModule(
    fit: Fit,
    moduleType: ModuleType,
    slotGroup: ModuleSlotGroup,
    groupWeapons: Boolean
): ModuleSlotGroup {
    // Only a single slot can grow into a group; an existing group is left as it is.
    if (!groupWeapons || (slotGroup !is SingleModuleSlot) || !moduleType.isGroupedWeapon) return slotGroup
    // The target slot counts even while empty, e.g. rack [A, empty, B, A] with A fitted into slot
    // 1 gives [0, 1, 3].
    val slotIndices = fit.modules.slotsInRack(slotGroup.slotType).withIndex()
        .filter { (index, module) -> (index == slotGroup.firstSlotIndex) || (module?.type == moduleType) }
        .map { it.index }
    return if (slotIndices.size > 1) MultiModuleSlot(fit, slotGroup.slotType, slotIndices) else slotGroup
}

/**
 * [groups] with the groups holding any of [slotIndices] replaced by [newGroups], in slot order.
 */
private fun replaceGroups(
    groups: List<ModuleSlotGroup>,
    slotIndices: Collection<Int>,
    newGroups: List<ModuleSlotGroup>
): List<ModuleSlotGroup> =
    (groups.filter { group -> group.slotIndices.none { it in slotIndices } } + newGroups).sortedBy { it.firstSlotIndex }

/**
 * Any group sharing a slot with [group] is dropped, including an older, smaller group of the same
 * weapon.
 */
fun assembleGroup(groups: List<ModuleSlotGroup>, group: MultiModuleSlot): List<ModuleSlotGroup> =
    replaceGroups(groups, group.slotIndices, listOf(group))

/**
 * Each slot of the group becomes a single row again.
 */
fun disbandGroup(
    fit: Fit,
    slotType: ModuleSlotType,
    groups: List<ModuleSlotGroup>,
    group: MultiModuleSlot
): List<ModuleSlotGroup> =
    replaceGroups(groups, group.slotIndices, group.slotIndices.map { SingleModuleSlot(fit, slotType, it) })

/**
 * distinct makes adding a slot already in the group harmless, and sorting keeps firstSlotIndex the
 * lowest slot.
 */
fun addSlot(group: MultiModuleSlot, slotIndex: Int, groups: List<ModuleSlotGroup>): List<ModuleSlotGroup> =
    assembleGroup(groups, MultiModuleSlot(group.fit, group.slotType, (group.slotIndices + slotIndex).distinct().sorted()))

/**
 * Takes [slotIndex] out of [group] into a slot of its own; a group left with one slot becomes a
 * single slot.
 */
fun removeSlot(
    group: MultiModuleSlot,
    slotIndex: Int,
    groups: List<ModuleSlotGroup>,
    fit: Fit,
    slotType: ModuleSlotType
): List<ModuleSlotGroup> {
    // The group must have another slot besides [slotIndex], or rest.single() throws.
    val rest = group.slotIndices - slotIndex
    val restGroup = if (rest.size > 1) MultiModuleSlot(fit, slotType, rest) else SingleModuleSlot(fit, slotType, rest.single())
    // [slotIndex] is also in the replaced set, so a row already holding it is not left as a
    // duplicate.
    return replaceGroups(groups, group.slotIndices + slotIndex, listOf(restGroup, SingleModuleSlot(fit, slotType, slotIndex)))
}
