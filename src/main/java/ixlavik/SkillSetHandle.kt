/*
 * Gives a read-only view of a skill set: its id, name, deletion state and per-skill levels.
 */
package ixlavik

import eve.data.types.SkillType

sealed interface SkillSetHandle {
    val skillSetId: Int
    val name: String
    val isDeleted: Boolean

    fun levelOfSkill(skillType: SkillType): Int
}
