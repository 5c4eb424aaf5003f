package ixlavik

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import eve.data.types.SkillType
import ixlavik.fitting.SkillSet
import ixlavik.storage.StoredSkillSet

/**
 * A skill set the user made or imported from a character, kept in the fit repository.
 */
class UserSkillSetHandle(storedSkillSet: StoredSkillSet) : SkillSetHandle {
    /**
     * A stored skill set must already have an id; one without throws NullPointerException here.
     */
    override val skillSetId: Int = storedSkillSet.id!!

    /** The skill set as last saved, or null once it is deleted. Compose-observable. */
    var storedSkillSet: StoredSkillSet? by mutableStateOf(storedSkillSet)

    /** Cache of the engine's skill set. */
    var engineSkillSet: SkillSet? = null

    /**
     * Throws IllegalStateException once the set is deleted, so name and levelOfSkill throw too.
     */
    fun requireStoredSkillSet(): StoredSkillSet =
        checkNotNull(storedSkillSet) { "Skill set $skillSetId has been deleted" }

    override val name: String
        get() = requireStoredSkillSet().name

    override val isDeleted: Boolean
        get() = storedSkillSet == null

    // Skills added to the data after the set was stored have no entry and are at level 0
    override fun levelOfSkill(skillType: SkillType): Int =
        requireStoredSkillSet().levelBySkillId[skillType.itemId] ?: 0
}
