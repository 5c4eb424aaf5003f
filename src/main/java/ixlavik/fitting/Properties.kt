/*
 * Holds an item's attribute properties keyed by attribute id, built once from its raw attribute
 * values. Lookups cast the stored property to the attribute's value type; get throws when the
 * attribute is absent, while getOrNull returns null.
 */
package ixlavik.fitting

import eve.data.Attribute
import eve.data.AttributeValues
import eve.data.Attributes

class Properties private constructor(
    private val propertyByAttributeId: Map<AttributeId, AttributeProperty<*>>
) {

    internal constructor(
        item: EveItem<*>,
        attributes: Attributes,
        attributeValues: AttributeValues,
    ) : this(
        attributeValues.associateTo(HashMap()) {
            // If attributeValues repeats an attribute id, associateTo keeps only the last
            // property.
            it.attributeId to AttributeProperty(item, attributes[it.attributeId], it.value)
        },
    )

    /**
     * The cast is unchecked because of type erasure, so a type mismatch only shows where the value
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    internal operator fun <T : Any> get(attribute: Attribute<T>) =
        propertyByAttributeId[attribute.id] as AttributeProperty<T>?
            ?: throw IllegalArgumentException("No property found for attribute $attribute")

    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> getOrNull(attribute: Attribute<T>) =
        propertyByAttributeId[attribute.id] as AttributeProperty<T>?

    internal fun getOrNull(attributeId: AttributeId) =
        propertyByAttributeId[attributeId]

    internal inline fun forEach(block: (AttributeProperty<*>) -> Unit) {
        propertyByAttributeId.values.forEach(block)
    }
}
