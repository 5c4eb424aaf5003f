/*
 * Decides whether an effect applies to a module by comparing the module's current state with a
 * minimum state, which the secondary constructor derives from the effect's category; an OFFLINE
 * minimum counts as always active.
 */
package ixlavik.fitting

import eve.data.Effect
import ixlavik.fitting.items.Module

internal class ModuleStateEffectActivator(
    private val module: Module,
    val minStateForActivation: Module.State,
) : EffectActivator {

    constructor(module: Module, effectCategory: Effect.Category)
        : this(module, when (effectCategory) {
        // todo: check ALWAYS category activation condition
        Effect.Category.ALWAYS, Effect.Category.UNHANDLED ->
            Module.State.OFFLINE

        Effect.Category.ONLINE ->
            Module.State.ONLINE

        Effect.Category.ACTIVE, Effect.Category.PROJECTED ->
            Module.State.ACTIVE

        Effect.Category.OVERLOADED ->
            Module.State.OVERLOADED
    })

    override val key = Key(module, minStateForActivation)

    override fun isAlwaysActive(): Boolean =
        minStateForActivation == Module.State.OFFLINE

    /**
     * Compares by the declaration order of Module.State, so any state declared at or after the
     * minimum activates the effect.
     */
    override fun isActive() =
        module.state >= minStateForActivation

    companion object {

        fun Key(module: Module, minModuleState: Module.State) =
            module to minModuleState
    }
}
