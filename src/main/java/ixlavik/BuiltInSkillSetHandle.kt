package ixlavik

import eve.data.types.SkillType
import ixlavik.fitting.SkillSet

/**
 * A skill set that defines the skills you have based on a function that return the level for a skill.
 *
 * @param skillSetId Id of the skill set, must be negative.
 * @param name Name of the skill set.
 * @param skillLevel Reference to function that defines the level for each skill.
 */
internal class BuiltInSkillSetHandle(
    override val skillSetId: Int,
    override val name: String,
    private val skillLevel: (SkillType) -> Int,
) : SkillSetHandle {
    /** Cache of the engine's skill set. */
    var engineSkillSet: SkillSet? = null

    init {
        // Negative ids keep built-in sets apart from other skill sets; a zero or positive id
        // throws IllegalArgumentException.
        require(skillSetId < 0) { "Built-in skill sets must have negative ids" }
    }

    /**
     * Delegates to the supplied function, so the level is computed on each call rather than
     * stored.
     */
    override fun levelOfSkill(skillType: SkillType): Int {
        return skillLevel(skillType)
    }

    /**
     * Built-in sets can never be deleted.
     */
    override val isDeleted: Boolean
        get() = false
}
