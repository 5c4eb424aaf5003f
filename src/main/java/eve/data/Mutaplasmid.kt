package eve.data

/**
 * Mutates modules or drones of its base types: each attribute in [attributeRanges] may be
 * multiplied by a factor within its range.
 */
public class Mutaplasmid(
    public val id: Int,
    public val name: String,
    public val baseTypeIds: Set<Int>,
    public val attributeRanges: Map<Attribute<*>, ClosedFloatingPointRange<Double>>,
) {

    /**
     * True only when the type's itemId is one of baseTypeIds; no other field of the type is looked
     * at.
     */
    public fun appliesTo(itemType: EveItemType): Boolean {
        return itemType.itemId in baseTypeIds
    }

    override fun toString(): String {
        return name
    }
}
