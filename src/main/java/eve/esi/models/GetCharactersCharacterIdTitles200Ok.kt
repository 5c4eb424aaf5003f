package eve.esi.models

import com.squareup.moshi.Json

/**
 * 
 *
 * @param name name string
 * @param titleId title_id integer
 */
data class GetCharactersCharacterIdTitles200Ok(
    /* name string */
    @param:Json(name = "name")
    val name: kotlin.String? = null,
    /* title_id integer */
    @param:Json(name = "title_id")
    val titleId: Int? = null,
)
