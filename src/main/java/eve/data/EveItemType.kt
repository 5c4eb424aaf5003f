package eve.data

/**
 * An item type of the game data. EveData hands out one instance per type, so types compare by
 * identity; a mutated module or drone type is a separate instance with the base type's itemId.
 */
public abstract class EveItemType(private val common: Common) : HasAttributeValues {

    /**
     * What every item type has, in one piece so that subtypes and mutated copies pass it on.
     */
    public data class Common(
        val itemId: Int,
        val name: String,
        val groupId: Int,
        val marketGroup: MarketGroup?,
        val metaGroupId: Int?,
        val metaLevel: Int?,
        val volume: Double,
        /** Level of each required skill, by skill type id. */
        val requiredSkills: Map<Int, Int>,
        val effects: List<Effect>,
        val attributeValues: AttributeValues,
    )

    /**
     * These getters read through common, so a mutated copy keeps everything but the attribute
     * values.
     */
    public val itemId: Int
        get() = common.itemId

    public val name: String
        get() = common.name

    public val groupId: Int
        get() = common.groupId

    public val marketGroup: MarketGroup?
        get() = common.marketGroup

    public val metaGroupId: Int?
        get() = common.metaGroupId

    public val metaLevel: Int?
        get() = common.metaLevel

    /** Packaged volume in m3, e.g. what a charge or drone takes in a bay. */
    public val volume: Double
        get() = common.volume

    public val requiredSkills: Map<Int, Int>
        get() = common.requiredSkills

    public val effects: List<Effect>
        get() = common.effects

    override val attributeValues: AttributeValues
        get() = common.attributeValues

    /** Whether the type's picture is a 3D render (ships, drones) rather than an icon. */
    public open val isIconRendering: Boolean
        get() = false

    /**
     * Checks base values only, not values computed by a fit.
     */
    public fun hasAttribute(attribute: Attribute<*>): Boolean {
        return attribute in attributeValues
    }

    public fun <T : Any> attributeValueOrNull(attribute: Attribute<T>): T? {
        return attributeValues.getOrNull(attribute)
    }

    /**
     * The level of the skill this type requires, or null when it doesn't require it.
     */
    public fun requiredSkillLevel(skillTypeId: Int): Int? {
        return requiredSkills[skillTypeId]
    }

    /**
     * A copy of the common part with the mutation's values put over the attribute values.
     */
    protected fun mutatedCommon(mutation: Mutation): Common {
        // Only attributeValues is replaced, so the copy keeps the base itemId, name and effects.
        // Mutated values replace base values with the same attribute id.
        return common.copy(attributeValues = attributeValues.with(
            mutation.mutatedAttributesAndValues().associate { (attribute, value) -> attribute.id to value }
        ))
    }

    override fun toString(): String {
        return name
    }
}
