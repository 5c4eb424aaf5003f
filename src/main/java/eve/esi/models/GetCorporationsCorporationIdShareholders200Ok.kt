package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 200 ok object
 *
 * @param shareCount share_count integer
 * @param shareholderId shareholder_id integer
 * @param shareholderType shareholder_type string
 */
data class GetCorporationsCorporationIdShareholders200Ok(
        @Json(name = "share_count")
        val shareCount: kotlin.Long,
    @Json(name = "shareholder_id")
        val shareholderId: kotlin.Int,
    @Json(name = "shareholder_type")
        val shareholderType: ShareholderType
) {

    /**
     * Values: character,corporation
     */
    @JsonClass(generateAdapter = false)
    enum class ShareholderType(val value: kotlin.String) {
        /**
         * Only these two strings parse. Any other shareholder type makes the record fail to read.
         */
        @Json(name = "character") character("character"),
        /**
         * Use shareholderType to tell which kind of id shareholderId holds; the Int alone does not
         * say.
         */
        @Json(name = "corporation") corporation("corporation")
    }
}
