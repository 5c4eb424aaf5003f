package eve.esi.models

import com.squareup.moshi.Json
import java.time.OffsetDateTime

/**
 * 
 *
 * @param clientId client_id integer
 * @param date date string
 * @param isBuy is_buy boolean
 * @param isPersonal is_personal boolean
 * @param journalRefId journal_ref_id integer
 * @param locationId location_id integer
 * @param quantity quantity integer
 * @param transactionId transaction_id integer
 * @param typeId type_id integer
 * @param unitPrice unit_price number
 */
data class GetCharactersCharacterIdWalletTransactions200Ok(
    /* client_id integer */
    @param:Json(name = "client_id")
    val clientId: Int,
    /* date string */
    @param:Json(name = "date")
    val date: OffsetDateTime,
    /* is_buy boolean */
    @param:Json(name = "is_buy")
    val isBuy: Boolean,
    /* is_personal boolean */
    @param:Json(name = "is_personal")
    val isPersonal: Boolean,
    /* journal_ref_id integer */
    @param:Json(name = "journal_ref_id")
    val journalRefId: Long,
    /* location_id integer */
    @param:Json(name = "location_id")
    val locationId: Long,
    /* quantity integer */
    @param:Json(name = "quantity")
    val quantity: Int,
    /* transaction_id integer */
    @param:Json(name = "transaction_id")
    val transactionId: Long,
    /* type_id integer */
    @param:Json(name = "type_id")
    val typeId: Int,
    /* unit_price number */
    @param:Json(name = "unit_price")
    val unitPrice: Double,
)
