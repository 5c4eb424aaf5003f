/*
 * Holds one decoded JSON object: a nullable title_id integer, a nullable name string and eight
 * nullable lists of role constants, each keyed by the snake_case name in its @Json annotation. The
 * lists pair a plain, base, HQ and other variant for roles and for grantable roles. Each list has
 * its own nested enum type, although all eight enums declare the same 54 constants in the same
 * order. Moshi maps strings to constants through the @Json names, and the value field holds an
 * equal copy. Moving a role between list kinds goes through the constant name, e.g.
 * RolesAtHq.valueOf(Roles.Director.name).
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/***
 * 200 ok object
 * @param grantableRoles grantable_roles array
 * @param grantableRolesAtBase grantable_roles_at_base array
 * @param grantableRolesAtHq grantable_roles_at_hq array
 * @param grantableRolesAtOther grantable_roles_at_other array
 * @param name name string
 * @param roles roles array
 * @param rolesAtBase roles_at_base array
 * @param rolesAtHq roles_at_hq array
 * @param rolesAtOther roles_at_other array
 * @param titleId title_id integer
 */
data class GetCorporationsCorporationIdTitles200Ok(
    @Json(name = "grantable_roles")

    val grantableRoles: List<GrantableRoles>? = null,
    @Json(name = "grantable_roles_at_base")

    val grantableRolesAtBase: List<GrantableRolesAtBase>? = null,
    @Json(name = "grantable_roles_at_hq")

    val grantableRolesAtHq: List<GrantableRolesAtHq>? = null,
    @Json(name = "grantable_roles_at_other")

    val grantableRolesAtOther: List<GrantableRolesAtOther>? = null,
    @Json(name = "name")

    val name: kotlin.String? = null,
    @Json(name = "roles")

    val roles: List<Roles>? = null,
    @Json(name = "roles_at_base")

    val rolesAtBase: List<RolesAtBase>? = null,
    @Json(name = "roles_at_hq")

    val rolesAtHq: List<RolesAtHq>? = null,
    @Json(name = "roles_at_other")

    val rolesAtOther: List<RolesAtOther>? = null,
    @Json(name = "title_id")

    val titleId: kotlin.Int? = null
) {

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class GrantableRoles(val value: kotlin.String) {

        /**
         * GrantableRoles is the element type of grantableRoles (JSON key grantable_roles), and
         * this constant has ordinal 0. The 54 constants run in ASCII order of their names, so the
         * seven Account_Take_N entries come before Accountant because '_' (95) sorts before 'n'
         * (110). Inserting a constant anywhere except after Trader shifts every later ordinal.
         * That also changes the order that compareTo, sorted() and EnumSet iteration give.
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        /**
         * Ordinal 12. Matching is whole-string and case-sensitive: "Config_Starbase" or
         * "config_starbase_equipment" matches neither this constant nor Config_Equipment. Moshi
         * rejects such a string instead of falling back to a near name.
         */
        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        /**
         * Ordinal 13: the seven Account_Take constants plus the six single names from Accountant
         * to Config_Starbase_Equipment come first. Container_Take_1 to Container_Take_7 then fill
         * ordinals 13 to 19.
         */
        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        /**
         * Sorted under D because order follows the full name. Its ordinal is 21, right after
         * Contract_Manager at 20, so it is not adjacent to the Container_Take_N constants even
         * though it shares words with them.
         */
        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        /**
         * Ordinal 28, reached as 7 Account_Take + 6 single names + 7 Container_Take + 8 names from
         * Contract_Manager to Fitting_Manager. Hangar_Query_1 starts the run at ordinals 28 to 34.
         */
        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        /**
         * Ordinal 35: the seven Hangar_Query constants occupy 28 to 34, so Hangar_Take_1 to
         * Hangar_Take_7 land on 35 to 41. Code that depends on ordinal ranges like these breaks as
         * soon as a constant is inserted earlier.
         */
        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        /**
         * Ordinal 42, right after Hangar_Take_7. It is not adjacent to Accountant at ordinal 7, so
         * EnumSet.range cannot gather the two without the 34 constants between them.
         */
        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        /**
         * Ordinal 46, between Rent_Factory_Facility (45) and Rent_Research_Facility (47). The
         * three Rent_ constants are ordered by the letter after the underscore: F, O, R.
         */
        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Last constant, ordinal 53, so GrantableRoles.values().size is 54. Nothing follows it,
         * which is why it carries no trailing comma or semicolon; adding members to the enum body
         * would need a semicolon after this entry.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class GrantableRolesAtBase(val value: kotlin.String) {

        /**
         * Starts GrantableRolesAtBase, the element type of grantableRolesAtBase (JSON key
         * grantable_roles_at_base). Its constants repeat GrantableRoles name for name, but the two
         * types are unrelated, so GrantableRoles.Auditor and GrantableRolesAtBase.Auditor never
         * compare equal. Code that merges the two lists maps one into the other with
         * GrantableRolesAtBase.valueOf(x.name).
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        /**
         * Ordinal 7. Accountant and Junior_Accountant (ordinal 42) are separate constants, and
         * matching never treats one as a prefix of the other. A JSON "Accountant" decodes here
         * only, and a set holding this constant does not contain Junior_Accountant.
         */
        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        /**
         * Ordinal 21. Adding a constant to this enum alone makes it diverge from GrantableRoles,
         * and valueOf(name) conversion between them then throws IllegalArgumentException for the
         * new name. The eight enums stay in step only by being edited together.
         */
        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        /**
         * Ordinal 25 here as in GrantableRoles, since both enums declare identical constants in
         * identical order. Ordinals match across the eight enums only while that holds.
         */
        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        /**
         * Ordinal 35. For a JSON array such as ["Hangar_Take_1","Hangar_Take_1"], Moshi yields a
         * two-element list, because List keeps duplicates and array order. Callers that want set
         * semantics apply toSet() themselves.
         */
        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Final constant, ordinal 53. GrantableRolesAtBase.values() returns a fresh array of 54
         * entries in declaration order on each call.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class GrantableRolesAtHq(val value: kotlin.String) {

        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        /**
         * Ordinal 7. Enum constants are singletons, so equality is identity: two decoded lists
         * holding Accountant reference the same object, and == and === agree for these values.
         */
        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        /**
         * Ordinal 13, the first of seven Container_Take constants, which end at ordinal 19. A
         * string whose suffix falls outside 1 to 7, such as Container_Take_0, has no constant and
         * fails decoding.
         */
        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        /**
         * Ordinal 20. toString() returns the Kotlin name, Contract_Manager, which equals the JSON
         * string here. Code that builds JSON text from toString() rather than through Moshi relies
         * on that equality holding.
         */
        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        /**
         * Ordinal 25. A when (role) over this enum is exhaustive only if it covers all 54
         * constants or has an else branch. Adding a constant makes exhaustive when expressions
         * without else stop compiling.
         */
        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        /**
         * Ordinal 28. Hangar_Query_N and Hangar_Take_N share the numbers 1 to 7 but are separate
         * groups, and the Query group comes first because Q sorts before T.
         */
        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        /**
         * Ordinal 41, the last Hangar_Take constant; the next entry, Junior_Accountant, takes
         * ordinal 42.
         */
        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        /**
         * Ordinal 49. Skill_Plan_Manager sorts after Security_Officer because 'k' follows 'e' at
         * the second letter, and before the three names starting with St.
         */
        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Last constant, ordinal 53. GrantableRolesAtHq.valueOf(GrantableRoles.Trader.name)
         * returns this constant, which is the name-based bridge between enums that share constants
         * but not a type.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class GrantableRolesAtOther(val value: kotlin.String) {

        /**
         * Starts GrantableRolesAtOther, the element type of grantableRolesAtOther (JSON key
         * grantable_roles_at_other). A JSON object without that key leaves the field null, while
         * "grantable_roles_at_other": [] gives an empty list. Callers that treat absence and
         * emptiness alike test isNullOrEmpty().
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        /**
         * Ordinal 6, the last Account_Take constant. EnumSet.range(Account_Take_1, Account_Take_7)
         * picks exactly the seven numbered constants, because they sit at ordinals 0 to 6 with
         * nothing in between.
         */
        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        /**
         * Ordinal 12. Config_Equipment at 11 and this constant at 12 differ only by the inserted
         * Starbase_, and each must match exactly, so neither acts as a fallback for the other.
         */
        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        /**
         * Ordinal 24. Diplomat precedes Director because 'p' (112) sorts before 'r' (114) at the
         * third letter.
         */
        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        /**
         * Ordinal 34, the last Hangar_Query constant. EnumSet.range(Hangar_Query_1,
         * Hangar_Query_7) covers ordinals 28 to 34 and so exactly these seven.
         */
        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        /**
         * Ordinal 43. Personnel_Manager and Project_Manager (44) share the Manager suffix with
         * other names but sort apart from them, since order follows the leading letters.
         */
        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        /**
         * Ordinal 47, the last of the three Rent_ constants at ordinals 45 to 47.
         */
        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        /**
         * Ordinal 52. Starbase_Defense_Operator and Starbase_Fuel_Technician, at 50 and 51, sort
         * before this constant because 'r' precedes 't' at the fourth letter of Star versus Stat.
         */
        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Final constant, ordinal 53. As in each enum here, the wire string and the Kotlin name
         * coincide, so valueOf(Trader.name) returns this same constant.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class Roles(val value: kotlin.String) {

        /**
         * Starts Roles, the element type of roles (JSON key roles). The data class equals compares
         * lists element by element in order. So two instances whose roles are [Auditor, Trader]
         * and [Trader, Auditor] are not equal, even when all other fields match.
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        /**
         * Ordinal 7. Roles.Accountant.compareTo(Roles.Auditor) is negative because comparison uses
         * ordinals, 7 and 8, which here agrees with the alphabetical order of the names.
         */
        @Json(name = "Accountant")
        Accountant("Accountant"),

        /**
         * Ordinal 8. A lookup from a raw string through values().firstOrNull { it.value == s }
         * returns null for an unknown s, unlike valueOf, which throws.
         */
        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        /**
         * Ordinal 19, the last Container_Take constant; Contract_Manager follows at 20.
         */
        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        /**
         * Ordinal 23, the last of the three Deliveries_ constants at 21 to 23. They are ordered
         * Container_Take, Query, Take by the word after Deliveries_.
         */
        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        /**
         * Ordinal 25. "Director" inside roles decodes to this constant only, while the same string
         * under roles_at_hq decodes to RolesAtHq.Director, a different type. Code checking for a
         * role across lists has to check each list with its own enum.
         */
        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        /**
         * Ordinal 48. An enum constant's hashCode is identity-based, so a data class hashCode
         * built from these lists can differ between runs even for equal content. Only equality,
         * not the hash value, is stable across runs.
         */
        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        /**
         * Ordinal 50, the first of the two Starbase_ constants at 50 and 51.
         */
        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Last constant, ordinal 53; Roles.values().last() returns it.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class RolesAtBase(val value: kotlin.String) {

        /**
         * Starts RolesAtBase, the element type of rolesAtBase (JSON key roles_at_base). An unknown
         * string in any entry of that array makes the enclosing decode call throw, so the other
         * lists and fields of the object are not returned either.
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        /**
         * Ordinal 21. Roles.valueOf and RolesAtBase.valueOf accept the same 54 names. So
         * converting a roles list to this type with map { RolesAtBase.valueOf(it.name) } cannot
         * throw while the two enums match.
         */
        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        /**
         * Ordinal 27. Fitting_Manager follows Factory_Manager (26) because 'i' sorts after 'a' at
         * the second letter.
         */
        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        /**
         * Ordinal 34, closing the Hangar_Query range of 28 to 34; Hangar_Take_1 follows at 35.
         */
        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        /**
         * Ordinal 44. Project_Manager follows Personnel_Manager because 'r' comes after 'e' at the
         * second letter.
         */
        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        /**
         * Ordinal 51, the second Starbase_ constant; Station_Manager follows at 52.
         */
        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Last constant, ordinal 53, which gives RolesAtBase 54 constants, the same as each
         * sibling enum.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class RolesAtHq(val value: kotlin.String) {

        /**
         * Starts RolesAtHq, the element type of rolesAtHq (JSON key roles_at_hq). When an instance
         * with rolesAtHq = null is written, whether "roles_at_hq":null appears or the key is
         * omitted depends on Moshi's serializeNulls setting, not on this enum.
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        /**
         * Ordinal 10, the only constant between Brand_Manager (9) and Config_Equipment (11).
         */
        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        /**
         * Ordinal 22, between Deliveries_Container_Take (21) and Deliveries_Take (23); C, Q and T
         * order the three.
         */
        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        @Json(name = "Director")
        Director("Director"),

        /**
         * Ordinal 26. RolesAtHq.valueOf("Factory Manager") with a space throws
         * IllegalArgumentException, and the same string in JSON makes Moshi throw
         * JsonDataException. The underscores are part of every name.
         */
        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        /**
         * Ordinal 28, the first Hangar_Query constant. EnumSet.range(Hangar_Query_1,
         * Hangar_Take_7) spans ordinals 28 to 41 and so covers both hangar groups, fourteen
         * constants in all.
         */
        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        /**
         * Ordinal 45, the first of three Rent_ constants. Rent_Factory_Facility sorts before
         * Rent_Office because F precedes O.
         */
        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        /**
         * Ordinal 49. Three-word names such as this one are still single constants, so a JSON
         * "Skill_Plan" matches nothing.
         */
        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Last constant, ordinal 53. RolesAtHq.valueOf(RolesAtOther.Trader.name) returns it, the
         * same name bridge that works for each of the 54 shared names.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

    /**
     * 
     * Values: Account_Take_1,Account_Take_2,Account_Take_3,Account_Take_4,Account_Take_5,Account_Take_6,Account_Take_7,Accountant,Auditor,Brand_Manager,Communications_Officer,Config_Equipment,Config_Starbase_Equipment,Container_Take_1,Container_Take_2,Container_Take_3,Container_Take_4,Container_Take_5,Container_Take_6,Container_Take_7,Contract_Manager,Deliveries_Container_Take,Deliveries_Query,Deliveries_Take,Diplomat,Director,Factory_Manager,Fitting_Manager,Hangar_Query_1,Hangar_Query_2,Hangar_Query_3,Hangar_Query_4,Hangar_Query_5,Hangar_Query_6,Hangar_Query_7,Hangar_Take_1,Hangar_Take_2,Hangar_Take_3,Hangar_Take_4,Hangar_Take_5,Hangar_Take_6,Hangar_Take_7,Junior_Accountant,Personnel_Manager,Project_Manager,Rent_Factory_Facility,Rent_Office,Rent_Research_Facility,Security_Officer,Skill_Plan_Manager,Starbase_Defense_Operator,Starbase_Fuel_Technician,Station_Manager,Trader
     */

    @JsonClass(generateAdapter = false)
    enum class RolesAtOther(val value: kotlin.String) {

        /**
         * Starts RolesAtOther, the element type of rolesAtOther (JSON key roles_at_other) and the
         * last of the eight enums. All eight list fields default to null. So copy(rolesAtOther =
         * listOf(RolesAtOther.Trader)) on a default instance yields an object with only that list
         * set.
         */
        @Json(name = "Account_Take_1")
        Account_Take_1("Account_Take_1"),

        @Json(name = "Account_Take_2")
        Account_Take_2("Account_Take_2"),

        @Json(name = "Account_Take_3")
        Account_Take_3("Account_Take_3"),

        @Json(name = "Account_Take_4")
        Account_Take_4("Account_Take_4"),

        @Json(name = "Account_Take_5")
        Account_Take_5("Account_Take_5"),

        @Json(name = "Account_Take_6")
        Account_Take_6("Account_Take_6"),

        @Json(name = "Account_Take_7")
        Account_Take_7("Account_Take_7"),

        @Json(name = "Accountant")
        Accountant("Accountant"),

        @Json(name = "Auditor")
        Auditor("Auditor"),

        @Json(name = "Brand_Manager")
        Brand_Manager("Brand_Manager"),

        @Json(name = "Communications_Officer")
        Communications_Officer("Communications_Officer"),

        /**
         * Ordinal 11. values() lists constants in declaration order, so joinToString over it gives
         * the same order as the Values line in the KDoc above.
         */
        @Json(name = "Config_Equipment")
        Config_Equipment("Config_Equipment"),

        @Json(name = "Config_Starbase_Equipment")
        Config_Starbase_Equipment("Config_Starbase_Equipment"),

        @Json(name = "Container_Take_1")
        Container_Take_1("Container_Take_1"),

        @Json(name = "Container_Take_2")
        Container_Take_2("Container_Take_2"),

        @Json(name = "Container_Take_3")
        Container_Take_3("Container_Take_3"),

        @Json(name = "Container_Take_4")
        Container_Take_4("Container_Take_4"),

        @Json(name = "Container_Take_5")
        Container_Take_5("Container_Take_5"),

        @Json(name = "Container_Take_6")
        Container_Take_6("Container_Take_6"),

        @Json(name = "Container_Take_7")
        Container_Take_7("Container_Take_7"),

        /**
         * Ordinal 20. Ordinals are positions in Kotlin, not JSON data: the wire form carries only
         * the string. Reordering constants therefore never changes what is sent or accepted, only
         * ordinal-based comparisons in code.
         */
        @Json(name = "Contract_Manager")
        Contract_Manager("Contract_Manager"),

        @Json(name = "Deliveries_Container_Take")
        Deliveries_Container_Take("Deliveries_Container_Take"),

        @Json(name = "Deliveries_Query")
        Deliveries_Query("Deliveries_Query"),

        @Json(name = "Deliveries_Take")
        Deliveries_Take("Deliveries_Take"),

        @Json(name = "Diplomat")
        Diplomat("Diplomat"),

        @Json(name = "Director")
        Director("Director"),

        @Json(name = "Factory_Manager")
        Factory_Manager("Factory_Manager"),

        @Json(name = "Fitting_Manager")
        Fitting_Manager("Fitting_Manager"),

        @Json(name = "Hangar_Query_1")
        Hangar_Query_1("Hangar_Query_1"),

        @Json(name = "Hangar_Query_2")
        Hangar_Query_2("Hangar_Query_2"),

        @Json(name = "Hangar_Query_3")
        Hangar_Query_3("Hangar_Query_3"),

        @Json(name = "Hangar_Query_4")
        Hangar_Query_4("Hangar_Query_4"),

        @Json(name = "Hangar_Query_5")
        Hangar_Query_5("Hangar_Query_5"),

        @Json(name = "Hangar_Query_6")
        Hangar_Query_6("Hangar_Query_6"),

        @Json(name = "Hangar_Query_7")
        Hangar_Query_7("Hangar_Query_7"),

        /**
         * Ordinal 35. toString(), name and value all give "Hangar_Take_1", so logging a list
         * prints [Hangar_Take_1, ...] in the same spelling as the JSON.
         */
        @Json(name = "Hangar_Take_1")
        Hangar_Take_1("Hangar_Take_1"),

        @Json(name = "Hangar_Take_2")
        Hangar_Take_2("Hangar_Take_2"),

        @Json(name = "Hangar_Take_3")
        Hangar_Take_3("Hangar_Take_3"),

        @Json(name = "Hangar_Take_4")
        Hangar_Take_4("Hangar_Take_4"),

        @Json(name = "Hangar_Take_5")
        Hangar_Take_5("Hangar_Take_5"),

        @Json(name = "Hangar_Take_6")
        Hangar_Take_6("Hangar_Take_6"),

        /**
         * Ordinal 41, the last Hangar_Take constant; Junior_Accountant follows at 42.
         */
        @Json(name = "Hangar_Take_7")
        Hangar_Take_7("Hangar_Take_7"),

        @Json(name = "Junior_Accountant")
        Junior_Accountant("Junior_Accountant"),

        @Json(name = "Personnel_Manager")
        Personnel_Manager("Personnel_Manager"),

        @Json(name = "Project_Manager")
        Project_Manager("Project_Manager"),

        @Json(name = "Rent_Factory_Facility")
        Rent_Factory_Facility("Rent_Factory_Facility"),

        /**
         * Ordinal 46, the middle of the Rent_ group; it matches only the exact string Rent_Office.
         */
        @Json(name = "Rent_Office")
        Rent_Office("Rent_Office"),

        @Json(name = "Rent_Research_Facility")
        Rent_Research_Facility("Rent_Research_Facility"),

        @Json(name = "Security_Officer")
        Security_Officer("Security_Officer"),

        @Json(name = "Skill_Plan_Manager")
        Skill_Plan_Manager("Skill_Plan_Manager"),

        @Json(name = "Starbase_Defense_Operator")
        Starbase_Defense_Operator("Starbase_Defense_Operator"),

        @Json(name = "Starbase_Fuel_Technician")
        Starbase_Fuel_Technician("Starbase_Fuel_Technician"),

        /**
         * Ordinal 52, after Starbase_Fuel_Technician at 51 and before Trader at 53.
         */
        @Json(name = "Station_Manager")
        Station_Manager("Station_Manager"),

        /**
         * Final constant of the last enum, ordinal 53; the class body closes right after this
         * enum.
         */
        @Json(name = "Trader")
        Trader("Trader")
    }

}
