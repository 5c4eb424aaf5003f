package ixlavik.fitting

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import eve.data.AttributeModifier
import eve.data.Effect
import eve.data.EveItemType
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Module

/**
 * The effects of the [source] fit on [fit] (the affected fit): its command bursts, its remote
 * assistance or its offensive modules and drones, according to [kind]. Auxiliary remote effects
 * come from the auxiliary fits that hold module and drone effects.
 */
@Stable
class RemoteEffect internal constructor(
    val kind: Kind,
    val source: Fit,
    override val fit: Fit,
    val isAuxiliary: Boolean,
) : FitItemWithEnabledState {

    enum class Kind { COMMAND, FRIENDLY, HOSTILE }

    /**
     * Every remote effect starts enabled.
     */
    override val enabledState = mutableStateOf(true)

    /**
     * Whether the effect reaches [fit] through this remote effect: offensive effects through a
     * hostile one, assistive effects through a friendly one, and the other effects that modify a
     * target through a command one.
     */
    internal fun conveys(effect: Effect) = when (kind) {
        Kind.HOSTILE -> effect.isOffensive
        Kind.FRIENDLY -> effect.isAssistive
        // An effect that is both offensive and assistive is carried by both hostile and friendly
        // effects. Command effects carry only effects that are neither and that have a modifier
        // aimed at the target.
        Kind.COMMAND -> !effect.isOffensive && !effect.isAssistive &&
            effect.modifiers.any { it.domain == AttributeModifier.Domain.TARGET }
    }

    /**
     * A null type, such as that of a missing charge, conveys nothing. A module counts when either
     * it or its charge conveys an effect.
     */
    private fun conveysAny(type: EveItemType?) = type != null && type.effects.any(::conveys)

    /** The source's modules that act on [fit], active or not. */
    val affectingModules: List<Module>
        get() = source.modules.all.filter { conveysAny(it.type) || conveysAny(it.loadedCharge?.type) }

    /** The source's drone groups that act on [fit], active or not. */
    val affectingDrones: List<DroneGroup>
        get() = source.drones.all.filter { conveysAny(it.type) }
}
