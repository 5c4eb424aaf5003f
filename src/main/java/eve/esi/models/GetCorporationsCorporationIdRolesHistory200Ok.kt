/*
 * Holds one entry of a corporation member's role change history as decoded from JSON by Moshi: who
 * changed (characterId), who made the change (issuerId), when, which role set was affected
 * (roleType), and the role lists before and after. The @Json annotations map each snake_case wire
 * key to a camelCase property, and each nested enum maps every wire string to one constant whose
 * value repeats that string. NewRoles and OldRoles list the same constants in the same order but
 * are distinct types, so comparing the lists goes through name or value. All six properties are
 * non-nullable vals.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 200 ok object
 *
 * @param changedAt changed_at string
 * @param characterId character_id integer
 * @param issuerId issuer_id integer
 * @param newRoles new_roles array
 * @param oldRoles old_roles array
 * @param roleType role_type string
 */
data class GetCorporationsCorporationIdRolesHistory200Ok(
        @Json(name = "changed_at")
        val changedAt: java.time.OffsetDateTime,
    @Json(name = "character_id")
        val characterId: kotlin.Int,
    @Json(name = "issuer_id")
        val issuerId: kotlin.Int,
    @Json(name = "new_roles")
        val newRoles: kotlin.collections.List<NewRoles>,
    @Json(name = "old_roles")
        val oldRoles: kotlin.collections.List<OldRoles>,
    @Json(name = "role_type")
        val roleType: RoleType
) {

    @JsonClass(generateAdapter = false)
    enum class NewRoles(val value: kotlin.String) {
        /**
         * Numbered roles come in runs of seven (Account_Take, Container_Take, Hangar_Query and
         * Hangar_Take, each 1 through 7); the digit lives only inside the name and wire string,
         * not in a separate field, so selecting a number means matching the name.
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
         * Constants stay in alphabetical order of their wire names; ordinal and compareTo follow
         * this order while JSON uses only the names, so reordering changes sorting but not the
         * wire form.
         */
        @Json(name = "Trader") Trader("Trader")
    }

    /**
     * Mirror of NewRoles for the role list before the change; roles gained are the newRoles values
     * absent from oldRoles, e.g. old [Trader] and new [Trader, Director] give Director gained and
     * nothing lost.
     */
    @JsonClass(generateAdapter = false)
    enum class OldRoles(val value: kotlin.String) {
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
         * Last of 54 constants, the same count as NewRoles; if the two enums ever drift apart, a
         * role in one list may have no counterpart in the other.
         */
        @Json(name = "Trader") Trader("Trader")
    }

    /**
     * Tells which of the character's role sets this entry changes; the eight values are four
     * scopes (none, at_base, at_hq, at_other), each in a grantable and a plain form.
     */
    @JsonClass(generateAdapter = false)
    enum class RoleType(val value: kotlin.String) {
        /**
         * The grantable_ prefix marks the counterpart of the matching plain set below, e.g.
         * grantable_roles_at_hq pairs with roles_at_hq.
         */
        @Json(name = "grantable_roles") grantable_roles("grantable_roles"),
        @Json(name = "grantable_roles_at_base") grantable_roles_at_base("grantable_roles_at_base"),
        @Json(name = "grantable_roles_at_hq") grantable_roles_at_hq("grantable_roles_at_hq"),
        @Json(name = "grantable_roles_at_other") grantable_roles_at_other("grantable_roles_at_other"),
        /**
         * Plain sets start here; the lowercase constant names equal the wire strings, so
         * RoleType.valueOf("roles") and the JSON string resolve to the same constant.
         */
        @Json(name = "roles") roles("roles"),
        @Json(name = "roles_at_base") roles_at_base("roles_at_base"),
        @Json(name = "roles_at_hq") roles_at_hq("roles_at_hq"),
        /**
         * As with the role enums, a role_type outside these eight strings makes the whole entry
         * fail to decode under Moshi's standard enum adapter.
         */
        @Json(name = "roles_at_other") roles_at_other("roles_at_other")
    }
}
