/*
 * Holds one star's details as decoded from JSON by Moshi, with each @Json annotation tying a
 * snake_case key to a camelCase property. Every property is non-nullable and has no default, so a
 * Kotlin-aware Moshi adapter rejects a payload that lacks any key or sends null for it. Age and
 * radius are Long while the ids and temperature are Int, so large values for the first two fit
 * without overflow. The spectral class goes through the nested enum, which Moshi matches on exact
 * wire strings.
 */
package eve.esi.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
  * Star details.
  *
  * @param age age of the star
  * @param luminosity luminosity of the star
  * @param name name of the star
  * @param radius radius of the star
  * @param solarSystemId id of the solar system the star belongs to
  * @param spectralClass spectral class of the star
  * @param temperature temperature of the star
  * @param typeId type id of the star
  */

data class GetUniverseStarsStarIdOk (
    @Json(name = "age")
    val age: Long,

    @Json(name = "luminosity")
    val luminosity: Float,

    @Json(name = "name")
    val name: String,

    @Json(name = "radius")
    val radius: Long,

    @Json(name = "solar_system_id")
    val solarSystemId: Int,

    /* Spectral class of star  */
    @Json(name = "spectral_class")
    val spectralClass: GetUniverseStarsStarIdOk.SpectralClass,

    @Json(name = "temperature")
    val temperature: Int,

    @Json(name = "type_id")
    val typeId: Int
) {

    /**
     * Spectral class of star; [value] holds the wire name.
     */
    @JsonClass(generateAdapter = false)
    enum class SpectralClass(val value: String) {
        @Json(name = "K2 V") K2_V("K2 V"),
        /**
         * Entries are not sorted by class, so ordinal and compareTo follow this declaration order.
         * For example, K4_V sorts after K2_V but before G2_V.
         */
        @Json(name = "K4 V") K4_V("K4 V"),
        @Json(name = "G2 V") G2_V("G2 V"),
        @Json(name = "G8 V") G8_V("G8 V"),
        @Json(name = "M7 V") M7_V("M7 V"),
        @Json(name = "K7 V") K7_V("K7 V"),
        @Json(name = "M2 V") M2_V("M2 V"),
        @Json(name = "K5 V") K5_V("K5 V"),
        @Json(name = "M3 V") M3_V("M3 V"),
        @Json(name = "G0 V") G0_V("G0 V"),
        @Json(name = "G7 V") G7_V("G7 V"),
        @Json(name = "G3 V") G3_V("G3 V"),
        @Json(name = "F9 V") F9_V("F9 V"),
        @Json(name = "G5 V") G5_V("G5 V"),
        @Json(name = "F6 V") F6_V("F6 V"),
        @Json(name = "K8 V") K8_V("K8 V"),
        @Json(name = "K9 V") K9_V("K9 V"),
        @Json(name = "K6 V") K6_V("K6 V"),
        @Json(name = "G9 V") G9_V("G9 V"),
        @Json(name = "G6 V") G6_V("G6 V"),
        /**
         * Entry names keep the space as an underscore, so "G4 VI" maps to G4_VI, and only a single
         * space before the suffix matches. The text "G4  VI" or "G4VI" would fail to decode.
         */
        @Json(name = "G4 VI") G4_VI("G4 VI"),
        @Json(name = "G4 V") G4_V("G4 V"),
        @Json(name = "F8 V") F8_V("F8 V"),
        @Json(name = "F2 V") F2_V("F2 V"),
        @Json(name = "F1 V") F1_V("F1 V"),
        @Json(name = "K3 V") K3_V("K3 V"),
        @Json(name = "F0 VI") F0_VI("F0 VI"),
        @Json(name = "G1 VI") G1_VI("G1 VI"),
        @Json(name = "G0 VI") G0_VI("G0 VI"),
        @Json(name = "K1 V") K1_V("K1 V"),
        @Json(name = "M4 V") M4_V("M4 V"),
        @Json(name = "M1 V") M1_V("M1 V"),
        @Json(name = "M6 V") M6_V("M6 V"),
        @Json(name = "M0 V") M0_V("M0 V"),
        /**
         * Codes that share a letter and digit but differ in suffix, such as "K2 V" and "K2 IV",
         * are separate entries. Matching is on the whole string.
         */
        @Json(name = "K2 IV") K2_IV("K2 IV"),
        @Json(name = "G2 VI") G2_VI("G2 VI"),
        @Json(name = "K0 V") K0_V("K0 V"),
        @Json(name = "K5 IV") K5_IV("K5 IV"),
        @Json(name = "F5 VI") F5_VI("F5 VI"),
        @Json(name = "G6 VI") G6_VI("G6 VI"),
        @Json(name = "F6 VI") F6_VI("F6 VI"),
        @Json(name = "F2 IV") F2_IV("F2 IV"),
        @Json(name = "G3 VI") G3_VI("G3 VI"),
        @Json(name = "M8 V") M8_V("M8 V"),
        @Json(name = "F1 VI") F1_VI("F1 VI"),
        @Json(name = "K1 IV") K1_IV("K1 IV"),
        @Json(name = "F7 V") F7_V("F7 V"),
        @Json(name = "G5 VI") G5_VI("G5 VI"),
        @Json(name = "M5 V") M5_V("M5 V"),
        @Json(name = "G7 VI") G7_VI("G7 VI"),
        @Json(name = "F5 V") F5_V("F5 V"),
        @Json(name = "F4 VI") F4_VI("F4 VI"),
        @Json(name = "F8 VI") F8_VI("F8 VI"),
        @Json(name = "K3 IV") K3_IV("K3 IV"),
        @Json(name = "F4 IV") F4_IV("F4 IV"),
        @Json(name = "F0 V") F0_V("F0 V"),
        @Json(name = "G7 IV") G7_IV("G7 IV"),
        @Json(name = "G8 VI") G8_VI("G8 VI"),
        @Json(name = "F2 VI") F2_VI("F2 VI"),
        @Json(name = "F4 V") F4_V("F4 V"),
        @Json(name = "F7 VI") F7_VI("F7 VI"),
        @Json(name = "F3 V") F3_V("F3 V"),
        @Json(name = "G1 V") G1_V("G1 V"),
        @Json(name = "G9 VI") G9_VI("G9 VI"),
        @Json(name = "F3 IV") F3_IV("F3 IV"),
        @Json(name = "F9 VI") F9_VI("F9 VI"),
        @Json(name = "M9 V") M9_V("M9 V"),
        @Json(name = "K0 IV") K0_IV("K0 IV"),
        @Json(name = "F1 IV") F1_IV("F1 IV"),
        @Json(name = "G4 IV") G4_IV("G4 IV"),
        @Json(name = "F3 VI") F3_VI("F3 VI"),
        @Json(name = "K4 IV") K4_IV("K4 IV"),
        @Json(name = "G5 IV") G5_IV("G5 IV"),
        @Json(name = "G3 IV") G3_IV("G3 IV"),
        @Json(name = "G1 IV") G1_IV("G1 IV"),
        @Json(name = "K7 IV") K7_IV("K7 IV"),
        @Json(name = "G0 IV") G0_IV("G0 IV"),
        @Json(name = "K6 IV") K6_IV("K6 IV"),
        @Json(name = "K9 IV") K9_IV("K9 IV"),
        @Json(name = "G2 IV") G2_IV("G2 IV"),
        @Json(name = "F9 IV") F9_IV("F9 IV"),
        @Json(name = "F0 IV") F0_IV("F0 IV"),
        @Json(name = "K8 IV") K8_IV("K8 IV"),
        @Json(name = "G8 IV") G8_IV("G8 IV"),
        @Json(name = "F6 IV") F6_IV("F6 IV"),
        @Json(name = "F5 IV") F5_IV("F5 IV"),
        /**
         * These last entries use a different form with no space. "A0IV" matches only A0IV, so "A0
         * IV" is unknown and Moshi's enum adapter throws a JsonDataException.
         */
        @Json(name = "A0") A0("A0"),
        @Json(name = "A0IV") A0IV("A0IV"),
        /**
         * A0IV2 is the final constant. Because the enum declares no members after its entries, no
         * trailing semicolon is needed; adding a method would require one.
         */
        @Json(name = "A0IV2") A0IV2("A0IV2")
    }
}
