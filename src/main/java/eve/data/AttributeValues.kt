package eve.data

/**
 * The base attribute values of an item type, by attribute id; iterating gives every value.
 */
public class AttributeValues(private val valueByAttributeId: Map<Int, Double>) : Iterable<AttributeValues.Entry> {

    public class Entry(public val attributeId: Int, public val value: Double)

    /**
     * Throws when there is no value for the attribute.
     */
    public operator fun <T : Any> get(attribute: Attribute<T>): T {
        /**
         * An attribute that exists but has no value for this type also throws. Test with contains
         * or use getOrNull first.
         */
        return getOrNull(attribute) ?: throw IllegalArgumentException("No value for $attribute")
    }

    public fun <T : Any> getOrDefault(attribute: Attribute<T>, defaultValue: T): T {
        return getOrNull(attribute) ?: defaultValue
    }

    public fun <T : Any> getOrNull(attribute: Attribute<T>): T? {
        return valueByAttributeId[attribute.id]?.let(attribute::valueFromDouble)
    }

    public operator fun contains(attribute: Attribute<*>): Boolean {
        return attribute.id in valueByAttributeId
    }

    /**
     * A copy with the given values put over these.
     */
    public fun with(values: Map<Int, Double>): AttributeValues {
        // Where an id is in both maps, the value in values wins. This object is left unchanged.
        return AttributeValues(valueByAttributeId + values)
    }

    override fun iterator(): Iterator<Entry> {
        // The entries are copied into a new list, with new Entry objects, on every call.
        return valueByAttributeId.entries.map { Entry(it.key, it.value) }.iterator()
    }
}
