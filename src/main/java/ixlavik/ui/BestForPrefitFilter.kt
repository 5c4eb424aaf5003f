/*
 * Accepts every module type, since invoke returns true whatever it receives.
 */
package ixlavik.ui

import eve.data.types.ModuleType

object BestForPrefitFilter : (ModuleType) -> Boolean {
    override fun invoke(moduleType: ModuleType): Boolean {
        return true
    }
}
