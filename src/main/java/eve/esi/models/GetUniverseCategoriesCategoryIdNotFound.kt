package eve.esi.models

import com.squareup.moshi.Json

/**
 * 404 not found object
 *
 * @param error  Not found message
 */

data class GetUniverseCategoriesCategoryIdNotFound (
    @Json(name = "error") val error: String? = null
)
