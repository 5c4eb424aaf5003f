package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * 200 ok object
 *
 * @param players  Current online player count
 * @param serverVersion  Running version
 * @param startTime  Server start timestamp
 * @param vip  If the server is in VIP mode
 */

data class GetStatusOk (
    @Json(name = "players") val players: Int,
    @Json(name = "server_version") val serverVersion: String,
    @Json(name = "start_time") val startTime: java.time.OffsetDateTime,
    @Json(name = "vip") val vip: Boolean? = null
)
