/*
 * Carries a module's spoolup cycles as an extra attribute. applyTo sets them on the target inside
 * a modification scope, and forModule returns null when the module has no spoolup setting.
 */
package ixlavik.storage

import ixlavik.fitting.FittingEngine
import ixlavik.fitting.SpoolupCycles
import ixlavik.fitting.items.Module

class SpoolupCyclesExtraAttribute(val cycles: SpoolupCycles) : ExtraAttribute<Module> {
  override fun applyTo(scope: FittingEngine.ModificationScope, target: Module) =
    with(scope) { target.setSpoolupCycles(cycles) }

  companion object {
    val MAX = SpoolupCyclesExtraAttribute(SpoolupCycles.Maximum)

    fun forModule(module: Module): SpoolupCyclesExtraAttribute? =
      module.spoolupCycles?.let(::SpoolupCyclesExtraAttribute)
  }
}
