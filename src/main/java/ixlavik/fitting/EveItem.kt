package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.Attribute
import eve.data.Attributes
import eve.data.EveItemType

/**
 * An item made from an item type, with one [AttributeProperty] per attribute value the type has
 * (plus [extraValues], by attribute id).
 */
@Stable
open class EveItem<T : EveItemType>(
    protected val attributes: Attributes,
    val type: T,
    extraValues: Map<AttributeId, Double> = emptyMap(),
) {
    /**
     * The type's attribute values, plus [extraValues], decide which properties exist. An attribute
     * found in neither has no property.
     */
    internal val properties = Properties(this, attributes, type.attributeValues.with(extraValues))

    /**
     * Throws when the item has no value for the attribute.
     */
    fun <V : Any> property(attribute: Attribute<V>): AttributeProperty<V> = properties[attribute]

    /**
     * Null rather than an exception when the item has no value for the attribute.
     */
    fun <V : Any> propertyOrNull(attribute: Attribute<V>): AttributeProperty<V>? = properties.getOrNull(attribute)

    override fun toString() = type.name
}
