/*
 * Wraps one item's resistance attributes: each damage type maps, through attributeByDamageType, to
 * one of the item's properties. Values can be read one type at a time, as a full ValueByEnum or as
 * resist text.
 */
package ixlavik.fitting

import androidx.compose.runtime.Stable
import eve.data.Attribute
import eve.data.DamageType
import eve.data.fractionAsPercentage
import eve.data.utils.ValueByEnum

@Stable
class ItemResonances(
    private val item: EveItem<*>,
    private val attributeByDamageType: ValueByEnum<DamageType, Attribute<Double>>
) {
    operator fun get(damageType: DamageType): AttributeProperty<Double> =
        item.property(attributeByDamageType[damageType])

    /**
     * Built fresh on every read, in DamageType.entries order, from each property's current
     * doubleValue.
     */
    val all: ValueByEnum<DamageType, Double>
        get() = ValueByEnum(DamageType.entries.map { this[it].doubleValue }.toTypedArray())

    /**
     * Each value is shown as 1 minus the resonance, so a resonance of 0.25 is formatted from 0.75.
     */
    override fun toString(): String =
        DamageType.entries.map { this[it] }.joinToString(", ") {
            (1 - it.doubleValue).fractionAsPercentage(1)
        }
}
