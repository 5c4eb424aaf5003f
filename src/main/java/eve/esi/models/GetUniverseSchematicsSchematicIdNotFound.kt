package eve.esi.models

import com.squareup.moshi.Json

/**
 * Error body for a not-found reply; error stays null when the key is absent.
 */
data class GetUniverseSchematicsSchematicIdNotFound(
    // error string Not found message
    @Json(name = "error")
    val error: String? = null,
)
