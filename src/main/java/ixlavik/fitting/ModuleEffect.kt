/*
 * Pairs a module with the fit it targets and holds no behavior.
 */
package ixlavik.fitting

import androidx.compose.runtime.Stable
import ixlavik.fitting.items.Module

@Stable
class ModuleEffect(
    val target: Fit,
    val module: Module
)
