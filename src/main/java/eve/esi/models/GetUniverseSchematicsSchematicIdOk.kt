package eve.esi.models

import com.squareup.moshi.Json

/**
 * Both fields are non-null with no default, so each key must be present in the JSON.
 */
data class GetUniverseSchematicsSchematicIdOk(
    // cycle_time integer cycle_time integer
    @Json(name = "cycle_time")
    val cycleTime: Int,

    // schematic_name string schematic_name string
    @Json(name = "schematic_name")
    val schematicName: String,
)
