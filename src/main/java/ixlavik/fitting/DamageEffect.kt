package ixlavik.fitting

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import eve.data.DamageType
import eve.data.types.ChargeType
import ixlavik.fitting.items.DroneGroup

/**
 * Damage a fit expects to take; the enabled ones make the damage pattern its effective HP is
 * computed against.
 */
@Stable
sealed class DamageEffect(override val fit: ixlavik.fitting.Fit) : FitItemWithEnabledState {

    /**
     * New damage effects start enabled.
     */
    override val enabledState = mutableStateOf(true)

    /** The damage of one volley, by damage type. */
    internal abstract val damageByType: List<Double>

    /** [amount] volleys of the weapons and drones of the [source] fit. */
    class Fit internal constructor(fit: ixlavik.fitting.Fit, val amount: Int, val source: ixlavik.fitting.Fit) : DamageEffect(fit) {
        // Example: amount 3 with a source volley of [100, 0, 50, 0] gives [300, 0, 150, 0]. It
        // follows the source fit's current firepower.
        override val damageByType get() = source.firepower.volleyByDamageType.map { it * amount }
    }

    /** [amount] charges of [chargeType]. */
    class Ammo internal constructor(fit: ixlavik.fitting.Fit, val amount: Int, val chargeType: ChargeType) : DamageEffect(fit) {
        /**
         * A charge with no damage pattern adds zero of every type.
         */
        override val damageByType get() = DamageType.entries.map { (chargeType.damagePattern?.get(it) ?: 0.0) * amount }
    }

    /** [damage] of one damage type. */
    class ExactType internal constructor(fit: ixlavik.fitting.Fit, val damageType: DamageType, val damage: Double) : DamageEffect(fit) {
        override val damageByType get() = DamageType.entries.map { if (it == damageType) damage else 0.0 }
    }

    /** A volley of each drone of [droneGroup]. */
    class Drone internal constructor(fit: ixlavik.fitting.Fit, val droneGroup: DroneGroup) : DamageEffect(fit) {
        /**
         * Scales with the group's current size, so resizing the group changes the damage.
         */
        override val damageByType get() = DamageType.entries.map { (droneGroup.type.damagePattern?.get(it) ?: 0.0) * droneGroup.size }
    }
}
