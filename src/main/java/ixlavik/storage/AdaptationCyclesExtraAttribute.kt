package ixlavik.storage

import ixlavik.fitting.AdaptationCycles
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.items.Module

/**
 * Stores a module's adaptation cycles so they can be reapplied when the fit is loaded.
 */
class AdaptationCyclesExtraAttribute(val cycles: AdaptationCycles) : ExtraAttribute<Module> {
  /**
   * Applies the stored cycles to the module within the given modification scope.
   */
  override fun applyTo(scope: FittingEngine.ModificationScope, target: Module) =
    with(scope) { target.setAdaptationCycles(cycles) }

  companion object {
    /**
     * A shared instance for maximum cycles, written to storage as MAX_CYCLES rather than a count.
     */
    val MAX = AdaptationCyclesExtraAttribute(AdaptationCycles.Maximum)

    // Returns null when the module has no adaptation cycles, so nothing is stored for it.
    fun forModule(module: Module): AdaptationCyclesExtraAttribute? =
      module.adaptationCycles?.let(::AdaptationCyclesExtraAttribute)
  }
}
