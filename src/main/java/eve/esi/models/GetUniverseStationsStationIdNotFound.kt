package eve.esi.models

import com.squareup.moshi.Json

/**
  * Not found
 *
 * @param error Not found message 
 */

data class GetUniverseStationsStationIdNotFound (
    /* Not found message  */
    @Json(name = "error")
    val error: String? = null
) {

}
