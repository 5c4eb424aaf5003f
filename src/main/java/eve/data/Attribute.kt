/*
 * Describes a typed attribute that also serves as a read-only property delegate. A class
 * implementing HasAttributeValues can declare properties "by" an attribute, and each read looks
 * the attribute up in that object's attributeValues. orDefault and orNull supply delegates for
 * values that may be missing. The private AttributeType converts values to and from Double.
 */
package eve.data

import kotlin.properties.ReadOnlyProperty
import kotlin.ranges.ClosedRange
import kotlin.reflect.KProperty

public class Attribute<T : Any>(
    public val id: Int,
    public val name: String,
    public val displayName: String?,
    public val unit: AttributeUnit?,
    public val isStackingPenalized: Boolean,
    public val highIsGood: Boolean?,
    public val propertyRange: ClosedRange<Double>?,
    private val type: AttributeType<T>,
) : ReadOnlyProperty<HasAttributeValues, T> {

    /**
     * Uses this attribute as the key into attributeValues, and a missing value is handled by that
     * collection's get operator.
     */
    override fun getValue(thisRef: HasAttributeValues, property: KProperty<*>): T {
        return thisRef.attributeValues[this]
    }

    /**
     * Builds a new delegate on each call, capturing defaultValue. Inside the lambda, this still
     * refers to the Attribute, so it serves as the lookup key.
     */
    public fun orDefault(defaultValue: T): ReadOnlyProperty<HasAttributeValues, T> {
        return ReadOnlyProperty { thisRef, _ ->
            return@ReadOnlyProperty thisRef.attributeValues.getOrDefault(this, defaultValue)
        }
    }

    /**
     * Takes no parameter, so one delegate is created lazily and reused by every caller.
     */
    public val orNull: ReadOnlyProperty<HasAttributeValues, T?> by lazy {
        ReadOnlyProperty { thisRef, _ ->
            thisRef.attributeValues.getOrNull(this)
        }
    }

    public fun valueFromDouble(value: Double): T {
        return type.fromDouble(value)
    }

    public fun valueToDouble(value: T): Double {
        return type.toDouble(value)
    }

    override fun toString(): String {
        return "Attribute($name, id=$id)"
    }

    public companion object {
        /**
         * Creates Double-valued attributes with the type fixed to AttributeType.DOUBLE.
         */
        public fun double(
            id: Int,
            name: String,
            displayName: String?,
            unit: AttributeUnit?,
            isStackingPenalized: Boolean,
            highIsGood: Boolean?,
            propertyRange: ClosedRange<Double>?,
        ): Attribute<Double> {
            return Attribute(id, name, displayName, unit, isStackingPenalized, highIsGood, propertyRange, AttributeType.DOUBLE)
        }
    }
}
