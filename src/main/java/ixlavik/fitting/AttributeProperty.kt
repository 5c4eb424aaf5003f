package ixlavik.fitting

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.setValue
import eve.data.Attribute

/**
 * The numeric id of an attribute in the game data.
 */
typealias AttributeId = Int

/**
 * The value of one attribute of an item: its base value, changed by the modifiers the engine puts
 * on it. The engine computes [computedValue] and publishes it into [doubleValue] and [value], which
 * are Compose state, when `modify` ends.
 */
@Stable
class AttributeProperty<T : Any>(
    val item: EveItem<*>,
    val attribute: Attribute<T>,
    baseValue: Double,
) {
    /** The value before any modifier; changed only by mutations. */
    internal var baseValue: Double = baseValue

    /**
     * Replaced entirely by pin while pin is set.
     */
    internal var modifiers = PropertyModifiers()

    /** A computation that replaces the modifiers, and the properties it reads. */
    internal var pin: (((AttributeProperty<*>) -> Double) -> Double)? = null

    /** The engine's latest value; not Compose state. */
    internal var computedValue: Double = baseValue

    /** Whether [computedValue] must be computed again in the current recalculation. */
    internal var isStale = false

    /**
     * Kept apart from computedValue, so Compose sees only values published when modify ends, never
     * ones from mid-calculation.
     */
    private var publishedValue by mutableDoubleStateOf(baseValue)

    val doubleValue: Double
        get() = publishedValue

    /**
     * Converted from the published double on every read.
     */
    val value: T
        get() = attribute.valueFromDouble(publishedValue)

    val name: String
        get() = attribute.name

    internal fun publish() {
        // Writing only on change avoids invalidating Compose readers when a recalculation gives
        // the same value.
        if (publishedValue != computedValue)
            publishedValue = computedValue
    }

    override fun toString() = "$item.$name=$doubleValue"
}
