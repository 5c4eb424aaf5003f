/*
 * Holds one universe category decoded with Moshi, binding each snake_case JSON key to a camelCase
 * property.
 */
package eve.esi.models

import com.squareup.moshi.Json

data class GetUniverseCategoriesCategoryIdOk(
    @Json(name = "category_id")
    val categoryId: Int,

    @Json(name = "groups")
    val groups: List<Int>,

    @Json(name = "name")
    val name: String,

    @Json(name = "published")
    val published: Boolean
)
