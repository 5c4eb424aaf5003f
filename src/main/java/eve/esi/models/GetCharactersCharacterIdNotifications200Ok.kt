/*
 * Turns one JSON notification object into an immutable value through Moshi, binding each
 * snake_case key to a property through @Json. The two numeric ids, the timestamp and the two
 * enum-typed fields have no defaults, so the constructor requires them. isRead and text default to
 * null, which means null marks an absent or null key, not false or an empty string. The nested
 * SenderType and Type enums turn the sender_type and type strings into constants by exact,
 * case-sensitive match on each @Json name. Moshi has no built-in java.time adapter, so the Moshi
 * instance that decodes this class must supply one for OffsetDateTime.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param isRead is_read boolean
 */
data class GetCharactersCharacterIdNotifications200Ok (

    @Json(name = "notification_id")
    val notificationId: kotlin.Long,

    @Json(name = "sender_id")
    val senderId: kotlin.Int,

    @Json(name = "sender_type")
    val senderType: GetCharactersCharacterIdNotifications200Ok.SenderType,

    @Json(name = "timestamp")
    val timestamp: java.time.OffsetDateTime,

    @Json(name = "type")
    val type: GetCharactersCharacterIdNotifications200Ok.Type,

    /* is_read boolean */
    @Json(name = "is_read")
    val isRead: kotlin.Boolean? = null,

    @Json(name = "text")
    val text: kotlin.String? = null

    ) {

    /**
     * Values: character,corporation,alliance,faction,other
     */

    @JsonClass(generateAdapter = false)
    enum class SenderType(val value: kotlin.String) {
        @Json(name = "character") character("character"),
        @Json(name = "corporation") corporation("corporation"),
        @Json(name = "alliance") alliance("alliance"),
        /**
         * Ordinals follow declaration order, so faction has ordinal 3. Inserting a constant above
         * it shifts that number for any code that uses ordinal or compareTo.
         */
        @Json(name = "faction") faction("faction"),
        /**
         * other is an ordinary constant that decodes only from the exact string "other". It is not
         * a fallback, so an unlisted sender kind still fails to decode instead of landing here.
         */
        @Json(name = "other") other("other");
    }

    /**
     * Values: AcceptedAlly,AcceptedSurrender,AgentRetiredTrigravian,AllAnchoringMsg,AllMaintenanceBillMsg,AllStrucInvulnerableMsg,AllStructVulnerableMsg,AllWarCorpJoinedAllianceMsg,AllWarDeclaredMsg,AllWarInvalidatedMsg,AllWarRetractedMsg,AllWarSurrenderMsg,AllianceCapitalChanged,AllianceWarDeclaredV2,AllyContractCancelled,AllyJoinedWarAggressorMsg,AllyJoinedWarAllyMsg,AllyJoinedWarDefenderMsg,BattlePunishFriendlyFire,BillOutOfMoneyMsg,BillPaidCorpAllMsg,BountyClaimMsg,BountyESSShared,BountyESSTaken,BountyPlacedAlliance,BountyPlacedChar,BountyPlacedCorp,BountyYourBountyClaimed,BuddyConnectContactAdd,CharAppAcceptMsg,CharAppRejectMsg,CharAppWithdrawMsg,CharLeftCorpMsg,CharMedalMsg,CharTerminationMsg,CloneActivationMsg,CloneActivationMsg2,CloneMovedMsg,CloneRevokedMsg1,CloneRevokedMsg2,CombatOperationFinished,ContactAdd,ContactEdit,ContainerPasswordMsg,ContractRegionChangedToPochven,CorpAllBillMsg,CorpAppAcceptMsg,CorpAppInvitedMsg,CorpAppNewMsg,CorpAppRejectCustomMsg,CorpAppRejectMsg,CorpBecameWarEligible,CorpDividendMsg,CorpFriendlyFireDisableTimerCompleted,CorpFriendlyFireDisableTimerStarted,CorpFriendlyFireEnableTimerCompleted,CorpFriendlyFireEnableTimerStarted,CorpKicked,CorpLiquidationMsg,CorpNewCEOMsg,CorpNewsMsg,CorpNoLongerWarEligible,CorpOfficeExpirationMsg,CorpStructLostMsg,CorpTaxChangeMsg,CorpVoteCEORevokedMsg,CorpVoteMsg,CorpWarDeclaredMsg,CorpWarDeclaredV2,CorpWarFightingLegalMsg,CorpWarInvalidatedMsg,CorpWarRetractedMsg,CorpWarSurrenderMsg,CorporationGoalClosed,CorporationGoalCompleted,CorporationGoalCreated,CorporationGoalExpired,CorporationGoalLimitReached,CorporationGoalNameChange,CorporationLeft,CustomsMsg,DailyItemRewardAutoClaimed,DeclareWar,DistrictAttacked,DustAppAcceptedMsg,ESSMainBankLink,EntosisCaptureStarted,ExpertSystemExpired,ExpertSystemExpiryImminent,FWAllianceKickMsg,FWAllianceWarningMsg,FWCharKickMsg,FWCharRankGainMsg,FWCharRankLossMsg,FWCharWarningMsg,FWCorpJoinMsg,FWCorpKickMsg,FWCorpLeaveMsg,FWCorpWarningMsg,FacWarCorpJoinRequestMsg,FacWarCorpJoinWithdrawMsg,FacWarCorpLeaveRequestMsg,FacWarCorpLeaveWithdrawMsg,FacWarLPDisqualifiedEvent,FacWarLPDisqualifiedKill,FacWarLPPayoutEvent,FacWarLPPayoutKill,FreelanceProjectClosed,FreelanceProjectCompleted,FreelanceProjectCreated,FreelanceProjectExpired,FreelanceProjectLimitReached,FreelanceProjectParticipantKicked,GameTimeAdded,GameTimeReceived,GameTimeSent,GiftReceived,IHubDestroyedByBillFailure,IncursionCompletedMsg,IndustryOperationFinished,IndustryTeamAuctionLost,IndustryTeamAuctionWon,InfrastructureHubBillAboutToExpire,InsuranceExpirationMsg,InsuranceFirstShipMsg,InsuranceInvalidatedMsg,InsuranceIssuedMsg,InsurancePayoutMsg,InvasionCompletedMsg,InvasionSystemLogin,InvasionSystemStart,JumpCloneDeletedMsg1,JumpCloneDeletedMsg2,KillReportFinalBlow,KillReportVictim,KillRightAvailable,KillRightAvailableOpen,KillRightEarned,KillRightUnavailable,KillRightUnavailableOpen,KillRightUsed,LPAutoRedeemed,LocateCharMsg,MadeWarMutual,MercOfferRetractedMsg,MercOfferedNegotiationMsg,MercenaryDenAttacked,MercenaryDenNewMTO,MercenaryDenReinforced,MissionCanceledTriglavian,MissionOfferExpirationMsg,MissionTimeoutMsg,MoonminingAutomaticFracture,MoonminingExtractionCancelled,MoonminingExtractionFinished,MoonminingExtractionStarted,MoonminingLaserFired,MutualWarExpired,MutualWarInviteAccepted,MutualWarInviteRejected,MutualWarInviteSent,NPCStandingsGained,NPCStandingsLost,OfferToAllyRetracted,OfferedSurrender,OfferedToAlly,OfficeLeaseCanceledInsufficientStandings,OldLscMessages,OperationFinished,OrbitalAttacked,OrbitalReinforced,OwnershipTransferred,RaffleCreated,RaffleExpired,RaffleFinished,ReimbursementMsg,ResearchMissionAvailableMsg,RetractsWar,SPAutoRedeemed,SeasonalChallengeCompleted,SkinSequencingCompleted,SkyhookDeployed,SkyhookDestroyed,SkyhookLostShields,SkyhookOnline,SkyhookUnderAttack,SovAllClaimAquiredMsg,SovAllClaimLostMsg,SovCommandNodeEventStarted,SovCorpBillLateMsg,SovCorpClaimFailMsg,SovDisruptorMsg,SovStationEnteredFreeport,SovStructureDestroyed,SovStructureReinforced,SovStructureSelfDestructCancel,SovStructureSelfDestructFinished,SovStructureSelfDestructRequested,SovereigntyIHDamageMsg,SovereigntySBUDamageMsg,SovereigntyTCUDamageMsg,StationAggressionMsg1,StationAggressionMsg2,StationConquerMsg,StationServiceDisabled,StationServiceEnabled,StationStateChangeMsg,StoryLineMissionAvailableMsg,StructureAnchoring,StructureCourierContractChanged,StructureDestroyed,StructureFuelAlert,StructureImpendingAbandonmentAssetsAtRisk,StructureItemsDelivered,StructureItemsMovedToSafety,StructureLostArmor,StructureLostShields,StructureLowReagentsAlert,StructureNoReagentsAlert,StructureOnline,StructurePaintPurchased,StructureServicesOffline,StructureUnanchoring,StructureUnderAttack,StructureWentHighPower,StructureWentLowPower,StructuresJobsCancelled,StructuresJobsPaused,StructuresReinforcementChanged,TowerAlertMsg,TowerResourceAlertMsg,TransactionReversalMsg,TutorialMsg,WarAdopted_,WarAllyInherited,WarAllyOfferDeclinedMsg,WarConcordInvalidates,WarDeclared,WarEndedHqSecurityDrop,WarHQRemovedFromSpace,WarInherited,WarInvalid,WarRetracted,WarRetractedByConcord,WarSurrenderDeclinedMsg,WarSurrenderOfferMsg
     */

    @JsonClass(generateAdapter = false)
    enum class Type(val value: kotlin.String) {
        @Json(name = "AcceptedAlly") AcceptedAlly("AcceptedAlly"),
        @Json(name = "AcceptedSurrender") AcceptedSurrender("AcceptedSurrender"),
        @Json(name = "AgentRetiredTrigravian") AgentRetiredTrigravian("AgentRetiredTrigravian"),
        /**
         * Entries are sorted by plain character code, where every uppercase letter comes before
         * every lowercase one. This order affects only readability and ordinals, not decoding.
         */
        @Json(name = "AllAnchoringMsg") AllAnchoringMsg("AllAnchoringMsg"),
        @Json(name = "AllMaintenanceBillMsg") AllMaintenanceBillMsg("AllMaintenanceBillMsg"),
        @Json(name = "AllStrucInvulnerableMsg") AllStrucInvulnerableMsg("AllStrucInvulnerableMsg"),
        /**
         * AllStrucInvulnerableMsg and AllStructVulnerableMsg are separate wire strings. Each
         * decodes only from its own exact spelling, so neither can be reworded without changing
         * which input it accepts.
         */
        @Json(name = "AllStructVulnerableMsg") AllStructVulnerableMsg("AllStructVulnerableMsg"),
        /**
         * Under character-code sorting "AllW" comes before "Alli" because 'W' is below 'i'. That
         * is why the AllWar entries precede AllianceCapitalChanged.
         */
        @Json(name = "AllWarCorpJoinedAllianceMsg") AllWarCorpJoinedAllianceMsg("AllWarCorpJoinedAllianceMsg"),
        @Json(name = "AllWarDeclaredMsg") AllWarDeclaredMsg("AllWarDeclaredMsg"),
        @Json(name = "AllWarInvalidatedMsg") AllWarInvalidatedMsg("AllWarInvalidatedMsg"),
        @Json(name = "AllWarRetractedMsg") AllWarRetractedMsg("AllWarRetractedMsg"),
        @Json(name = "AllWarSurrenderMsg") AllWarSurrenderMsg("AllWarSurrenderMsg"),
        /**
         * Code-point order, not dictionary order, places this first Alliance entry after every
         * AllWar entry.
         */
        @Json(name = "AllianceCapitalChanged") AllianceCapitalChanged("AllianceCapitalChanged"),
        /**
         * The V2 suffix is part of the wire string. Only the exact text "AllianceWarDeclaredV2"
         * decodes here, with no partial or prefix matching.
         */
        @Json(name = "AllianceWarDeclaredV2") AllianceWarDeclaredV2("AllianceWarDeclaredV2"),
        @Json(name = "AllyContractCancelled") AllyContractCancelled("AllyContractCancelled"),
        @Json(name = "AllyJoinedWarAggressorMsg") AllyJoinedWarAggressorMsg("AllyJoinedWarAggressorMsg"),
        @Json(name = "AllyJoinedWarAllyMsg") AllyJoinedWarAllyMsg("AllyJoinedWarAllyMsg"),
        @Json(name = "AllyJoinedWarDefenderMsg") AllyJoinedWarDefenderMsg("AllyJoinedWarDefenderMsg"),
        @Json(name = "BattlePunishFriendlyFire") BattlePunishFriendlyFire("BattlePunishFriendlyFire"),
        /**
         * The Msg suffix on many entries is likewise part of the string: "BillOutOfMoney" without
         * it matches no constant.
         */
        @Json(name = "BillOutOfMoneyMsg") BillOutOfMoneyMsg("BillOutOfMoneyMsg"),
        @Json(name = "BillPaidCorpAllMsg") BillPaidCorpAllMsg("BillPaidCorpAllMsg"),
        @Json(name = "BountyClaimMsg") BountyClaimMsg("BountyClaimMsg"),
        /**
         * Letter case inside the name counts. "BountyEssShared" would not match this constant,
         * because the adapter compares the whole string case-sensitively.
         */
        @Json(name = "BountyESSShared") BountyESSShared("BountyESSShared"),
        @Json(name = "BountyESSTaken") BountyESSTaken("BountyESSTaken"),
        @Json(name = "BountyPlacedAlliance") BountyPlacedAlliance("BountyPlacedAlliance"),
        @Json(name = "BountyPlacedChar") BountyPlacedChar("BountyPlacedChar"),
        @Json(name = "BountyPlacedCorp") BountyPlacedCorp("BountyPlacedCorp"),
        @Json(name = "BountyYourBountyClaimed") BountyYourBountyClaimed("BountyYourBountyClaimed"),
        @Json(name = "BuddyConnectContactAdd") BuddyConnectContactAdd("BuddyConnectContactAdd"),
        @Json(name = "CharAppAcceptMsg") CharAppAcceptMsg("CharAppAcceptMsg"),
        @Json(name = "CharAppRejectMsg") CharAppRejectMsg("CharAppRejectMsg"),
        @Json(name = "CharAppWithdrawMsg") CharAppWithdrawMsg("CharAppWithdrawMsg"),
        @Json(name = "CharLeftCorpMsg") CharLeftCorpMsg("CharLeftCorpMsg"),
        @Json(name = "CharMedalMsg") CharMedalMsg("CharMedalMsg"),
        @Json(name = "CharTerminationMsg") CharTerminationMsg("CharTerminationMsg"),
        /**
         * CloneActivationMsg and CloneActivationMsg2 are unrelated as far as the adapter is
         * concerned. A string decodes to one or the other only by exact equality.
         */
        @Json(name = "CloneActivationMsg") CloneActivationMsg("CloneActivationMsg"),
        @Json(name = "CloneActivationMsg2") CloneActivationMsg2("CloneActivationMsg2"),
        @Json(name = "CloneMovedMsg") CloneMovedMsg("CloneMovedMsg"),
        /**
         * The numeric suffixes 1 and 2 are part of each string. "CloneRevokedMsg" alone matches
         * neither entry.
         */
        @Json(name = "CloneRevokedMsg1") CloneRevokedMsg1("CloneRevokedMsg1"),
        @Json(name = "CloneRevokedMsg2") CloneRevokedMsg2("CloneRevokedMsg2"),
        @Json(name = "CombatOperationFinished") CombatOperationFinished("CombatOperationFinished"),
        @Json(name = "ContactAdd") ContactAdd("ContactAdd"),
        @Json(name = "ContactEdit") ContactEdit("ContactEdit"),
        @Json(name = "ContainerPasswordMsg") ContainerPasswordMsg("ContainerPasswordMsg"),
        @Json(name = "ContractRegionChangedToPochven") ContractRegionChangedToPochven("ContractRegionChangedToPochven"),
        @Json(name = "CorpAllBillMsg") CorpAllBillMsg("CorpAllBillMsg"),
        @Json(name = "CorpAppAcceptMsg") CorpAppAcceptMsg("CorpAppAcceptMsg"),
        @Json(name = "CorpAppInvitedMsg") CorpAppInvitedMsg("CorpAppInvitedMsg"),
        @Json(name = "CorpAppNewMsg") CorpAppNewMsg("CorpAppNewMsg"),
        @Json(name = "CorpAppRejectCustomMsg") CorpAppRejectCustomMsg("CorpAppRejectCustomMsg"),
        @Json(name = "CorpAppRejectMsg") CorpAppRejectMsg("CorpAppRejectMsg"),
        @Json(name = "CorpBecameWarEligible") CorpBecameWarEligible("CorpBecameWarEligible"),
        @Json(name = "CorpDividendMsg") CorpDividendMsg("CorpDividendMsg"),
        /**
         * Long names get no special handling. The whole string is compared, so the Disable/Enable
         * and Started/Completed variants each decode to a different constant.
         */
        @Json(name = "CorpFriendlyFireDisableTimerCompleted") CorpFriendlyFireDisableTimerCompleted("CorpFriendlyFireDisableTimerCompleted"),
        @Json(name = "CorpFriendlyFireDisableTimerStarted") CorpFriendlyFireDisableTimerStarted("CorpFriendlyFireDisableTimerStarted"),
        @Json(name = "CorpFriendlyFireEnableTimerCompleted") CorpFriendlyFireEnableTimerCompleted("CorpFriendlyFireEnableTimerCompleted"),
        @Json(name = "CorpFriendlyFireEnableTimerStarted") CorpFriendlyFireEnableTimerStarted("CorpFriendlyFireEnableTimerStarted"),
        @Json(name = "CorpKicked") CorpKicked("CorpKicked"),
        @Json(name = "CorpLiquidationMsg") CorpLiquidationMsg("CorpLiquidationMsg"),
        /**
         * The uppercase run in CEO must match exactly. Names with acronyms are the easiest to
         * break by re-casing.
         */
        @Json(name = "CorpNewCEOMsg") CorpNewCEOMsg("CorpNewCEOMsg"),
        @Json(name = "CorpNewsMsg") CorpNewsMsg("CorpNewsMsg"),
        @Json(name = "CorpNoLongerWarEligible") CorpNoLongerWarEligible("CorpNoLongerWarEligible"),
        @Json(name = "CorpOfficeExpirationMsg") CorpOfficeExpirationMsg("CorpOfficeExpirationMsg"),
        @Json(name = "CorpStructLostMsg") CorpStructLostMsg("CorpStructLostMsg"),
        @Json(name = "CorpTaxChangeMsg") CorpTaxChangeMsg("CorpTaxChangeMsg"),
        @Json(name = "CorpVoteCEORevokedMsg") CorpVoteCEORevokedMsg("CorpVoteCEORevokedMsg"),
        @Json(name = "CorpVoteMsg") CorpVoteMsg("CorpVoteMsg"),
        /**
         * CorpWarDeclaredMsg and CorpWarDeclaredV2 are both listed and both accepted. Removing
         * either makes its string fail to decode.
         */
        @Json(name = "CorpWarDeclaredMsg") CorpWarDeclaredMsg("CorpWarDeclaredMsg"),
        @Json(name = "CorpWarDeclaredV2") CorpWarDeclaredV2("CorpWarDeclaredV2"),
        @Json(name = "CorpWarFightingLegalMsg") CorpWarFightingLegalMsg("CorpWarFightingLegalMsg"),
        @Json(name = "CorpWarInvalidatedMsg") CorpWarInvalidatedMsg("CorpWarInvalidatedMsg"),
        @Json(name = "CorpWarRetractedMsg") CorpWarRetractedMsg("CorpWarRetractedMsg"),
        @Json(name = "CorpWarSurrenderMsg") CorpWarSurrenderMsg("CorpWarSurrenderMsg"),
        /**
         * The Corporation entries come after every CorpWar entry because 'W' sorts before 'o' in
         * character-code order.
         */
        @Json(name = "CorporationGoalClosed") CorporationGoalClosed("CorporationGoalClosed"),
        @Json(name = "CorporationGoalCompleted") CorporationGoalCompleted("CorporationGoalCompleted"),
        @Json(name = "CorporationGoalCreated") CorporationGoalCreated("CorporationGoalCreated"),
        @Json(name = "CorporationGoalExpired") CorporationGoalExpired("CorporationGoalExpired"),
        @Json(name = "CorporationGoalLimitReached") CorporationGoalLimitReached("CorporationGoalLimitReached"),
        @Json(name = "CorporationGoalNameChange") CorporationGoalNameChange("CorporationGoalNameChange"),
        @Json(name = "CorporationLeft") CorporationLeft("CorporationLeft"),
        @Json(name = "CustomsMsg") CustomsMsg("CustomsMsg"),
        @Json(name = "DailyItemRewardAutoClaimed") DailyItemRewardAutoClaimed("DailyItemRewardAutoClaimed"),
        @Json(name = "DeclareWar") DeclareWar("DeclareWar"),
        @Json(name = "DistrictAttacked") DistrictAttacked("DistrictAttacked"),
        @Json(name = "DustAppAcceptedMsg") DustAppAcceptedMsg("DustAppAcceptedMsg"),
        /**
         * ESSMainBankLink sorts before EntosisCaptureStarted because 'S' is below 'n'. The sort
         * has no effect on matching.
         */
        @Json(name = "ESSMainBankLink") ESSMainBankLink("ESSMainBankLink"),
        @Json(name = "EntosisCaptureStarted") EntosisCaptureStarted("EntosisCaptureStarted"),
        @Json(name = "ExpertSystemExpired") ExpertSystemExpired("ExpertSystemExpired"),
        @Json(name = "ExpertSystemExpiryImminent") ExpertSystemExpiryImminent("ExpertSystemExpiryImminent"),
        /**
         * The FW and FacWar prefixes form two separate groups of constants. FW sorts first because
         * 'W' is below 'a', and no entry of one group maps to the other.
         */
        @Json(name = "FWAllianceKickMsg") FWAllianceKickMsg("FWAllianceKickMsg"),
        @Json(name = "FWAllianceWarningMsg") FWAllianceWarningMsg("FWAllianceWarningMsg"),
        @Json(name = "FWCharKickMsg") FWCharKickMsg("FWCharKickMsg"),
        @Json(name = "FWCharRankGainMsg") FWCharRankGainMsg("FWCharRankGainMsg"),
        @Json(name = "FWCharRankLossMsg") FWCharRankLossMsg("FWCharRankLossMsg"),
        @Json(name = "FWCharWarningMsg") FWCharWarningMsg("FWCharWarningMsg"),
        @Json(name = "FWCorpJoinMsg") FWCorpJoinMsg("FWCorpJoinMsg"),
        @Json(name = "FWCorpKickMsg") FWCorpKickMsg("FWCorpKickMsg"),
        @Json(name = "FWCorpLeaveMsg") FWCorpLeaveMsg("FWCorpLeaveMsg"),
        @Json(name = "FWCorpWarningMsg") FWCorpWarningMsg("FWCorpWarningMsg"),
        @Json(name = "FacWarCorpJoinRequestMsg") FacWarCorpJoinRequestMsg("FacWarCorpJoinRequestMsg"),
        @Json(name = "FacWarCorpJoinWithdrawMsg") FacWarCorpJoinWithdrawMsg("FacWarCorpJoinWithdrawMsg"),
        @Json(name = "FacWarCorpLeaveRequestMsg") FacWarCorpLeaveRequestMsg("FacWarCorpLeaveRequestMsg"),
        @Json(name = "FacWarCorpLeaveWithdrawMsg") FacWarCorpLeaveWithdrawMsg("FacWarCorpLeaveWithdrawMsg"),
        /**
         * The uppercase LP inside these four FacWar names is compared literally, like every other
         * character.
         */
        @Json(name = "FacWarLPDisqualifiedEvent") FacWarLPDisqualifiedEvent("FacWarLPDisqualifiedEvent"),
        @Json(name = "FacWarLPDisqualifiedKill") FacWarLPDisqualifiedKill("FacWarLPDisqualifiedKill"),
        @Json(name = "FacWarLPPayoutEvent") FacWarLPPayoutEvent("FacWarLPPayoutEvent"),
        @Json(name = "FacWarLPPayoutKill") FacWarLPPayoutKill("FacWarLPPayoutKill"),
        @Json(name = "FreelanceProjectClosed") FreelanceProjectClosed("FreelanceProjectClosed"),
        @Json(name = "FreelanceProjectCompleted") FreelanceProjectCompleted("FreelanceProjectCompleted"),
        @Json(name = "FreelanceProjectCreated") FreelanceProjectCreated("FreelanceProjectCreated"),
        @Json(name = "FreelanceProjectExpired") FreelanceProjectExpired("FreelanceProjectExpired"),
        @Json(name = "FreelanceProjectLimitReached") FreelanceProjectLimitReached("FreelanceProjectLimitReached"),
        @Json(name = "FreelanceProjectParticipantKicked") FreelanceProjectParticipantKicked("FreelanceProjectParticipantKicked"),
        /**
         * Reading GameTimeAdded.value gives "GameTimeAdded". Since that matches the name, name and
         * value can be used interchangeably for every entry except WarAdopted_.
         */
        @Json(name = "GameTimeAdded") GameTimeAdded("GameTimeAdded"),
        @Json(name = "GameTimeReceived") GameTimeReceived("GameTimeReceived"),
        @Json(name = "GameTimeSent") GameTimeSent("GameTimeSent"),
        @Json(name = "GiftReceived") GiftReceived("GiftReceived"),
        @Json(name = "IHubDestroyedByBillFailure") IHubDestroyedByBillFailure("IHubDestroyedByBillFailure"),
        @Json(name = "IncursionCompletedMsg") IncursionCompletedMsg("IncursionCompletedMsg"),
        @Json(name = "IndustryOperationFinished") IndustryOperationFinished("IndustryOperationFinished"),
        @Json(name = "IndustryTeamAuctionLost") IndustryTeamAuctionLost("IndustryTeamAuctionLost"),
        @Json(name = "IndustryTeamAuctionWon") IndustryTeamAuctionWon("IndustryTeamAuctionWon"),
        @Json(name = "InfrastructureHubBillAboutToExpire") InfrastructureHubBillAboutToExpire("InfrastructureHubBillAboutToExpire"),
        @Json(name = "InsuranceExpirationMsg") InsuranceExpirationMsg("InsuranceExpirationMsg"),
        @Json(name = "InsuranceFirstShipMsg") InsuranceFirstShipMsg("InsuranceFirstShipMsg"),
        @Json(name = "InsuranceInvalidatedMsg") InsuranceInvalidatedMsg("InsuranceInvalidatedMsg"),
        @Json(name = "InsuranceIssuedMsg") InsuranceIssuedMsg("InsuranceIssuedMsg"),
        @Json(name = "InsurancePayoutMsg") InsurancePayoutMsg("InsurancePayoutMsg"),
        @Json(name = "InvasionCompletedMsg") InvasionCompletedMsg("InvasionCompletedMsg"),
        @Json(name = "InvasionSystemLogin") InvasionSystemLogin("InvasionSystemLogin"),
        @Json(name = "InvasionSystemStart") InvasionSystemStart("InvasionSystemStart"),
        /**
         * As with the clone entries above, the trailing digit picks the constant:
         * "JumpCloneDeletedMsg1" and "JumpCloneDeletedMsg2" decode separately.
         */
        @Json(name = "JumpCloneDeletedMsg1") JumpCloneDeletedMsg1("JumpCloneDeletedMsg1"),
        @Json(name = "JumpCloneDeletedMsg2") JumpCloneDeletedMsg2("JumpCloneDeletedMsg2"),
        @Json(name = "KillReportFinalBlow") KillReportFinalBlow("KillReportFinalBlow"),
        @Json(name = "KillReportVictim") KillReportVictim("KillReportVictim"),
        @Json(name = "KillRightAvailable") KillRightAvailable("KillRightAvailable"),
        /**
         * The Open suffix makes KillRightAvailableOpen a distinct string from KillRightAvailable,
         * and each decodes only to itself.
         */
        @Json(name = "KillRightAvailableOpen") KillRightAvailableOpen("KillRightAvailableOpen"),
        @Json(name = "KillRightEarned") KillRightEarned("KillRightEarned"),
        @Json(name = "KillRightUnavailable") KillRightUnavailable("KillRightUnavailable"),
        @Json(name = "KillRightUnavailableOpen") KillRightUnavailableOpen("KillRightUnavailableOpen"),
        @Json(name = "KillRightUsed") KillRightUsed("KillRightUsed"),
        /**
         * LPAutoRedeemed and SPAutoRedeemed differ only in their first letter. Exact matching
         * keeps them apart, and sorting places them far apart.
         */
        @Json(name = "LPAutoRedeemed") LPAutoRedeemed("LPAutoRedeemed"),
        @Json(name = "LocateCharMsg") LocateCharMsg("LocateCharMsg"),
        @Json(name = "MadeWarMutual") MadeWarMutual("MadeWarMutual"),
        @Json(name = "MercOfferRetractedMsg") MercOfferRetractedMsg("MercOfferRetractedMsg"),
        @Json(name = "MercOfferedNegotiationMsg") MercOfferedNegotiationMsg("MercOfferedNegotiationMsg"),
        @Json(name = "MercenaryDenAttacked") MercenaryDenAttacked("MercenaryDenAttacked"),
        @Json(name = "MercenaryDenNewMTO") MercenaryDenNewMTO("MercenaryDenNewMTO"),
        @Json(name = "MercenaryDenReinforced") MercenaryDenReinforced("MercenaryDenReinforced"),
        /**
         * This string spells Canceled with one l, while MoonminingExtractionCancelled uses two.
         * Each constant must keep the exact spelling of its own wire string.
         */
        @Json(name = "MissionCanceledTriglavian") MissionCanceledTriglavian("MissionCanceledTriglavian"),
        @Json(name = "MissionOfferExpirationMsg") MissionOfferExpirationMsg("MissionOfferExpirationMsg"),
        @Json(name = "MissionTimeoutMsg") MissionTimeoutMsg("MissionTimeoutMsg"),
        /**
         * The lowercase m in Moonmining is part of the match, so "MoonMiningLaserFired" decodes to
         * no constant.
         */
        @Json(name = "MoonminingAutomaticFracture") MoonminingAutomaticFracture("MoonminingAutomaticFracture"),
        @Json(name = "MoonminingExtractionCancelled") MoonminingExtractionCancelled("MoonminingExtractionCancelled"),
        @Json(name = "MoonminingExtractionFinished") MoonminingExtractionFinished("MoonminingExtractionFinished"),
        @Json(name = "MoonminingExtractionStarted") MoonminingExtractionStarted("MoonminingExtractionStarted"),
        @Json(name = "MoonminingLaserFired") MoonminingLaserFired("MoonminingLaserFired"),
        @Json(name = "MutualWarExpired") MutualWarExpired("MutualWarExpired"),
        @Json(name = "MutualWarInviteAccepted") MutualWarInviteAccepted("MutualWarInviteAccepted"),
        @Json(name = "MutualWarInviteRejected") MutualWarInviteRejected("MutualWarInviteRejected"),
        @Json(name = "MutualWarInviteSent") MutualWarInviteSent("MutualWarInviteSent"),
        @Json(name = "NPCStandingsGained") NPCStandingsGained("NPCStandingsGained"),
        @Json(name = "NPCStandingsLost") NPCStandingsLost("NPCStandingsLost"),
        @Json(name = "OfferToAllyRetracted") OfferToAllyRetracted("OfferToAllyRetracted"),
        @Json(name = "OfferedSurrender") OfferedSurrender("OfferedSurrender"),
        @Json(name = "OfferedToAlly") OfferedToAlly("OfferedToAlly"),
        @Json(name = "OfficeLeaseCanceledInsufficientStandings") OfficeLeaseCanceledInsufficientStandings("OfficeLeaseCanceledInsufficientStandings"),
        /**
         * Mixed case such as Lsc is matched character for character, like the all-uppercase
         * acronyms elsewhere.
         */
        @Json(name = "OldLscMessages") OldLscMessages("OldLscMessages"),
        @Json(name = "OperationFinished") OperationFinished("OperationFinished"),
        @Json(name = "OrbitalAttacked") OrbitalAttacked("OrbitalAttacked"),
        @Json(name = "OrbitalReinforced") OrbitalReinforced("OrbitalReinforced"),
        @Json(name = "OwnershipTransferred") OwnershipTransferred("OwnershipTransferred"),
        @Json(name = "RaffleCreated") RaffleCreated("RaffleCreated"),
        @Json(name = "RaffleExpired") RaffleExpired("RaffleExpired"),
        @Json(name = "RaffleFinished") RaffleFinished("RaffleFinished"),
        @Json(name = "ReimbursementMsg") ReimbursementMsg("ReimbursementMsg"),
        @Json(name = "ResearchMissionAvailableMsg") ResearchMissionAvailableMsg("ResearchMissionAvailableMsg"),
        @Json(name = "RetractsWar") RetractsWar("RetractsWar"),
        /**
         * SPAutoRedeemed sorts before SeasonalChallengeCompleted because 'P' is below 'e'.
         */
        @Json(name = "SPAutoRedeemed") SPAutoRedeemed("SPAutoRedeemed"),
        @Json(name = "SeasonalChallengeCompleted") SeasonalChallengeCompleted("SeasonalChallengeCompleted"),
        @Json(name = "SkinSequencingCompleted") SkinSequencingCompleted("SkinSequencingCompleted"),
        @Json(name = "SkyhookDeployed") SkyhookDeployed("SkyhookDeployed"),
        @Json(name = "SkyhookDestroyed") SkyhookDestroyed("SkyhookDestroyed"),
        @Json(name = "SkyhookLostShields") SkyhookLostShields("SkyhookLostShields"),
        @Json(name = "SkyhookOnline") SkyhookOnline("SkyhookOnline"),
        @Json(name = "SkyhookUnderAttack") SkyhookUnderAttack("SkyhookUnderAttack"),
        /**
         * This spelling must stay exactly as written. The adapter accepts only the identical
         * string, and its name and value repeat it.
         */
        @Json(name = "SovAllClaimAquiredMsg") SovAllClaimAquiredMsg("SovAllClaimAquiredMsg"),
        @Json(name = "SovAllClaimLostMsg") SovAllClaimLostMsg("SovAllClaimLostMsg"),
        @Json(name = "SovCommandNodeEventStarted") SovCommandNodeEventStarted("SovCommandNodeEventStarted"),
        @Json(name = "SovCorpBillLateMsg") SovCorpBillLateMsg("SovCorpBillLateMsg"),
        @Json(name = "SovCorpClaimFailMsg") SovCorpClaimFailMsg("SovCorpClaimFailMsg"),
        @Json(name = "SovDisruptorMsg") SovDisruptorMsg("SovDisruptorMsg"),
        @Json(name = "SovStationEnteredFreeport") SovStationEnteredFreeport("SovStationEnteredFreeport"),
        /**
         * The Sov entries sort before the Sovereignty entries because 'S' is below 'e'. The two
         * prefixes are separate strings with no aliasing between them.
         */
        @Json(name = "SovStructureDestroyed") SovStructureDestroyed("SovStructureDestroyed"),
        @Json(name = "SovStructureReinforced") SovStructureReinforced("SovStructureReinforced"),
        @Json(name = "SovStructureSelfDestructCancel") SovStructureSelfDestructCancel("SovStructureSelfDestructCancel"),
        @Json(name = "SovStructureSelfDestructFinished") SovStructureSelfDestructFinished("SovStructureSelfDestructFinished"),
        @Json(name = "SovStructureSelfDestructRequested") SovStructureSelfDestructRequested("SovStructureSelfDestructRequested"),
        @Json(name = "SovereigntyIHDamageMsg") SovereigntyIHDamageMsg("SovereigntyIHDamageMsg"),
        @Json(name = "SovereigntySBUDamageMsg") SovereigntySBUDamageMsg("SovereigntySBUDamageMsg"),
        @Json(name = "SovereigntyTCUDamageMsg") SovereigntyTCUDamageMsg("SovereigntyTCUDamageMsg"),
        /**
         * StationAggressionMsg1 and StationAggressionMsg2 follow the same numbered-suffix pattern
         * as the clone entries, with one constant per exact string.
         */
        @Json(name = "StationAggressionMsg1") StationAggressionMsg1("StationAggressionMsg1"),
        @Json(name = "StationAggressionMsg2") StationAggressionMsg2("StationAggressionMsg2"),
        @Json(name = "StationConquerMsg") StationConquerMsg("StationConquerMsg"),
        @Json(name = "StationServiceDisabled") StationServiceDisabled("StationServiceDisabled"),
        @Json(name = "StationServiceEnabled") StationServiceEnabled("StationServiceEnabled"),
        @Json(name = "StationStateChangeMsg") StationStateChangeMsg("StationStateChangeMsg"),
        @Json(name = "StoryLineMissionAvailableMsg") StoryLineMissionAvailableMsg("StoryLineMissionAvailableMsg"),
        @Json(name = "StructureAnchoring") StructureAnchoring("StructureAnchoring"),
        @Json(name = "StructureCourierContractChanged") StructureCourierContractChanged("StructureCourierContractChanged"),
        @Json(name = "StructureDestroyed") StructureDestroyed("StructureDestroyed"),
        @Json(name = "StructureFuelAlert") StructureFuelAlert("StructureFuelAlert"),
        @Json(name = "StructureImpendingAbandonmentAssetsAtRisk") StructureImpendingAbandonmentAssetsAtRisk("StructureImpendingAbandonmentAssetsAtRisk"),
        @Json(name = "StructureItemsDelivered") StructureItemsDelivered("StructureItemsDelivered"),
        @Json(name = "StructureItemsMovedToSafety") StructureItemsMovedToSafety("StructureItemsMovedToSafety"),
        @Json(name = "StructureLostArmor") StructureLostArmor("StructureLostArmor"),
        @Json(name = "StructureLostShields") StructureLostShields("StructureLostShields"),
        @Json(name = "StructureLowReagentsAlert") StructureLowReagentsAlert("StructureLowReagentsAlert"),
        @Json(name = "StructureNoReagentsAlert") StructureNoReagentsAlert("StructureNoReagentsAlert"),
        @Json(name = "StructureOnline") StructureOnline("StructureOnline"),
        @Json(name = "StructurePaintPurchased") StructurePaintPurchased("StructurePaintPurchased"),
        @Json(name = "StructureServicesOffline") StructureServicesOffline("StructureServicesOffline"),
        @Json(name = "StructureUnanchoring") StructureUnanchoring("StructureUnanchoring"),
        @Json(name = "StructureUnderAttack") StructureUnderAttack("StructureUnderAttack"),
        /**
         * StructureWentHighPower and StructureWentLowPower are distinct constants, and neither
         * accepts the other's string.
         */
        @Json(name = "StructureWentHighPower") StructureWentHighPower("StructureWentHighPower"),
        @Json(name = "StructureWentLowPower") StructureWentLowPower("StructureWentLowPower"),
        /**
         * The Structures entries, with the plural s, sort after StructureWentLowPower because 'W'
         * is below 's'.
         */
        @Json(name = "StructuresJobsCancelled") StructuresJobsCancelled("StructuresJobsCancelled"),
        @Json(name = "StructuresJobsPaused") StructuresJobsPaused("StructuresJobsPaused"),
        @Json(name = "StructuresReinforcementChanged") StructuresReinforcementChanged("StructuresReinforcementChanged"),
        @Json(name = "TowerAlertMsg") TowerAlertMsg("TowerAlertMsg"),
        @Json(name = "TowerResourceAlertMsg") TowerResourceAlertMsg("TowerResourceAlertMsg"),
        @Json(name = "TransactionReversalMsg") TransactionReversalMsg("TransactionReversalMsg"),
        @Json(name = "TutorialMsg") TutorialMsg("TutorialMsg"),
        /**
         * The wire string ends with a space, which a Kotlin identifier cannot hold, so the
         * constant is named WarAdopted_ while its value is "WarAdopted " with the space. Only that
         * exact text decodes here; "WarAdopted" without the space matches nothing.
         * Type.valueOf("WarAdopted_") returns this constant but Type.valueOf("WarAdopted ")
         * throws, so a lookup by wire string has to compare against value.
         */
        @Json(name = "WarAdopted ") WarAdopted_("WarAdopted "),
        /**
         * WarAllyInherited and WarInherited are separate strings. They share a suffix, but
         * matching is on the whole string.
         */
        @Json(name = "WarAllyInherited") WarAllyInherited("WarAllyInherited"),
        @Json(name = "WarAllyOfferDeclinedMsg") WarAllyOfferDeclinedMsg("WarAllyOfferDeclinedMsg"),
        @Json(name = "WarConcordInvalidates") WarConcordInvalidates("WarConcordInvalidates"),
        @Json(name = "WarDeclared") WarDeclared("WarDeclared"),
        @Json(name = "WarEndedHqSecurityDrop") WarEndedHqSecurityDrop("WarEndedHqSecurityDrop"),
        @Json(name = "WarHQRemovedFromSpace") WarHQRemovedFromSpace("WarHQRemovedFromSpace"),
        @Json(name = "WarInherited") WarInherited("WarInherited"),
        @Json(name = "WarInvalid") WarInvalid("WarInvalid"),
        @Json(name = "WarRetracted") WarRetracted("WarRetracted"),
        /**
         * Only the exact "WarRetractedByConcord" decodes here, while "WarRetracted" maps to the
         * entry above. Neither matches the other, because comparison is whole-string.
         */
        @Json(name = "WarRetractedByConcord") WarRetractedByConcord("WarRetractedByConcord"),
        @Json(name = "WarSurrenderDeclinedMsg") WarSurrenderDeclinedMsg("WarSurrenderDeclinedMsg"),
        /**
         * The semicolon after the last constant ends the entry list. Kotlin requires it only when
         * members follow, so any property or function added to Type goes after it.
         */
        @Json(name = "WarSurrenderOfferMsg") WarSurrenderOfferMsg("WarSurrenderOfferMsg");
    }

}
