package eve.data

/**
 * How an attribute's value, always stored and computed as a Double, is seen as T.
 */
public class AttributeType<T : Any> private constructor(
    private val decode: (Double) -> T,
    private val encode: (T) -> Double,
) {

    /**
     * For INT, Math.round sends halves upward: 2.5 gives 3 and -2.5 gives -2.
     */
    public fun fromDouble(value: Double): T {
        return decode(value)
    }

    public fun toDouble(value: T): Double {
        return encode(value)
    }

    public companion object {
        public val DOUBLE: AttributeType<Double> = AttributeType({ it }, { it })

        /**
         * Counts, levels, slot numbers and ids; a computed value is rounded to the nearest Int.
         */
        public val INT: AttributeType<Int> = AttributeType({ Math.round(it).toInt() }, { it.toDouble() })
    }
}
