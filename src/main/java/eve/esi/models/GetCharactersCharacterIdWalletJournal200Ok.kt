/*
 * Maps one JSON record onto an immutable Kotlin value through Moshi. The record carries a
 * timestamp, text, an id, a type code, money amounts and several numeric ids. Decoding runs from
 * the JSON object into the primary constructor, where each @Json name picks the key that fills a
 * property. The two nested enums turn the ref_type and context_id_type strings into fixed
 * constants, each selected by its own @Json name. No state is shared and no call order is needed,
 * but the Moshi instance doing the work must have an OffsetDateTime adapter added, since Moshi has
 * none built in for java.time types.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Only date, description, id and refType have no default, so every record needs them; the nullable
 * rest fall back to null when their key is absent. id and contextId are Long, but firstPartyId,
 * secondPartyId and taxReceiverId are Int, so a value such as 3000000000 fits the first two and
 * makes Moshi reject the record for the others rather than wrap it. amount, balance and tax are
 * binary Double, so 0.1 is held only approximately and sums can differ in the last digits. equals
 * and hashCode cover all thirteen properties, so two records with the same id but different
 * balances are unequal.
 */
data class GetCharactersCharacterIdWalletJournal200Ok(
    @Json(name = "date")
    val date: OffsetDateTime,
    // description string
    @Json(name = "description")
    val description: String,
    // id integer
    @Json(name = "id")
    val id: Long,
    // ref_type string
    @Json(name = "ref_type")
    val refType: RefType,
    // amount number
    @Json(name = "amount")
    val amount: Double? = null,
    // balance number
    @Json(name = "balance")
    val balance: Double? = null,
    // context_id integer
    @Json(name = "context_id")
    val contextId: Long? = null,
    // context_id_type string
    @Json(name = "context_id_type")
    val contextIdType: ContextIdType? = null,
    // first_party_id integer
    @Json(name = "first_party_id")
    val firstPartyId: Int? = null,
    // reason string
    @Json(name = "reason")
    val reason: String? = null,
    // second_party_id integer
    @Json(name = "second_party_id")
    val secondPartyId: Int? = null,
    // tax number
    @Json(name = "tax")
    val tax: Double? = null,
    // tax_receiver_id integer
    @Json(name = "tax_receiver_id")
    val taxReceiverId: Int? = null,
) {
    /**
     * ref_type string
     *
     * Values: acceleration_gate_fee,advertisement_listing_fee,agent_donation,agent_location_services,agent_miscellaneous,agent_mission_collateral_paid,agent_mission_collateral_refunded,agent_mission_reward,agent_mission_reward_corporation_tax,agent_mission_time_bonus_reward,agent_mission_time_bonus_reward_corporation_tax,agent_security_services,agent_services_rendered,agents_preward,air_career_program_reward,alliance_maintainance_fee,alliance_registration_fee,allignment_based_gate_toll,asset_safety_recovery_tax,bounty,bounty_prize,bounty_prize_corporation_tax,bounty_prizes,bounty_reimbursement,bounty_surcharge,brokers_fee,clone_activation,clone_transfer,contraband_fine,contract_auction_bid,contract_auction_bid_corp,contract_auction_bid_refund,contract_auction_sold,contract_brokers_fee,contract_brokers_fee_corp,contract_collateral,contract_collateral_deposited_corp,contract_collateral_payout,contract_collateral_refund,contract_deposit,contract_deposit_corp,contract_deposit_refund,contract_deposit_sales_tax,contract_price,contract_price_payment_corp,contract_reversal,contract_reward,contract_reward_deposited,contract_reward_deposited_corp,contract_reward_refund,contract_sales_tax,copying,corporate_reward_payout,corporate_reward_tax,corporation_account_withdrawal,corporation_bulk_payment,corporation_dividend_payment,corporation_liquidation,corporation_logo_change_cost,corporation_payment,corporation_registration_fee,cosmetic_market_component_item_purchase,cosmetic_market_skin_purchase,cosmetic_market_skin_sale,cosmetic_market_skin_sale_broker_fee,cosmetic_market_skin_sale_tax,cosmetic_market_skin_transaction,courier_mission_escrow,cspa,cspaofflinerefund,daily_challenge_reward,daily_goal_payouts,daily_goal_payouts_tax,datacore_fee,dna_modification_fee,docking_fee,duel_wager_escrow,duel_wager_payment,duel_wager_refund,ess_escrow_transfer,external_trade_delivery,external_trade_freeze,external_trade_thaw,factory_slot_rental_fee,flux_payout,flux_tax,flux_ticket_repayment,flux_ticket_sale,freelance_jobs_broadcasting_fee,freelance_jobs_duration_fee,freelance_jobs_escrow_refund,freelance_jobs_reward,freelance_jobs_reward_corporation_tax,freelance_jobs_reward_escrow,gm_cash_transfer,gm_plex_fee_refund,industry_job_tax,infrastructure_hub_maintenance,inheritance,insurance,insurgency_corruption_contribution_reward,insurgency_suppression_contribution_reward,item_trader_payment,jump_clone_activation_fee,jump_clone_installation_fee,kill_right_fee,lp_store,manufacturing,market_escrow,market_fine_paid,market_provider_tax,market_transaction,medal_creation,medal_issued,milestone_reward_payment,mission_completion,mission_cost,mission_expiration,mission_reward,office_rental_fee,operation_bonus,opportunity_reward,planetary_construction,planetary_export_tax,planetary_import_tax,player_donation,player_trading,project_discovery_reward,project_discovery_tax,project_payouts,reaction,redeemed_isk_token,release_of_impounded_property,repair_bill,reprocessing_tax,researching_material_productivity,researching_technology,researching_time_productivity,resource_wars_reward,reverse_engineering,season_challenge_reward,security_processing_fee,shares,skill_purchase,skyhook_claim_fee,sovereignity_bill,store_purchase,store_purchase_refund,structure_gate_jump,transaction_tax,under_construction,upkeep_adjustment_fee,war_ally_contract,war_fee,war_fee_surrender
     */
    @JsonClass(generateAdapter = false)
    enum class RefType(val value: kotlin.String) {
        @Json(name = "acceleration_gate_fee")
        acceleration_gate_fee("acceleration_gate_fee"),
        /**
         * The constants run in alphabetical order of their strings, so ordinal, compareTo and
         * entries follow that order. A constant inserted here, before advertisement_listing_fee,
         * would shift that entry from ordinal 1 to 2 and agent_donation from 2 to 3. Anything that
         * keeps ordinals instead of strings would then read different constants.
         */
        @Json(name = "advertisement_listing_fee")
        advertisement_listing_fee("advertisement_listing_fee"),
        @Json(name = "agent_donation")
        agent_donation("agent_donation"),
        @Json(name = "agent_location_services")
        agent_location_services("agent_location_services"),
        @Json(name = "agent_miscellaneous")
        agent_miscellaneous("agent_miscellaneous"),
        @Json(name = "agent_mission_collateral_paid")
        agent_mission_collateral_paid("agent_mission_collateral_paid"),
        @Json(name = "agent_mission_collateral_refunded")
        agent_mission_collateral_refunded("agent_mission_collateral_refunded"),
        @Json(name = "agent_mission_reward")
        agent_mission_reward("agent_mission_reward"),
        @Json(name = "agent_mission_reward_corporation_tax")
        agent_mission_reward_corporation_tax("agent_mission_reward_corporation_tax"),
        @Json(name = "agent_mission_time_bonus_reward")
        agent_mission_time_bonus_reward("agent_mission_time_bonus_reward"),
        @Json(name = "agent_mission_time_bonus_reward_corporation_tax")
        agent_mission_time_bonus_reward_corporation_tax("agent_mission_time_bonus_reward_corporation_tax"),
        @Json(name = "agent_security_services")
        agent_security_services("agent_security_services"),
        @Json(name = "agent_services_rendered")
        agent_services_rendered("agent_services_rendered"),
        @Json(name = "agents_preward")
        agents_preward("agents_preward"),
        @Json(name = "air_career_program_reward")
        air_career_program_reward("air_career_program_reward"),
        @Json(name = "alliance_maintainance_fee")
        alliance_maintainance_fee("alliance_maintainance_fee"),
        @Json(name = "alliance_registration_fee")
        alliance_registration_fee("alliance_registration_fee"),
        @Json(name = "allignment_based_gate_toll")
        allignment_based_gate_toll("allignment_based_gate_toll"),
        @Json(name = "asset_safety_recovery_tax")
        asset_safety_recovery_tax("asset_safety_recovery_tax"),
        /**
         * bounty, bounty_prize and bounty_prizes are three separate constants. The adapter
         * compares whole strings, so "bounty_prizes" selects only bounty_prizes and never falls
         * back to a shorter match such as bounty_prize.
         */
        @Json(name = "bounty")
        bounty("bounty"),
        @Json(name = "bounty_prize")
        bounty_prize("bounty_prize"),
        @Json(name = "bounty_prize_corporation_tax")
        bounty_prize_corporation_tax("bounty_prize_corporation_tax"),
        @Json(name = "bounty_prizes")
        bounty_prizes("bounty_prizes"),
        @Json(name = "bounty_reimbursement")
        bounty_reimbursement("bounty_reimbursement"),
        @Json(name = "bounty_surcharge")
        bounty_surcharge("bounty_surcharge"),
        /**
         * Enum toString returns the constant's name, which here equals its wire string. A string
         * template such as "$refType" therefore prints brokers_fee, the same text value gives.
         */
        @Json(name = "brokers_fee")
        brokers_fee("brokers_fee"),
        @Json(name = "clone_activation")
        clone_activation("clone_activation"),
        @Json(name = "clone_transfer")
        clone_transfer("clone_transfer"),
        @Json(name = "contraband_fine")
        contraband_fine("contraband_fine"),
        @Json(name = "contract_auction_bid")
        contract_auction_bid("contract_auction_bid"),
        @Json(name = "contract_auction_bid_corp")
        contract_auction_bid_corp("contract_auction_bid_corp"),
        @Json(name = "contract_auction_bid_refund")
        contract_auction_bid_refund("contract_auction_bid_refund"),
        @Json(name = "contract_auction_sold")
        contract_auction_sold("contract_auction_sold"),
        @Json(name = "contract_brokers_fee")
        contract_brokers_fee("contract_brokers_fee"),
        @Json(name = "contract_brokers_fee_corp")
        contract_brokers_fee_corp("contract_brokers_fee_corp"),
        @Json(name = "contract_collateral")
        contract_collateral("contract_collateral"),
        @Json(name = "contract_collateral_deposited_corp")
        contract_collateral_deposited_corp("contract_collateral_deposited_corp"),
        @Json(name = "contract_collateral_payout")
        contract_collateral_payout("contract_collateral_payout"),
        @Json(name = "contract_collateral_refund")
        contract_collateral_refund("contract_collateral_refund"),
        @Json(name = "contract_deposit")
        contract_deposit("contract_deposit"),
        @Json(name = "contract_deposit_corp")
        contract_deposit_corp("contract_deposit_corp"),
        @Json(name = "contract_deposit_refund")
        contract_deposit_refund("contract_deposit_refund"),
        @Json(name = "contract_deposit_sales_tax")
        contract_deposit_sales_tax("contract_deposit_sales_tax"),
        @Json(name = "contract_price")
        contract_price("contract_price"),
        @Json(name = "contract_price_payment_corp")
        contract_price_payment_corp("contract_price_payment_corp"),
        @Json(name = "contract_reversal")
        contract_reversal("contract_reversal"),
        @Json(name = "contract_reward")
        contract_reward("contract_reward"),
        @Json(name = "contract_reward_deposited")
        contract_reward_deposited("contract_reward_deposited"),
        @Json(name = "contract_reward_deposited_corp")
        contract_reward_deposited_corp("contract_reward_deposited_corp"),
        @Json(name = "contract_reward_refund")
        contract_reward_refund("contract_reward_refund"),
        @Json(name = "contract_sales_tax")
        contract_sales_tax("contract_sales_tax"),
        @Json(name = "copying")
        copying("copying"),
        @Json(name = "corporate_reward_payout")
        corporate_reward_payout("corporate_reward_payout"),
        @Json(name = "corporate_reward_tax")
        corporate_reward_tax("corporate_reward_tax"),
        @Json(name = "corporation_account_withdrawal")
        corporation_account_withdrawal("corporation_account_withdrawal"),
        @Json(name = "corporation_bulk_payment")
        corporation_bulk_payment("corporation_bulk_payment"),
        @Json(name = "corporation_dividend_payment")
        corporation_dividend_payment("corporation_dividend_payment"),
        @Json(name = "corporation_liquidation")
        corporation_liquidation("corporation_liquidation"),
        @Json(name = "corporation_logo_change_cost")
        corporation_logo_change_cost("corporation_logo_change_cost"),
        @Json(name = "corporation_payment")
        corporation_payment("corporation_payment"),
        @Json(name = "corporation_registration_fee")
        corporation_registration_fee("corporation_registration_fee"),
        @Json(name = "cosmetic_market_component_item_purchase")
        cosmetic_market_component_item_purchase("cosmetic_market_component_item_purchase"),
        @Json(name = "cosmetic_market_skin_purchase")
        cosmetic_market_skin_purchase("cosmetic_market_skin_purchase"),
        @Json(name = "cosmetic_market_skin_sale")
        cosmetic_market_skin_sale("cosmetic_market_skin_sale"),
        @Json(name = "cosmetic_market_skin_sale_broker_fee")
        cosmetic_market_skin_sale_broker_fee("cosmetic_market_skin_sale_broker_fee"),
        @Json(name = "cosmetic_market_skin_sale_tax")
        cosmetic_market_skin_sale_tax("cosmetic_market_skin_sale_tax"),
        @Json(name = "cosmetic_market_skin_transaction")
        cosmetic_market_skin_transaction("cosmetic_market_skin_transaction"),
        @Json(name = "courier_mission_escrow")
        courier_mission_escrow("courier_mission_escrow"),
        @Json(name = "cspa")
        cspa("cspa"),
        @Json(name = "cspaofflinerefund")
        cspaofflinerefund("cspaofflinerefund"),
        @Json(name = "daily_challenge_reward")
        daily_challenge_reward("daily_challenge_reward"),
        @Json(name = "daily_goal_payouts")
        daily_goal_payouts("daily_goal_payouts"),
        @Json(name = "daily_goal_payouts_tax")
        daily_goal_payouts_tax("daily_goal_payouts_tax"),
        @Json(name = "datacore_fee")
        datacore_fee("datacore_fee"),
        @Json(name = "dna_modification_fee")
        dna_modification_fee("dna_modification_fee"),
        @Json(name = "docking_fee")
        docking_fee("docking_fee"),
        @Json(name = "duel_wager_escrow")
        duel_wager_escrow("duel_wager_escrow"),
        @Json(name = "duel_wager_payment")
        duel_wager_payment("duel_wager_payment"),
        @Json(name = "duel_wager_refund")
        duel_wager_refund("duel_wager_refund"),
        @Json(name = "ess_escrow_transfer")
        ess_escrow_transfer("ess_escrow_transfer"),
        @Json(name = "external_trade_delivery")
        external_trade_delivery("external_trade_delivery"),
        @Json(name = "external_trade_freeze")
        external_trade_freeze("external_trade_freeze"),
        @Json(name = "external_trade_thaw")
        external_trade_thaw("external_trade_thaw"),
        @Json(name = "factory_slot_rental_fee")
        factory_slot_rental_fee("factory_slot_rental_fee"),
        @Json(name = "flux_payout")
        flux_payout("flux_payout"),
        @Json(name = "flux_tax")
        flux_tax("flux_tax"),
        @Json(name = "flux_ticket_repayment")
        flux_ticket_repayment("flux_ticket_repayment"),
        @Json(name = "flux_ticket_sale")
        flux_ticket_sale("flux_ticket_sale"),
        @Json(name = "freelance_jobs_broadcasting_fee")
        freelance_jobs_broadcasting_fee("freelance_jobs_broadcasting_fee"),
        @Json(name = "freelance_jobs_duration_fee")
        freelance_jobs_duration_fee("freelance_jobs_duration_fee"),
        @Json(name = "freelance_jobs_escrow_refund")
        freelance_jobs_escrow_refund("freelance_jobs_escrow_refund"),
        @Json(name = "freelance_jobs_reward")
        freelance_jobs_reward("freelance_jobs_reward"),
        @Json(name = "freelance_jobs_reward_corporation_tax")
        freelance_jobs_reward_corporation_tax("freelance_jobs_reward_corporation_tax"),
        @Json(name = "freelance_jobs_reward_escrow")
        freelance_jobs_reward_escrow("freelance_jobs_reward_escrow"),
        @Json(name = "gm_cash_transfer")
        gm_cash_transfer("gm_cash_transfer"),
        @Json(name = "gm_plex_fee_refund")
        gm_plex_fee_refund("gm_plex_fee_refund"),
        @Json(name = "industry_job_tax")
        industry_job_tax("industry_job_tax"),
        @Json(name = "infrastructure_hub_maintenance")
        infrastructure_hub_maintenance("infrastructure_hub_maintenance"),
        @Json(name = "inheritance")
        inheritance("inheritance"),
        @Json(name = "insurance")
        insurance("insurance"),
        @Json(name = "insurgency_corruption_contribution_reward")
        insurgency_corruption_contribution_reward("insurgency_corruption_contribution_reward"),
        @Json(name = "insurgency_suppression_contribution_reward")
        insurgency_suppression_contribution_reward("insurgency_suppression_contribution_reward"),
        @Json(name = "item_trader_payment")
        item_trader_payment("item_trader_payment"),
        @Json(name = "jump_clone_activation_fee")
        jump_clone_activation_fee("jump_clone_activation_fee"),
        @Json(name = "jump_clone_installation_fee")
        jump_clone_installation_fee("jump_clone_installation_fee"),
        @Json(name = "kill_right_fee")
        kill_right_fee("kill_right_fee"),
        @Json(name = "lp_store")
        lp_store("lp_store"),
        @Json(name = "manufacturing")
        manufacturing("manufacturing"),
        @Json(name = "market_escrow")
        market_escrow("market_escrow"),
        @Json(name = "market_fine_paid")
        market_fine_paid("market_fine_paid"),
        @Json(name = "market_provider_tax")
        market_provider_tax("market_provider_tax"),
        /**
         * A when expression over RefType with no else branch must name every constant. Adding a
         * constant makes each such expression fail to compile until the new case is handled, while
         * a when with else silently sends the new constant there.
         */
        @Json(name = "market_transaction")
        market_transaction("market_transaction"),
        @Json(name = "medal_creation")
        medal_creation("medal_creation"),
        @Json(name = "medal_issued")
        medal_issued("medal_issued"),
        @Json(name = "milestone_reward_payment")
        milestone_reward_payment("milestone_reward_payment"),
        @Json(name = "mission_completion")
        mission_completion("mission_completion"),
        @Json(name = "mission_cost")
        mission_cost("mission_cost"),
        @Json(name = "mission_expiration")
        mission_expiration("mission_expiration"),
        @Json(name = "mission_reward")
        mission_reward("mission_reward"),
        @Json(name = "office_rental_fee")
        office_rental_fee("office_rental_fee"),
        @Json(name = "operation_bonus")
        operation_bonus("operation_bonus"),
        @Json(name = "opportunity_reward")
        opportunity_reward("opportunity_reward"),
        @Json(name = "planetary_construction")
        planetary_construction("planetary_construction"),
        @Json(name = "planetary_export_tax")
        planetary_export_tax("planetary_export_tax"),
        @Json(name = "planetary_import_tax")
        planetary_import_tax("planetary_import_tax"),
        @Json(name = "player_donation")
        player_donation("player_donation"),
        @Json(name = "player_trading")
        player_trading("player_trading"),
        @Json(name = "project_discovery_reward")
        project_discovery_reward("project_discovery_reward"),
        @Json(name = "project_discovery_tax")
        project_discovery_tax("project_discovery_tax"),
        @Json(name = "project_payouts")
        project_payouts("project_payouts"),
        @Json(name = "reaction")
        reaction("reaction"),
        @Json(name = "redeemed_isk_token")
        redeemed_isk_token("redeemed_isk_token"),
        @Json(name = "release_of_impounded_property")
        release_of_impounded_property("release_of_impounded_property"),
        @Json(name = "repair_bill")
        repair_bill("repair_bill"),
        @Json(name = "reprocessing_tax")
        reprocessing_tax("reprocessing_tax"),
        @Json(name = "researching_material_productivity")
        researching_material_productivity("researching_material_productivity"),
        @Json(name = "researching_technology")
        researching_technology("researching_technology"),
        @Json(name = "researching_time_productivity")
        researching_time_productivity("researching_time_productivity"),
        @Json(name = "resource_wars_reward")
        resource_wars_reward("resource_wars_reward"),
        @Json(name = "reverse_engineering")
        reverse_engineering("reverse_engineering"),
        @Json(name = "season_challenge_reward")
        season_challenge_reward("season_challenge_reward"),
        @Json(name = "security_processing_fee")
        security_processing_fee("security_processing_fee"),
        /**
         * Because names equal wire strings, RefType.valueOf("shares") returns this constant, the
         * same one decoding picks. valueOf throws IllegalArgumentException for an unlisted string,
         * much as the JSON adapter rejects one.
         */
        @Json(name = "shares")
        shares("shares"),
        @Json(name = "skill_purchase")
        skill_purchase("skill_purchase"),
        @Json(name = "skyhook_claim_fee")
        skyhook_claim_fee("skyhook_claim_fee"),
        @Json(name = "sovereignity_bill")
        sovereignity_bill("sovereignity_bill"),
        @Json(name = "store_purchase")
        store_purchase("store_purchase"),
        @Json(name = "store_purchase_refund")
        store_purchase_refund("store_purchase_refund"),
        @Json(name = "structure_gate_jump")
        structure_gate_jump("structure_gate_jump"),
        @Json(name = "transaction_tax")
        transaction_tax("transaction_tax"),
        @Json(name = "under_construction")
        under_construction("under_construction"),
        @Json(name = "upkeep_adjustment_fee")
        upkeep_adjustment_fee("upkeep_adjustment_fee"),
        @Json(name = "war_ally_contract")
        war_ally_contract("war_ally_contract"),
        @Json(name = "war_fee")
        war_fee("war_fee"),
        /**
         * This is the last constant. The trailing comma is allowed because no members follow, and
         * a new string that sorts after war_fee_surrender goes below it to keep the alphabetical
         * order.
         */
        @Json(name = "war_fee_surrender")
        war_fee_surrender("war_fee_surrender"),
    }

    /**
     * context_id_type string
     *
     * Values: structure_id,station_id,market_transaction_id,character_id,corporation_id,alliance_id,eve_system,industry_job_id,contract_id,planet_id,system_id,type_id
     */
    @JsonClass(generateAdapter = false)
    enum class ContextIdType(val value: kotlin.String) {
        /**
         * This enum is decoded by the same built-in Moshi enum adapter as RefType, so an unlisted
         * context_id_type string fails decoding rather than becoming null. Only a missing or
         * JSON-null key leaves contextIdType null. Unlike RefType these constants are not
         * alphabetical, so ordinal follows declaration order: structure_id is 0, station_id is 1
         * and type_id is 11.
         */
        @Json(name = "structure_id")
        structure_id("structure_id"),
        @Json(name = "station_id")
        station_id("station_id"),
        /**
         * market_transaction_id belongs to ContextIdType, while RefType has its own
         * market_transaction. They are constants of two different enum types, so they never
         * compare equal and one can't be passed where the other is expected.
         */
        @Json(name = "market_transaction_id")
        market_transaction_id("market_transaction_id"),
        @Json(name = "character_id")
        character_id("character_id"),
        @Json(name = "corporation_id")
        corporation_id("corporation_id"),
        @Json(name = "alliance_id")
        alliance_id("alliance_id"),
        /**
         * eve_system and system_id are distinct strings and distinct constants. Each decodes only
         * from its own exact text, and neither is treated as an alias of the other.
         */
        @Json(name = "eve_system")
        eve_system("eve_system"),
        @Json(name = "industry_job_id")
        industry_job_id("industry_job_id"),
        @Json(name = "contract_id")
        contract_id("contract_id"),
        @Json(name = "planet_id")
        planet_id("planet_id"),
        @Json(name = "system_id")
        system_id("system_id"),
        /**
         * This is the last ContextIdType constant, with a trailing comma. A new one added below
         * takes ordinal 12 and leaves the ordinals of the existing twelve unchanged, unlike an
         * insertion further up.
         */
        @Json(name = "type_id")
        type_id("type_id"),
    }
}
