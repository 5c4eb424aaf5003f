package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 * @param skills skills array
 * @param totalSp total_sp integer
 * @param unallocatedSp unallocated_sp integer
 */

data class GetCharactersCharacterIdSkillsOk (

    @Json(name = "skills")
    val skills: kotlin.collections.List<GetCharactersCharacterIdSkillsSkill>,
    @Json(name = "total_sp")
    val totalSp: kotlin.Long,
    @Json(name = "unallocated_sp")
    val unallocatedSp: kotlin.Int? = null

)
