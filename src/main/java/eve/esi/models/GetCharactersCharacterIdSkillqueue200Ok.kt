package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 * @param finishedLevel finished_level integer
 * @param queuePosition queue_position integer
 * @param skillId skill_id integer
 * @param finishDate finish_date string
 * @param levelEndSp Total SP needed to train skill to specified level level_end_sp integer
 * @param levelStartSp Total SP at beginning of this level level_start_sp integer
 * @param startDate start_date string
 * @param trainingStartSp SP in skill at beginning of this level training_start_sp integer
 */

data class GetCharactersCharacterIdSkillqueue200Ok (

    @Json(name = "finished_level")
    val finishedLevel: kotlin.Int,
    @Json(name = "queue_position")
    val queuePosition: kotlin.Int,
    @Json(name = "skill_id")
    val skillId: kotlin.Int,
    @Json(name = "finish_date")
    val finishDate: java.time.OffsetDateTime? = null,
    @Json(name = "level_end_sp")
    val levelEndSp: kotlin.Int? = null,
    @Json(name = "level_start_sp")
    val levelStartSp: kotlin.Int? = null,
    @Json(name = "start_date")
    val startDate: java.time.OffsetDateTime? = null,
    @Json(name = "training_start_sp")
    val trainingStartSp: kotlin.Int? = null

)
