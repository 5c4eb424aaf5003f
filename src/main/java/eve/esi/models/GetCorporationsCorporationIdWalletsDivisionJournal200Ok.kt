/*
 * Describes one entry of a corporation wallet division journal as read from or written to JSON.
 * Moshi maps its snake_case keys to Kotlin properties through the @Json names. Four properties
 * (date, description, id and refType) have no default and are non-null, so a Kotlin caller must
 * always supply them; the other nine default to null and may each be absent on their own. The two
 * nested enums turn the ref_type and context_id_type strings into constants, and each constant
 * carries its wire string in value. As a data class, equality, hashCode and copy cover all
 * thirteen constructor properties, so two entries with the same id but any other differing field
 * are unequal. amount, balance and tax are Double, so sums over many entries can pick up binary
 * rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 200 ok object
 *
 * @param date Date and time of transaction
 * @param description description string
 * @param id Unique journal reference ID
 * @param refType The transaction type for the entry.
 * @param amount Amount transferred in ISK to (+) or out of (-) of the corporate wallet.
 * @param balance Wallet balance after transaction occurred
 * @param contextId An ID whose meaning depends on the ref_type value.
 * @param contextIdType The type of the given context_id if present
 * @param firstPartyId The id of the first party involved in the transaction.
 * @param reason The user stated reason for the transfer of ISK.
 * @param secondPartyId The id of the second party involved in the transaction.
 * @param tax Tax amount received.
 * @param taxReceiverId The corporation ID of the receiver of corporate taxes.
 */
data class GetCorporationsCorporationIdWalletsDivisionJournal200Ok(

    @Json(name = "date")
    val date: java.time.OffsetDateTime, 
    @Json(name = "description")
    val description: kotlin.String, 
    @Json(name = "id")
    val id: kotlin.Long, 
    @Json(name = "ref_type")
    val refType: GetCorporationsCorporationIdWalletsDivisionJournal200Ok.RefType, 
    @Json(name = "amount")
    val amount: kotlin.Double? = null, 
    @Json(name = "balance")
    val balance: kotlin.Double? = null, 
    @Json(name = "context_id")
    val contextId: kotlin.Long? = null, 
    @Json(name = "context_id_type")
    val contextIdType: GetCorporationsCorporationIdWalletsDivisionJournal200Ok.ContextIdType? = null, 
    @Json(name = "first_party_id")
    val firstPartyId: kotlin.Int? = null, 
    @Json(name = "reason")
    val reason: kotlin.String? = null, 
    @Json(name = "second_party_id")
    val secondPartyId: kotlin.Int? = null, 
    @Json(name = "tax")
    val tax: kotlin.Double? = null, 
    @Json(name = "tax_receiver_id")
    val taxReceiverId: kotlin.Int? = null
    ) {

    /**
     * The transaction type for the entry.
     */
    @JsonClass(generateAdapter = false)
    enum class RefType(val value: kotlin.String) {
        @Json(name = "acceleration_gate_fee") acceleration_gate_fee("acceleration_gate_fee"),
        @Json(name = "advertisement_listing_fee") advertisement_listing_fee("advertisement_listing_fee"),
        /**
         * Constants are declared in alphabetical order of their wire strings, so ordinal order and
         * the enum's natural compareTo order are alphabetical too. Inserting a constant anywhere
         * but the end shifts the ordinal of every later one, which matters to anything that stores
         * ordinals instead of value.
         */
        @Json(name = "agent_donation") agent_donation("agent_donation"),
        @Json(name = "agent_location_services") agent_location_services("agent_location_services"),
        @Json(name = "agent_miscellaneous") agent_miscellaneous("agent_miscellaneous"),
        @Json(name = "agent_mission_collateral_paid") agent_mission_collateral_paid("agent_mission_collateral_paid"),
        @Json(name = "agent_mission_collateral_refunded") agent_mission_collateral_refunded("agent_mission_collateral_refunded"),
        @Json(name = "agent_mission_reward") agent_mission_reward("agent_mission_reward"),
        /**
         * A reward and its _corporation_tax counterpart are separate constants. Code that groups
         * entries by refType therefore sees two groups unless it matches both. The same pairing
         * recurs for time bonus rewards, bounty prizes, freelance job rewards and daily goal
         * payouts.
         */
        @Json(name = "agent_mission_reward_corporation_tax") agent_mission_reward_corporation_tax("agent_mission_reward_corporation_tax"),
        @Json(name = "agent_mission_time_bonus_reward") agent_mission_time_bonus_reward("agent_mission_time_bonus_reward"),
        @Json(name = "agent_mission_time_bonus_reward_corporation_tax") agent_mission_time_bonus_reward_corporation_tax("agent_mission_time_bonus_reward_corporation_tax"),
        @Json(name = "agent_security_services") agent_security_services("agent_security_services"),
        @Json(name = "agent_services_rendered") agent_services_rendered("agent_services_rendered"),
        @Json(name = "agents_preward") agents_preward("agents_preward"),
        @Json(name = "air_career_program_reward") air_career_program_reward("air_career_program_reward"),
        @Json(name = "alliance_maintainance_fee") alliance_maintainance_fee("alliance_maintainance_fee"),
        @Json(name = "alliance_registration_fee") alliance_registration_fee("alliance_registration_fee"),
        @Json(name = "allignment_based_gate_toll") allignment_based_gate_toll("allignment_based_gate_toll"),
        @Json(name = "asset_safety_recovery_tax") asset_safety_recovery_tax("asset_safety_recovery_tax"),
        /**
         * bounty, bounty_prize and bounty_prizes are three distinct constants, and each matches
         * only its exact string. No prefix or plural matching takes place, so a filter on one of
         * them misses entries tagged with the others.
         */
        @Json(name = "bounty") bounty("bounty"),
        @Json(name = "bounty_prize") bounty_prize("bounty_prize"),
        @Json(name = "bounty_prize_corporation_tax") bounty_prize_corporation_tax("bounty_prize_corporation_tax"),
        @Json(name = "bounty_prizes") bounty_prizes("bounty_prizes"),
        @Json(name = "bounty_reimbursement") bounty_reimbursement("bounty_reimbursement"),
        @Json(name = "bounty_surcharge") bounty_surcharge("bounty_surcharge"),
        @Json(name = "brokers_fee") brokers_fee("brokers_fee"),
        @Json(name = "clone_activation") clone_activation("clone_activation"),
        @Json(name = "clone_transfer") clone_transfer("clone_transfer"),
        @Json(name = "contraband_fine") contraband_fine("contraband_fine"),
        @Json(name = "contract_auction_bid") contract_auction_bid("contract_auction_bid"),
        /**
         * Constants ending in _corp stand apart from their unsuffixed forms, for example
         * contract_auction_bid and contract_auction_bid_corp. A when expression over refType that
         * must treat both alike needs a branch or condition naming each.
         */
        @Json(name = "contract_auction_bid_corp") contract_auction_bid_corp("contract_auction_bid_corp"),
        @Json(name = "contract_auction_bid_refund") contract_auction_bid_refund("contract_auction_bid_refund"),
        @Json(name = "contract_auction_sold") contract_auction_sold("contract_auction_sold"),
        @Json(name = "contract_brokers_fee") contract_brokers_fee("contract_brokers_fee"),
        @Json(name = "contract_brokers_fee_corp") contract_brokers_fee_corp("contract_brokers_fee_corp"),
        @Json(name = "contract_collateral") contract_collateral("contract_collateral"),
        @Json(name = "contract_collateral_deposited_corp") contract_collateral_deposited_corp("contract_collateral_deposited_corp"),
        @Json(name = "contract_collateral_payout") contract_collateral_payout("contract_collateral_payout"),
        @Json(name = "contract_collateral_refund") contract_collateral_refund("contract_collateral_refund"),
        /**
         * A prefix test such as value.startsWith("contract_") selects every contract constant here
         * at once. contraband_fine is correctly left out, because "contraband" already differs
         * from "contract_" at its seventh character.
         */
        @Json(name = "contract_deposit") contract_deposit("contract_deposit"),
        @Json(name = "contract_deposit_corp") contract_deposit_corp("contract_deposit_corp"),
        @Json(name = "contract_deposit_refund") contract_deposit_refund("contract_deposit_refund"),
        @Json(name = "contract_deposit_sales_tax") contract_deposit_sales_tax("contract_deposit_sales_tax"),
        @Json(name = "contract_price") contract_price("contract_price"),
        @Json(name = "contract_price_payment_corp") contract_price_payment_corp("contract_price_payment_corp"),
        @Json(name = "contract_reversal") contract_reversal("contract_reversal"),
        @Json(name = "contract_reward") contract_reward("contract_reward"),
        @Json(name = "contract_reward_deposited") contract_reward_deposited("contract_reward_deposited"),
        @Json(name = "contract_reward_deposited_corp") contract_reward_deposited_corp("contract_reward_deposited_corp"),
        @Json(name = "contract_reward_refund") contract_reward_refund("contract_reward_refund"),
        @Json(name = "contract_sales_tax") contract_sales_tax("contract_sales_tax"),
        @Json(name = "copying") copying("copying"),
        @Json(name = "corporate_reward_payout") corporate_reward_payout("corporate_reward_payout"),
        @Json(name = "corporate_reward_tax") corporate_reward_tax("corporate_reward_tax"),
        @Json(name = "corporation_account_withdrawal") corporation_account_withdrawal("corporation_account_withdrawal"),
        @Json(name = "corporation_bulk_payment") corporation_bulk_payment("corporation_bulk_payment"),
        @Json(name = "corporation_dividend_payment") corporation_dividend_payment("corporation_dividend_payment"),
        @Json(name = "corporation_liquidation") corporation_liquidation("corporation_liquidation"),
        @Json(name = "corporation_logo_change_cost") corporation_logo_change_cost("corporation_logo_change_cost"),
        @Json(name = "corporation_payment") corporation_payment("corporation_payment"),
        @Json(name = "corporation_registration_fee") corporation_registration_fee("corporation_registration_fee"),
        /**
         * The cosmetic_market_ constants do not start with "market_", so a prefix test on
         * "market_" catches market_escrow through market_transaction but none of these.
         */
        @Json(name = "cosmetic_market_component_item_purchase") cosmetic_market_component_item_purchase("cosmetic_market_component_item_purchase"),
        @Json(name = "cosmetic_market_skin_purchase") cosmetic_market_skin_purchase("cosmetic_market_skin_purchase"),
        @Json(name = "cosmetic_market_skin_sale") cosmetic_market_skin_sale("cosmetic_market_skin_sale"),
        @Json(name = "cosmetic_market_skin_sale_broker_fee") cosmetic_market_skin_sale_broker_fee("cosmetic_market_skin_sale_broker_fee"),
        @Json(name = "cosmetic_market_skin_sale_tax") cosmetic_market_skin_sale_tax("cosmetic_market_skin_sale_tax"),
        @Json(name = "cosmetic_market_skin_transaction") cosmetic_market_skin_transaction("cosmetic_market_skin_transaction"),
        @Json(name = "courier_mission_escrow") courier_mission_escrow("courier_mission_escrow"),
        @Json(name = "cspa") cspa("cspa"),
        /**
         * Not every wire string is a set of underscore-separated words: cspaofflinerefund has no
         * separators. Code that builds a constant name by splitting or re-casing a string would
         * miss it, while exact comparison against value finds it.
         */
        @Json(name = "cspaofflinerefund") cspaofflinerefund("cspaofflinerefund"),
        @Json(name = "daily_challenge_reward") daily_challenge_reward("daily_challenge_reward"),
        @Json(name = "daily_goal_payouts") daily_goal_payouts("daily_goal_payouts"),
        @Json(name = "daily_goal_payouts_tax") daily_goal_payouts_tax("daily_goal_payouts_tax"),
        @Json(name = "datacore_fee") datacore_fee("datacore_fee"),
        @Json(name = "dna_modification_fee") dna_modification_fee("dna_modification_fee"),
        @Json(name = "docking_fee") docking_fee("docking_fee"),
        @Json(name = "duel_wager_escrow") duel_wager_escrow("duel_wager_escrow"),
        /**
         * The escrow, payment and refund variants tell the kind of movement, and the sign of
         * amount tells its direction, to the wallet (+) or out of it (-). amount is nullable for
         * every refType, so a null amount is not zero, and summing needs an explicit choice such
         * as amount ?: 0.0.
         */
        @Json(name = "duel_wager_payment") duel_wager_payment("duel_wager_payment"),
        @Json(name = "duel_wager_refund") duel_wager_refund("duel_wager_refund"),
        @Json(name = "ess_escrow_transfer") ess_escrow_transfer("ess_escrow_transfer"),
        @Json(name = "external_trade_delivery") external_trade_delivery("external_trade_delivery"),
        /**
         * external_trade_freeze and external_trade_thaw are independent constants. Nothing in this
         * class links a freeze entry to a later thaw entry; any pairing has to come from other
         * fields such as contextId.
         */
        @Json(name = "external_trade_freeze") external_trade_freeze("external_trade_freeze"),
        @Json(name = "external_trade_thaw") external_trade_thaw("external_trade_thaw"),
        @Json(name = "factory_slot_rental_fee") factory_slot_rental_fee("factory_slot_rental_fee"),
        @Json(name = "flux_payout") flux_payout("flux_payout"),
        @Json(name = "flux_tax") flux_tax("flux_tax"),
        @Json(name = "flux_ticket_repayment") flux_ticket_repayment("flux_ticket_repayment"),
        @Json(name = "flux_ticket_sale") flux_ticket_sale("flux_ticket_sale"),
        @Json(name = "freelance_jobs_broadcasting_fee") freelance_jobs_broadcasting_fee("freelance_jobs_broadcasting_fee"),
        @Json(name = "freelance_jobs_duration_fee") freelance_jobs_duration_fee("freelance_jobs_duration_fee"),
        @Json(name = "freelance_jobs_escrow_refund") freelance_jobs_escrow_refund("freelance_jobs_escrow_refund"),
        @Json(name = "freelance_jobs_reward") freelance_jobs_reward("freelance_jobs_reward"),
        @Json(name = "freelance_jobs_reward_corporation_tax") freelance_jobs_reward_corporation_tax("freelance_jobs_reward_corporation_tax"),
        @Json(name = "freelance_jobs_reward_escrow") freelance_jobs_reward_escrow("freelance_jobs_reward_escrow"),
        @Json(name = "gm_cash_transfer") gm_cash_transfer("gm_cash_transfer"),
        @Json(name = "gm_plex_fee_refund") gm_plex_fee_refund("gm_plex_fee_refund"),
        @Json(name = "industry_job_tax") industry_job_tax("industry_job_tax"),
        @Json(name = "infrastructure_hub_maintenance") infrastructure_hub_maintenance("infrastructure_hub_maintenance"),
        @Json(name = "inheritance") inheritance("inheritance"),
        @Json(name = "insurance") insurance("insurance"),
        @Json(name = "insurgency_corruption_contribution_reward") insurgency_corruption_contribution_reward("insurgency_corruption_contribution_reward"),
        @Json(name = "insurgency_suppression_contribution_reward") insurgency_suppression_contribution_reward("insurgency_suppression_contribution_reward"),
        @Json(name = "item_trader_payment") item_trader_payment("item_trader_payment"),
        @Json(name = "jump_clone_activation_fee") jump_clone_activation_fee("jump_clone_activation_fee"),
        @Json(name = "jump_clone_installation_fee") jump_clone_installation_fee("jump_clone_installation_fee"),
        @Json(name = "kill_right_fee") kill_right_fee("kill_right_fee"),
        @Json(name = "lp_store") lp_store("lp_store"),
        @Json(name = "manufacturing") manufacturing("manufacturing"),
        @Json(name = "market_escrow") market_escrow("market_escrow"),
        @Json(name = "market_fine_paid") market_fine_paid("market_fine_paid"),
        @Json(name = "market_provider_tax") market_provider_tax("market_provider_tax"),
        @Json(name = "market_transaction") market_transaction("market_transaction"),
        @Json(name = "medal_creation") medal_creation("medal_creation"),
        @Json(name = "medal_issued") medal_issued("medal_issued"),
        @Json(name = "milestone_reward_payment") milestone_reward_payment("milestone_reward_payment"),
        @Json(name = "mission_completion") mission_completion("mission_completion"),
        @Json(name = "mission_cost") mission_cost("mission_cost"),
        @Json(name = "mission_expiration") mission_expiration("mission_expiration"),
        @Json(name = "mission_reward") mission_reward("mission_reward"),
        @Json(name = "office_rental_fee") office_rental_fee("office_rental_fee"),
        @Json(name = "operation_bonus") operation_bonus("operation_bonus"),
        @Json(name = "opportunity_reward") opportunity_reward("opportunity_reward"),
        @Json(name = "planetary_construction") planetary_construction("planetary_construction"),
        @Json(name = "planetary_export_tax") planetary_export_tax("planetary_export_tax"),
        @Json(name = "planetary_import_tax") planetary_import_tax("planetary_import_tax"),
        @Json(name = "player_donation") player_donation("player_donation"),
        @Json(name = "player_trading") player_trading("player_trading"),
        @Json(name = "project_discovery_reward") project_discovery_reward("project_discovery_reward"),
        /**
         * Tax-named constants name the kind of entry only. The outer class's tax and taxReceiverId
         * are separate nullable fields that the code never checks against refType, so an entry of
         * a tax type may still have tax null.
         */
        @Json(name = "project_discovery_tax") project_discovery_tax("project_discovery_tax"),
        @Json(name = "project_payouts") project_payouts("project_payouts"),
        @Json(name = "reaction") reaction("reaction"),
        @Json(name = "redeemed_isk_token") redeemed_isk_token("redeemed_isk_token"),
        @Json(name = "release_of_impounded_property") release_of_impounded_property("release_of_impounded_property"),
        @Json(name = "repair_bill") repair_bill("repair_bill"),
        @Json(name = "reprocessing_tax") reprocessing_tax("reprocessing_tax"),
        @Json(name = "researching_material_productivity") researching_material_productivity("researching_material_productivity"),
        @Json(name = "researching_technology") researching_technology("researching_technology"),
        @Json(name = "researching_time_productivity") researching_time_productivity("researching_time_productivity"),
        @Json(name = "resource_wars_reward") resource_wars_reward("resource_wars_reward"),
        @Json(name = "reverse_engineering") reverse_engineering("reverse_engineering"),
        @Json(name = "season_challenge_reward") season_challenge_reward("season_challenge_reward"),
        @Json(name = "security_processing_fee") security_processing_fee("security_processing_fee"),
        /**
         * A one-word string like shares matches only itself; Moshi's lookup is case-sensitive, so
         * a payload spelling it with any capital letter does not map to this constant.
         */
        @Json(name = "shares") shares("shares"),
        @Json(name = "skill_purchase") skill_purchase("skill_purchase"),
        @Json(name = "skyhook_claim_fee") skyhook_claim_fee("skyhook_claim_fee"),
        @Json(name = "sovereignity_bill") sovereignity_bill("sovereignity_bill"),
        @Json(name = "store_purchase") store_purchase("store_purchase"),
        @Json(name = "store_purchase_refund") store_purchase_refund("store_purchase_refund"),
        @Json(name = "structure_gate_jump") structure_gate_jump("structure_gate_jump"),
        /**
         * transaction_tax and contract_sales_tax are unrelated constants despite both naming a
         * tax. Reports that total taxes must list each tax-related constant they mean to include,
         * since the enum offers no grouping.
         */
        @Json(name = "transaction_tax") transaction_tax("transaction_tax"),
        @Json(name = "under_construction") under_construction("under_construction"),
        @Json(name = "upkeep_adjustment_fee") upkeep_adjustment_fee("upkeep_adjustment_fee"),
        @Json(name = "war_ally_contract") war_ally_contract("war_ally_contract"),
        @Json(name = "war_fee") war_fee("war_fee"),
        /**
         * The semicolon closes the constant list, and RefType declares no member besides value. A
         * string the server sends that is not listed here needs a new constant: with Moshi's
         * standard enum adapter, an unlisted name fails the read with a JsonDataException. That
         * failure aborts decoding of the whole entry, not just this field.
         */
        @Json(name = "war_fee_surrender") war_fee_surrender("war_fee_surrender");
    }

    /**
     * The type of the given context_id if present
     */
    @JsonClass(generateAdapter = false)
    enum class ContextIdType(val value: kotlin.String) {
        /**
         * This enum gives only the kind of ID held in contextId. The outer class keeps contextId
         * and contextIdType as independent nullable fields, so either can be present without the
         * other. Code reading contextId has to check contextIdType first, because refType alone
         * sets nothing about it here.
         */
        @Json(name = "structure_id") structure_id("structure_id"),
        @Json(name = "station_id") station_id("station_id"),
        @Json(name = "market_transaction_id") market_transaction_id("market_transaction_id"),
        /**
         * character_id, corporation_id and alliance_id name the kind of ID, but contextId is
         * always held as a Long. The outer class's firstPartyId and secondPartyId are Int, so
         * comparing a contextId with a party ID needs a widening conversion such as toLong().
         */
        @Json(name = "character_id") character_id("character_id"),
        @Json(name = "corporation_id") corporation_id("corporation_id"),
        @Json(name = "alliance_id") alliance_id("alliance_id"),
        /**
         * eve_system and system_id are distinct constants that match different strings. Nothing in
         * this enum relates them, so code that switches on contextIdType must handle each on its
         * own.
         */
        @Json(name = "eve_system") eve_system("eve_system"),
        @Json(name = "industry_job_id") industry_job_id("industry_job_id"),
        @Json(name = "contract_id") contract_id("contract_id"),
        @Json(name = "planet_id") planet_id("planet_id"),
        @Json(name = "system_id") system_id("system_id"),
        /**
         * Unlike RefType, these constants are not alphabetical, so ordinal and compareTo follow
         * declaration order, and moving a line changes both. As with RefType, a context_id_type
         * string missing from this list fails decoding under Moshi's standard enum adapter.
         */
        @Json(name = "type_id") type_id("type_id");
    }

}
