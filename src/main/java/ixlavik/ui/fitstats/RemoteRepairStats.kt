package ixlavik.ui.fitstats

import androidx.compose.runtime.Composable

import ixlavik.fitting.Fit
import ixlavik.fitting.items.ModuleOrDrone

/**
 * Shows the shield, armor and structure HP per second that the fit's active remote repair modules
 * and drones repair on others.
 */
@Composable
fun RemoteRepairStats(fit: Fit) {
    // Only assistive modules and drones count toward the sums.
    val repairers = (fit.modules.all + fit.drones.all).filter { it.isAssistive }
    // A null rate, from a repairer that does not repair that layer, counts as 0, so a fit without
    // repairers shows zero for every layer.
    fun repaired(layer: ModuleOrDrone<*>.() -> Double?) = repairers.sumOf { it.layer() ?: 0.0 }.asHpPerSecond()

    StatsTable(
        columns = 3,
        Stat("Shield", repaired { shieldHpBoostedPerSecond }),
        Stat("Armor", repaired { armorHpRepairedPerSecond }),
        Stat("Structure", repaired { structureHpRepairedPerSecond }),
    )
}
