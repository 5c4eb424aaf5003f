/*
 * Models the JSON body of a character roles response as four optional lists, each bound by @Json
 * to a snake_case key and typed by its own nested enum. Moshi turns each string in a list into the
 * enum constant whose @Json name matches it exactly, and writes constants back as those strings.
 * The four enums carry the same fifty-four strings in the same order, yet they are distinct types,
 * so values cross between lists only through name or value. A key absent from the body leaves its
 * property at the null default, which is not the same as an empty list.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * @param roles A list of roles that you possess
 * @param rolesAtBase A list of the base roles that you possess
 * @param rolesAtHq A list of the headquarters roles that you possess
 * @param rolesAtOther A list of the other roles that you possess
 */

data class GetCharactersCharacterIdRolesOk (

    /* A list of roles that you possess */
    @Json(name = "roles")
    val roles: List<Roles>? = null,

    /* A list of the base roles that you possess */
    @Json(name = "roles_at_base")
    val rolesAtBase: List<RolesAtBase>? = null,

    /* A list of the headquarters roles that you possess */
    @Json(name = "roles_at_hq")
    val rolesAtHq: List<RolesAtHq>? = null,

    /* A list of the other roles that you possess */
    @Json(name = "roles_at_other")
    val rolesAtOther: List<RolesAtOther>? = null

) {

    /**
     * A list of roles that you possess
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */
    @JsonClass(generateAdapter = false)
    enum class Roles(val value: String) {
        /**
         * Constants run in ASCII order of their strings, so ordinal and compareTo agree with
         * string order: sorting a decoded list of [Trader, Auditor] gives [Auditor, Trader]. A new
         * constant inserted out of place still parses, but it breaks that agreement.
         */
        @Json(name = "Account_Take_1") Account_Take_1("Account_Take_1"),
        @Json(name = "Account_Take_2") Account_Take_2("Account_Take_2"),
        /**
         * Each constant passes its string through the constructor into value, which holds the
         * exact wire string for comparisons against text that Moshi did not parse.
         */
        @Json(name = "Account_Take_3") Account_Take_3("Account_Take_3"),
        @Json(name = "Account_Take_4") Account_Take_4("Account_Take_4"),
        @Json(name = "Account_Take_5") Account_Take_5("Account_Take_5"),
        @Json(name = "Account_Take_6") Account_Take_6("Account_Take_6"),
        /**
         * To this code, Account_Take_1 through Account_Take_7 are seven unrelated constants, and
         * nothing here derives one from another. Any use of the trailing digit has to parse it out
         * of value.
         */
        @Json(name = "Account_Take_7") Account_Take_7("Account_Take_7"),
        /**
         * Matching is exact and case sensitive. The string "accountant" in the body matches
         * nothing, and Moshi's built-in enum adapter then throws JsonDataException, which fails
         * the whole response rather than dropping the one entry.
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
         * Worked trace: "roles": ["Director"] decodes to roles = listOf(Roles.Director), whose
         * value is "Director". Encoding that object writes the same array back.
         */
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        /**
         * Hangar_Query_1 to Hangar_Query_7 and Hangar_Take_1 to Hangar_Take_7 are fourteen
         * separate constants, so a check for one numbered constant does not cover its neighbours.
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
        /**
         * Duplicate strings in the JSON array stay as repeated constants in the list, so the count
         * of one constant can exceed one; converting the list to a set removes the repeats.
         */
        @Json(name = "Junior_Accountant") Junior_Accountant("Junior_Accountant"),
        @Json(name = "Personnel_Manager") Personnel_Manager("Personnel_Manager"),
        @Json(name = "Project_Manager") Project_Manager("Project_Manager"),
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        /**
         * Any string in the body that matches no constant here makes decoding fail. A new role
         * must therefore be added to each of the four enums whose list can carry it.
         */
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader is the last constant, at ordinal 53 of 54, and values() returns all 54 constants
         * in declaration order.
         */
        @Json(name = "Trader") Trader("Trader")
    }
    /**
     * A list of the base roles that you possess
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */
    @JsonClass(generateAdapter = false)
    enum class RolesAtBase(val value: String) {
        /**
         * RolesAtBase repeats every constant of Roles but is a separate type, so Roles.Director !=
         * RolesAtBase.Director. Conversion goes through the shared name:
         * RolesAtBase.valueOf(Roles.Director.name) gives RolesAtBase.Director, and valueOf throws
         * IllegalArgumentException for a name not listed.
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
        /**
         * The constants and their order mirror Roles, so ordinals line up across the four enums. A
         * change made to one list but not the others breaks that line-up and any conversion by
         * name.
         */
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
         * Like every constant, Diplomat carries only value and has no behaviour of its own. The
         * enum is a closed set of strings, checked when the body is decoded.
         */
        @Json(name = "Diplomat") Diplomat("Diplomat"),
        /**
         * Worked trace: "roles_at_base": ["Director", "Trader"] yields rolesAtBase =
         * [RolesAtBase.Director, RolesAtBase.Trader] in the array's order, because Moshi's list
         * adapter keeps JSON order and does not sort.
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
         * Junior_Accountant and Accountant are unrelated constants, and holding one implies
         * nothing about the other in this code.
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
        @Json(name = "Trader") Trader("Trader")
    }
    /**
     * A list of the headquarters roles that you possess
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */
    @JsonClass(generateAdapter = false)
    enum class RolesAtHq(val value: String) {
        /**
         * RolesAtHq feeds only rolesAtHq, which is read from the "roles_at_hq" key. Its constants
         * equal those of the other enums by string only.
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
         * Worked trace: an empty array "roles_at_hq": [] gives an empty list, while an omitted key
         * gives null. Both contain no Director, but only the null case needs a null check before
         * contains.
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
        @Json(name = "Rent_Factory_Facility") Rent_Factory_Facility("Rent_Factory_Facility"),
        @Json(name = "Rent_Office") Rent_Office("Rent_Office"),
        @Json(name = "Rent_Research_Facility") Rent_Research_Facility("Rent_Research_Facility"),
        @Json(name = "Security_Officer") Security_Officer("Security_Officer"),
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Data class equality compares these lists element by element and in order. Two responses
         * with the same roles in a different order are therefore not equal.
         */
        @Json(name = "Trader") Trader("Trader")
    }
    /**
     * A list of the other roles that you possess
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */
    @JsonClass(generateAdapter = false)
    enum class RolesAtOther(val value: String) {
        /**
         * RolesAtOther is the fourth parallel enum and backs rolesAtOther, which is read from the
         * "roles_at_other" key.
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
         * Worked trace: "roles_at_other": ["Director"] gives RolesAtOther.Director, which is not
         * == to Roles.Director. Comparing across lists works through value, where both are
         * "Director".
         */
        @Json(name = "Director") Director("Director"),
        @Json(name = "Factory_Manager") Factory_Manager("Factory_Manager"),
        @Json(name = "Fitting_Manager") Fitting_Manager("Fitting_Manager"),
        /**
         * Query and Take constants with the same number are distinct, so Hangar_Query_1 in a list
         * does not imply Hangar_Take_1.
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
        /**
         * A string with spaces or different case, such as "Starbase Defense Operator", does not
         * match this constant and fails decoding in the same way as an unknown role.
         */
        @Json(name = "Skill_Plan_Manager") Skill_Plan_Manager("Skill_Plan_Manager"),
        @Json(name = "Starbase_Defense_Operator") Starbase_Defense_Operator("Starbase_Defense_Operator"),
        @Json(name = "Starbase_Fuel_Technician") Starbase_Fuel_Technician("Starbase_Fuel_Technician"),
        @Json(name = "Station_Manager") Station_Manager("Station_Manager"),
        /**
         * Trader closes RolesAtOther at ordinal 53, as in the other three enums. An entry added
         * after it gets ordinal 54 and keeps the ASCII order of constants only if its string sorts
         * after "Trader".
         */
        @Json(name = "Trader") Trader("Trader")
    }

}
