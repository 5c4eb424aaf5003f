/*
 * Shows the fit's capacitor, signature radius and drone bandwidth in a three-column StatsTable.
 * Ship attributes are read through shipValue, so a missing attribute shows as 0. The capacitor
 * tooltip adds recharge time and peak recharge, and the bandwidth tooltip adds drone bay use and
 * the active drone count.
 */
package ixlavik.ui.fitstats

import androidx.compose.runtime.Composable

import eve.data.asSignatureRadius
import eve.data.millisAsTimeSec
import eve.data.toDecimalWithSignificantDigitsAtMost

import ixlavik.fitting.Fit
import ixlavik.fitting.maxRechargeRate
import ixlavik.ui.widgets.ValueWithDescription

/**
 * Shows the capacitor, the signature radius and the drone bandwidth of the fit.
 */
@Composable
fun MiscStats(fit: Fit) {
    val attributes = fit.engine.eveData.attributes
    val capacitor = fit.shipValue(attributes.capacitorCapacity)
    val rechargeTime = fit.shipValue(attributes.capacitorRechargeTime)
    val drones = fit.drones

    StatsTable(
        columns = 3,
        Stat(
            label = "Capacitor",
            value = capacitor.withUnits("GJ"),
            tooltipValues = listOf(
                ValueWithDescription(rechargeTime.millisAsTimeSec(units = "s"), "recharge time"),
                ValueWithDescription(maxRechargeRate(capacitor, rechargeTime).withUnits("GJ/s"), "peak recharge"),
            )
        ),
        Stat("Signature Radius", fit.shipValue(attributes.signatureRadius).asSignatureRadius()),
        Stat(
            label = "Drone Bandwidth",
            value = drones.bandwidth.asUsedOfTotal("Mbit/s"),
            tooltipValues = listOf(
                ValueWithDescription(drones.capacity.asUsedOfTotal("m3"), "drone bay"),
                ValueWithDescription(drones.activeCount.toString(), "active drones"),
            )
        ),
    )
}

/**
 * Formats the used part to at most 4 significant digits and the total with withUnits, so 25 used
 * of 50 gives "25/50 Mbit/s".
 */
private fun Fit.Resource<Double>.asUsedOfTotal(units: String) = "${used.toDecimalWithSignificantDigitsAtMost(4)}/${total.withUnits(units)}"
