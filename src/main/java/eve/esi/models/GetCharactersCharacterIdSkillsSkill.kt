package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 *
 * @param activeSkillLevel active_skill_level integer
 * @param skillId skill_id integer
 * @param skillpointsInSkill skillpoints_in_skill integer
 * @param trainedSkillLevel trained_skill_level integer
 */
data class GetCharactersCharacterIdSkillsSkill(
    /* active_skill_level integer */
    @param:Json(name = "active_skill_level")
    val activeSkillLevel: Int,
    /* skill_id integer */
    @param:Json(name = "skill_id")
    val skillId: Int,
    /* skillpoints_in_skill integer */
    @param:Json(name = "skillpoints_in_skill")
    val skillpointsInSkill: Long,
    /* trained_skill_level integer */
    @param:Json(name = "trained_skill_level")
    val trainedSkillLevel: Int,
)
