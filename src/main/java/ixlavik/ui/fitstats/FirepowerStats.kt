/*
 * Shows a fit's firepower as a three-column stats table with rows for weapons, drones and both
 * combined. Each row's value is DPS, and its tooltip lists DPS and volley damage. The weapons
 * tooltip also lists weapon disruption resistance, but only when the resonance differs from 1.0.
 * damageStat turns each set of figures into a Stat.
 */
package ixlavik.ui.fitstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable

import eve.data.asDamage
import eve.data.asDps
import eve.data.resonanceAsResistancePercentageWithPrecisionAtMost

import ixlavik.fitting.Fit
import ixlavik.ui.widgets.ValueWithDescription

@Composable
fun FirepowerStats(fit: Fit) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val firepower = fit.firepower
        val weaponDps = firepower.weaponDps
        val weaponVolley = firepower.weaponVolleyDamage
        val droneDps = firepower.droneDps
        val droneVolley = firepower.droneVolleyDamage
        val weaponDisruptionResonance = fit.electronicWarfare.weaponDisruptionResistance.value
        // A resonance of exactly 1.0 means no resistance, so there's nothing to show
        val weaponDisruptionTooltip = if (weaponDisruptionResonance != 1.0) {
            ValueWithDescription(
                weaponDisruptionResonance.resonanceAsResistancePercentageWithPrecisionAtMost(0),
                "resistance to weapon disruption"
            )
        } else null
        StatsTable(
            columns = 3,
            stats = arrayOf(
                damageStat("Weapons", weaponDps, weaponVolley, weaponDisruptionTooltip),
                damageStat("Drones", droneDps, droneVolley),
                damageStat("Combined", weaponDps + droneDps, weaponVolley + droneVolley),
            )
        )
    }
}

/**
 * Tooltip order is DPS, then volley, then any extras in the order given. Null extras are dropped,
 * so a weapons row with resonance 1.0 shows only two tooltip lines.
 */
private fun damageStat(
    title: String,
    dps: Double,
    volley: Double,
    vararg extraValues: ValueWithDescription?
) =
    Stat(
        label = title,
        value = dps.asDps(true),
        tooltipValues = buildList {
            add(ValueWithDescription(dps.asDamage(false), "damage per second"))
            add(ValueWithDescription(volley.asDamage(false), "damage per volley"))
            extraValues.forEach { extraValue -> if (extraValue != null) add(extraValue) }
        })
