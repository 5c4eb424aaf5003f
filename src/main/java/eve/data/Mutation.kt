package eve.data

/**
 * The mutaplasmid applied to a mutated type, and the resulting values of its mutated attributes.
 */
public class Mutation(
    public val mutaplasmid: Mutaplasmid,
    private val valueByAttribute: Map<Attribute<*>, Double>,
) {

    /**
     * Pairs come in the map's iteration order; callers get a new list each time.
     */
    public fun mutatedAttributesAndValues(): List<Pair<Attribute<*>, Double>> {
        return valueByAttribute.toList()
    }

    /**
     * A copy with one attribute's value set.
     */
    public fun withValue(attribute: Attribute<*>, value: Double): Mutation {
        // Map plus replaces any earlier value for the attribute, and this Mutation keeps its own
        // map unchanged.
        return Mutation(mutaplasmid, valueByAttribute + (attribute to value))
    }
}
