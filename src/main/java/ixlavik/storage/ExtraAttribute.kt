package ixlavik.storage

import ixlavik.fitting.FittingEngine
import ixlavik.fitting.items.Module

/**
 * A value of an item kept with the stored fit beyond its type and state, reapplied when the fit is
 * loaded.
 */
interface ExtraAttribute<T> {
  fun applyTo(scope: FittingEngine.ModificationScope, target: T)

  companion object {
    // Absent attributes are left out, so a module without either kind of cycles gets an empty
    // list.
    fun forModule(module: Module): List<ExtraAttribute<Module>> = listOfNotNull(
      SpoolupCyclesExtraAttribute.forModule(module),
      AdaptationCyclesExtraAttribute.forModule(module)
    )
  }
}
