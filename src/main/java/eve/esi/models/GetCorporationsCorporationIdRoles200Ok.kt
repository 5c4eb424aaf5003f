/*
 * Models one entry of a corporation roles response as a Kotlin data class that Moshi maps to and
 * from a JSON object. Each entry holds a required integer character_id and eight optional arrays
 * of role strings, each bound to its JSON key by @Json. Every array has its own nested enum type,
 * and all eight enums declare the same 54 constants in the same order, each tied to an identical
 * JSON string by @Json(name). Decoding runs from JSON key to list field to enum constant, and
 * encoding runs back the same way. No state is shared and no call order is needed; every property
 * is a val, so a value never changes once built.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 200 ok object
 *
 * @param characterId character_id integer
 * @param grantableRoles grantable_roles array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param grantableRolesAtBase grantable_roles_at_base array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param grantableRolesAtHq grantable_roles_at_hq array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param grantableRolesAtOther grantable_roles_at_other array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param roles roles array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param rolesAtBase roles_at_base array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param rolesAtHq roles_at_hq array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 * @param rolesAtOther roles_at_other array. Possible values: * Account_Take_1 * Account_Take_2 * Account_Take_3 * Account_Take_4 * Account_Take_5 * Account_Take_6 * Account_Take_7 * Accountant * Auditor * Brand_Manager * Communications_Officer * Config_Equipment * Config_Starbase_Equipment * Container_Take_1 * Container_Take_2 * Container_Take_3 * Container_Take_4 * Container_Take_5 * Container_Take_6 * Container_Take_7 * Contract_Manager * Deliveries_Container_Take * Deliveries_Query * Deliveries_Take * Diplomat * Director * Factory_Manager * Fitting_Manager * Hangar_Query_1 * Hangar_Query_2 * Hangar_Query_3 * Hangar_Query_4 * Hangar_Query_5 * Hangar_Query_6 * Hangar_Query_7 * Hangar_Take_1 * Hangar_Take_2 * Hangar_Take_3 * Hangar_Take_4 * Hangar_Take_5 * Hangar_Take_6 * Hangar_Take_7 * Junior_Accountant * Personnel_Manager * Project_Manager * Rent_Factory_Facility * Rent_Office * Rent_Research_Facility * Security_Officer * Skill_Plan_Manager * Starbase_Defense_Operator * Starbase_Fuel_Technician * Station_Manager * Trader
 */
data class GetCorporationsCorporationIdRoles200Ok (

    @Json(name = "character_id")
    val characterId: kotlin.Int,

    @Json(name = "grantable_roles")
    val grantableRoles: kotlin.collections.List<GrantableRoles>? = null,

    @Json(name = "grantable_roles_at_base")
    val grantableRolesAtBase: kotlin.collections.List<GrantableRolesAtBase>? = null,

    @Json(name = "grantable_roles_at_hq")
    val grantableRolesAtHq: kotlin.collections.List<GrantableRolesAtHq>? = null,

    @Json(name = "grantable_roles_at_other")
    val grantableRolesAtOther: kotlin.collections.List<GrantableRolesAtOther>? = null,

    @Json(name = "roles")
    val roles: kotlin.collections.List<Roles>? = null,

    @Json(name = "roles_at_base")
    val rolesAtBase: kotlin.collections.List<RolesAtBase>? = null,

    @Json(name = "roles_at_hq")
    val rolesAtHq: kotlin.collections.List<RolesAtHq>? = null,

    @Json(name = "roles_at_other")
    val rolesAtOther: kotlin.collections.List<RolesAtOther>? = null

) {

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class GrantableRoles(val value: kotlin.String){
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        /**
         * The seven Account_Take constants run from ordinal 0 at Account_Take_1 to ordinal 6 here,
         * so ordinal plus one gives the trailing digit for this family alone; for Account_Take_4
         * that is 3 + 1 = 4. Any arithmetic of that kind depends on the current declaration order,
         * and placing a new constant above this block would shift it.
         */
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        /**
         * Accountant, ordinal 7, follows Account_Take_7 because declaration order matches the
         * plain character order of the wire strings: at the eighth character, underscore (0x5F)
         * sorts before the letter a (0x61). As a result, sorting a list by the enum's natural
         * order, which compares ordinals, gives the same sequence as sorting by the value strings
         * with String.compareTo, and this holds for all 54 constants.
         */
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        /**
         * Director sits at ordinal 25. Both Enum.valueOf and Moshi's matching are exact and case
         * sensitive. GrantableRoles.valueOf("Director") returns this constant, while "director" or
         * "DIRECTOR" makes valueOf throw IllegalArgumentException and makes the Moshi adapter
         * reject the JSON.
         */
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        /**
         * Junior_Accountant and Accountant are separate constants, and this type records no link
         * between them or between any other pair. A membership test such as
         * contains(GrantableRoles.Accountant) therefore matches that exact constant only, and any
         * relation between roles has to be expressed by the calling code.
         */
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader closes the list with a semicolon at ordinal 53, so GrantableRoles.values() has
         * size 54. The enum body declares nothing beyond the value property set by each
         * constructor call, so reading value just returns the string passed here. The reverse
         * direction, string to constant, has no helper in this type and goes through valueOf or
         * the Moshi adapter.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class GrantableRolesAtBase(val value: kotlin.String){
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        /**
         * Container_Take_7 ends the second numbered block at ordinal 19; the block began with
         * Container_Take_1 at 13, so within this block the digit equals the ordinal minus 12.
         * Contract_Manager, at 20, comes next because the two strings first differ at the fifth
         * character, where a sorts before r.
         */
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        /**
         * Hangar_Query_1 opens the third numbered block at ordinal 28, and the block ends at
         * Hangar_Query_7, 34. Each numbered family holds exactly seven constants, 1 through 7. The
         * four families Account_Take, Container_Take, Hangar_Query and Hangar_Take make up 28 of
         * the 54 constants, and the other 26 carry no digit.
         */
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        /**
         * Hangar_Take_4 is independent of its neighbours, so
         * list.contains(GrantableRolesAtBase.Hangar_Take_4) is false for a list holding only
         * Hangar_Take_3 or Hangar_Query_4. No numbered constant implies a lower or higher one.
         */
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * The eight enums are separate Kotlin types, so a GrantableRolesAtBase value cannot go
         * straight into any other role list. Constant names match one to one across them, so
         * GrantableRoles.valueOf(GrantableRolesAtBase.Trader.name) yields GrantableRoles.Trader.
         * Ordinals match too, so GrantableRoles.values()[Trader.ordinal], index 53, gives the same
         * result. Both mappings depend on the eight enums keeping identical constants in identical
         * order.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class GrantableRolesAtHq(val value: kotlin.String){
        /**
         * GrantableRolesAtHq is the element type for grantableRolesAtHq, key
         * grantable_roles_at_hq. The field type List<GrantableRolesAtHq>? separates two states.
         * The first is null, which is also the constructor default when Kotlin code omits the
         * argument. The second is an empty list, which a JSON array [] produces. Code that
         * iterates the field has to handle null first, for example with orEmpty(), because the
         * compiler rejects a direct loop over the nullable type.
         */
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        /**
         * Config_Equipment, ordinal 11, comes before Config_Starbase_Equipment, 12, because after
         * the shared seven-character prefix Config_ the letter E sorts before S. A prefix test
         * such as startsWith("Config") therefore matches both of them.
         */
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        /**
         * Hangar_Take_1 through Hangar_Take_7 hold ordinals 35 to 41, the last numbered block. The
         * trailing digit can also be read from the string instead of the ordinal. For
         * Hangar_Take_3, value.last() - '0' is the Char '3' minus '0', which gives the Int 3.
         * Unlike ordinal arithmetic, this stays correct however the constants are reordered.
         */
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader ends GrantableRolesAtHq. Because GetCorporationsCorporationIdRoles200Ok is a data
         * class, equals and hashCode compare each list with List.equals, which checks element
         * order. Objects whose grantableRolesAtHq hold [Trader, Director] and [Director, Trader]
         * are therefore not equal, and neither equals one whose list is null. Sort the lists or
         * turn them into sets first when order must not count.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class GrantableRolesAtOther(val value: kotlin.String){
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        /**
         * Deliveries_Container_Take, Deliveries_Query and Deliveries_Take, at ordinals 21 to 23,
         * share the Deliveries_ prefix and are ordered by the letter after it: C, then Q, then T.
         */
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        /**
         * Junior_Accountant, ordinal 42, directly follows Hangar_Take_7 at 41. Ordinals are fixed
         * by declaration order alone, so inserting a constant anywhere above this line raises
         * every later ordinal by one. Anything stored as an ordinal, such as an integer column or
         * a bit index, would then point at a different role, while anything stored by name or by
         * value keeps pointing at the same one.
         */
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader closes GrantableRolesAtOther. The List keeps every element Moshi reads,
         * duplicates included, in array order, so a JSON array naming Trader twice gives a list of
         * size 2. When only membership matters, toSet() or EnumSet.copyOf collapses duplicates to
         * one entry. EnumSet.copyOf throws IllegalArgumentException when given an empty plain
         * collection, so the empty case needs its own branch.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class Roles(val value: kotlin.String){
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        /**
         * Diplomat, ordinal 24, and Director, 25, first differ at the third character, and p
         * before r fixes their order.
         */
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        /**
         * Skill_Plan_Manager, ordinal 49, sits between Security_Officer at 48 and the Starbase_
         * pair at 50 and 51; the second letters e, k and t decide that order. Station_Manager, at
         * 52, follows the Starbase_ pair because Star sorts before Stat.
         */
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader ends Roles. Roles and GrantableRoles are different types whose constants are
         * never equal to each other, so a constant from roles cannot be looked up directly in
         * grantableRoles. Compare by name or value instead. For example,
         * grantableRoles.orEmpty().map { it.value }.contains(Roles.Trader.value) is true only when
         * that list includes Trader.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class RolesAtBase(val value: kotlin.String){
        /**
         * RolesAtBase types rolesAtBase, key roles_at_base. Enum constants compare by identity,
         * and the compiler rejects RolesAtBase.Director == Roles.Director as a comparison between
         * incompatible enum types. In a Set<Any> or a map mixing the eight enums, same-named
         * constants are distinct keys.
         */
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        /**
         * Director gets no special handling in this type: Moshi decodes and encodes it exactly
         * like the other 53 constants. The only order among constants is ordinal order, and that
         * follows spelling, not any ranking of roles.
         */
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        /**
         * Rent_Factory_Facility, Rent_Office and Rent_Research_Facility take ordinals 45 to 47,
         * sorted by the letter after Rent_: F, then O, then R.
         */
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader ends RolesAtBase. Every property of the data class is a val and each list is
         * exposed through the read-only List interface, so changing one role list means building a
         * new object with copy. For example, copy(rolesAtBase = listOf(RolesAtBase.Trader)) keeps
         * characterId and the other seven lists as they were.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class RolesAtHq(val value: kotlin.String){
        /**
         * RolesAtHq types rolesAtHq, key roles_at_hq. The data class's generated toString prints
         * each list using the enum's default toString, which is the constant name. A log line
         * therefore shows rolesAtHq=[Director] with the same text that appears in the JSON.
         */
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        /**
         * Enum hashCode is identity based and is not overridden here. The data class hashCode,
         * which folds in these lists, can therefore differ between JVM runs for equal content. It
         * suits in-memory maps and sets but not values stored or compared across processes.
         */
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        /**
         * Fitting_Manager, ordinal 27, is the last unnumbered constant before the Hangar_ blocks.
         * Factory_Manager at 26 precedes it because a sorts before i at the second character.
         */
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader ends RolesAtHq. values() returns the 54 constants in declaration order,
         * Account_Take_1 first and Trader last, so iterating them yields the wire strings in
         * ascending character order. Each call to values() builds a new array.
         */
        @Json(name = "Trader") Trader("Trader");
    }

    /**
    * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
    */
    @JsonClass(generateAdapter = false)
    enum class RolesAtOther(val value: kotlin.String){
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        @Json(name = "Accountant") Accountant("Accountant"),
        @Json(name = "Auditor") Auditor("Auditor"),
        @Json(name = "Brand_Manager") Brand_Manager("Brand_Manager"),
        @Json(name = "Communications_Officer") Communications_Officer("Communications_Officer"),
        @Json(name = "Config_Equipment") Config_Equipment("Config_Equipment"),
        @Json(name = "Config_Starbase_Equipment") Config_Starbase_Equipment("Config_Starbase_Equipment"),
        @Json(name = "Container_Take_1") Container_Take_1("Container_Take_1"),
        @Json(name = "Container_Take_2") Container_Take_2("Container_Take_2"),
        @Json(name = "Container_Take_3") Container_Take_3("Container_Take_3"),
        @Json(name = "Container_Take_4") Container_Take_4("Container_Take_4"),
        @Json(name = "Container_Take_5") Container_Take_5("Container_Take_5"),
        @Json(name = "Container_Take_6") Container_Take_6("Container_Take_6"),
        @Json(name = "Container_Take_7") Container_Take_7("Container_Take_7"),
        @Json(name = "Contract_Manager") Contract_Manager("Contract_Manager"),
        @Json(name = "Deliveries_Container_Take") Deliveries_Container_Take("Deliveries_Container_Take"),
        @Json(name = "Deliveries_Query") Deliveries_Query("Deliveries_Query"),
        @Json(name = "Deliveries_Take") Deliveries_Take("Deliveries_Take"),
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        /**
         * Hangar_Query_1 has ordinal 28 here, as in every enum of this file. The numbered blocks
         * use single digits 1 to 7 only, so the character order of the strings also orders each
         * family numerically, with Hangar_Query_2 before Hangar_Query_7.
         */
        @Json(name = "Hangar_Query_1") Hangar_Query_1("Hangar_Query_1"),
        @Json(name = "Hangar_Query_2") Hangar_Query_2("Hangar_Query_2"),
        @Json(name = "Hangar_Query_3") Hangar_Query_3("Hangar_Query_3"),
        @Json(name = "Hangar_Query_4") Hangar_Query_4("Hangar_Query_4"),
        @Json(name = "Hangar_Query_5") Hangar_Query_5("Hangar_Query_5"),
        @Json(name = "Hangar_Query_6") Hangar_Query_6("Hangar_Query_6"),
        @Json(name = "Hangar_Query_7") Hangar_Query_7("Hangar_Query_7"),
        @Json(name = "Hangar_Take_1") Hangar_Take_1("Hangar_Take_1"),
        @Json(name = "Hangar_Take_2") Hangar_Take_2("Hangar_Take_2"),
        @Json(name = "Hangar_Take_3") Hangar_Take_3("Hangar_Take_3"),
        @Json(name = "Hangar_Take_4") Hangar_Take_4("Hangar_Take_4"),
        @Json(name = "Hangar_Take_5") Hangar_Take_5("Hangar_Take_5"),
        @Json(name = "Hangar_Take_6") Hangar_Take_6("Hangar_Take_6"),
        @Json(name = "Hangar_Take_7") Hangar_Take_7("Hangar_Take_7"),
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader ends RolesAtOther. In all eight enums the constant at a given position declares
         * the same string. A new role string therefore has to be added to every enum that should
         * accept it, and at the same position if the ordinal-based mappings noted earlier are to
         * stay correct. Until then, each array field rejects any string its own enum does not
         * list.
         */
        @Json(name = "Trader") Trader("Trader");
    }

}
