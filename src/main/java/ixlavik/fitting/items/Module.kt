/*
 * Models a fitted module whose state, loaded charge and spool-up and adaptation cycles live in
 * Compose state holders that only code in this module sets. The state decides whether it counts as
 * active. The charge decides whose damage attributes it deals. The spool-up cycles raise its
 * damage factor.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import eve.data.Attributes
import eve.data.types.ModuleType
import ixlavik.fitting.AdaptationCycles
import ixlavik.fitting.AttributeProperty
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItemWithEnabledState
import ixlavik.fitting.SpoolupCycles

@Stable
class Module internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: ModuleType,
) : ModuleOrDrone<ModuleType>(attributes, type), FitItemWithEnabledState {

    /**
     * In increasing order: each state includes the ones before it.
     */
    enum class State { OFFLINE, ONLINE, ACTIVE, OVERLOADED }

    /**
     * New modules start online, so they are not active until set to ACTIVE or OVERLOADED.
     */
    internal val stateHolder = mutableStateOf(State.ONLINE)

    val state: State
        get() = stateHolder.value

    override val active: Boolean
        get() = state >= State.ACTIVE

    override val count: Int
        get() = 1

    override val enabledState = mutableStateOf(true)

    internal val chargeHolder = mutableStateOf<Charge?>(null)

    val loadedCharge: Charge?
        get() = chargeHolder.value

    val canLoadCharges: Boolean
        get() = type.chargeGroupIds.isNotEmpty()

    /**
     * A module that can load charges but has none loaded has no damage source, so its volley is
     * all zeros.
     */
    override val damageSource: EveItem<*>?
        get() = if (canLoadCharges) loadedCharge else this

    /** The largest damage bonus of spooling up; null for modules that don't spool up. */
    val spoolupCyclesProperty: AttributeProperty<Double>? = propertyOrNull(attributes.spoolupCycles)

    private val spoolupBonusPerCycleProperty = propertyOrNull(attributes.spoolupBonusPerCycle)

    /** Null for modules that don't adapt to the damage taken. */
    val adaptationCyclesProperty: AttributeProperty<Double>? = propertyOrNull(attributes.adaptationCycles)

    internal val spoolupCyclesHolder = mutableStateOf<SpoolupCycles>(SpoolupCycles.Maximum)

    internal val adaptationCyclesHolder = mutableStateOf<AdaptationCycles>(AdaptationCycles.Maximum)

    /**
     * The held value is kept even for modules that don't spool up, but it reads as null for them.
     */
    val spoolupCycles: SpoolupCycles?
        get() = spoolupCyclesHolder.value.takeIf { spoolupCyclesProperty != null }

    val adaptationCycles: AdaptationCycles?
        get() = adaptationCyclesHolder.value.takeIf { adaptationCyclesProperty != null }

    override val damageFactor: Double
        get() {
            val maxBonus = spoolupCyclesProperty?.doubleValue ?: return 1.0
            // Example: 4 cycles at a bonus of 0.05 per cycle, with a maximum of 0.5, give 1 + 0.2
            // = 1.2; at Maximum the factor is 1.5.
            return 1 + when (val cycles = spoolupCyclesHolder.value) {
                SpoolupCycles.Maximum -> maxBonus
                is SpoolupCycles.Number ->
                    (cycles.value * (spoolupBonusPerCycleProperty?.doubleValue ?: 0.0)).coerceAtMost(maxBonus)
            }
        }
}
