package eve.data

import kotlinx.serialization.Serializable

/**
 * The layout of the game data file (src/main/resources/eve/data/eve-data.json). Types and effects
 * name attributes by their data name; types name effects by name and skills by type id.
 */
@Serializable
internal class EveDataFile(
    val attributes: List<AttributeEntry>,
    val metaGroups: List<MetaGroupEntry>,
    val marketGroups: List<MarketGroupEntry>,
    val groups: List<GroupEntry>,
    val effects: List<EffectEntry>,
    val types: List<TypeEntry>,
    val implantSets: List<ImplantSetEntry>,
    val mutaplasmids: List<MutaplasmidEntry>,
) {

    /**
     * Fields with defaults may be left out of the JSON, and the default is used.
     */
    @Serializable
    class AttributeEntry(
        val id: Int,
        val name: String,
        val displayName: String? = null,
        val unit: AttributeUnit? = null,
        val penalized: Boolean = false,
        val highIsGood: Boolean? = null,
        /** [min, max] that computed values are clamped to. */
        val range: List<Double>? = null,
        val int: Boolean = false,
    )

    @Serializable
    class MetaGroupEntry(val id: Int, val name: String)

    @Serializable
    class MarketGroupEntry(val id: Int, val name: String, val parent: Int? = null)

    @Serializable
    class GroupEntry(val id: Int, val name: String, val category: Int)

    /**
     * Enum fields are read by constant name; an unknown name fails decoding.
     */
    @Serializable
    class EffectEntry(
        val id: Int,
        val name: String,
        val category: Effect.Category,
        val offensive: Boolean = false,
        val assistive: Boolean = false,
        val resistance: String? = null,
        val modifiers: List<ModifierEntry> = emptyList(),
    )

    /**
     * group is read only with LOCATION_GROUP and skill only with LOCATION_SKILL and OWNER_SKILL;
     * otherwise they stay null.
     */
    @Serializable
    class ModifierEntry(
        val modified: String,
        val modifying: String,
        val op: AttributeModifier.Operation,
        val domain: AttributeModifier.Domain,
        val filter: AttributeModifier.Filter = AttributeModifier.Filter.ITEM,
        val group: Int? = null,
        val skill: Int? = null,
    )

    /**
     * kind is required for subsystems and tactical modes; EveData throws without it.
     */
    @Serializable
    class TypeEntry(
        val id: Int,
        val name: String,
        val group: Int,
        val marketGroup: Int? = null,
        val metaGroup: Int? = null,
        val volume: Double = 0.0,
        /** Level by skill type id. */
        val skills: Map<Int, Int> = emptyMap(),
        val effects: List<String> = emptyList(),
        val attributes: Map<String, Double> = emptyMap(),
        /** Kind of a subsystem or tactical mode (the enum constant's name). */
        val kind: String? = null,
        /** Names of a booster's side effects, among its effects. */
        val sideEffects: List<String> = emptyList(),
    )

    /**
     * Implant ids must name implant types.
     */
    @Serializable
    class ImplantSetEntry(val name: String, val grade: ImplantSet.Grade, val implants: List<Int>)

    /**
     * Each list must hold at least two values, or EveData throws.
     */
    @Serializable
    class MutaplasmidEntry(
        val id: Int,
        val name: String,
        val types: List<Int>,
        /** [min, max] multiplier by attribute name. */
        val attributes: Map<String, List<Double>>,
    )
}
