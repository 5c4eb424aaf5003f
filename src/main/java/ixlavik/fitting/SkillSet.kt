package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.EveItemType
import eve.data.types.SkillType

/**
 * The levels of the skills of a character; fits using it get their skills at these levels. Made
 * and changed only in a modification scope.
 */
@Stable
class SkillSet internal constructor(skillTypes: Collection<SkillType>, levelOfSkill: (SkillType) -> Int) {
    /**
     * Keyed by item id, so requirements, which hold only ids, look up the same entries.
     */
    private val levelBySkillId = skillTypes.associateTo(HashMap()) { it.itemId to levelOfSkill(it) }

    /**
     * A skill that is not in the set counts as level 0 rather than failing.
     */
    fun levelOf(skillType: SkillType): Int = levelBySkillId[skillType.itemId] ?: 0

    internal fun setLevel(skillType: SkillType, level: Int) {
        // A skill that was not in the set is added.
        levelBySkillId[skillType.itemId] = level
    }

    /**
     * Whether every skill the type requires is at its required level.
     */
    fun fulfillsAllRequirements(itemType: EveItemType): Boolean =
        itemType.requiredSkills.all { (skillTypeId, level) -> (levelBySkillId[skillTypeId] ?: 0) >= level }
}
