package eve.data.utils

/**
 * One value per constant of the enum K, given in the enum's declaration order.
 */
public class ValueByEnum<K : Enum<K>, V> private constructor(private val valueList: List<V>) {

    /**
     * The array is copied into a list; its size is not checked.
     */
    public constructor(values: Array<V>) : this(values.toList())

    public operator fun get(key: K): V {
        // Indexed by ordinal, so the values must follow declaration order with one per constant; a
        // shorter array fails only here, with IndexOutOfBoundsException.
        return valueList[key.ordinal]
    }

    public val values: Collection<V>
        get() = valueList

    /**
     * The transform gets each value, not a map entry.
     */
    public fun <R> mapValues(transform: (V) -> R): ValueByEnum<K, R> {
        return ValueByEnum(valueList.map(transform))
    }

    override fun equals(other: Any?): Boolean {
        // Only the values are compared, not the enum class, so two instances over different enums
        // with equal lists are equal.
        return other is ValueByEnum<*, *> && other.valueList == valueList
    }

    override fun hashCode(): Int {
        return valueList.hashCode()
    }

    override fun toString(): String {
        return valueList.toString()
    }
}
