package ixlavik.ui.fitstats

import androidx.compose.runtime.Composable

import eve.data.Attribute
import eve.data.millisAsTimeSec
import eve.data.toDecimalWithSignificantDigitsAtMost

import ixlavik.fitting.Fit
import ixlavik.ui.widgets.ValueWithDescription

import kotlin.math.ln

/**
 * Shows the ship's maximum velocity, the time it takes to align for warp, and its warp speed.
 */
@Composable
fun MobilityStats(fit: Fit) {
    val attributes = fit.engine.eveData.attributes
    // Mass and inertia modifier are also listed in the align time tooltip.
    val mass = fit.shipValue(attributes.mass)
    val agility = fit.shipValue(attributes.agility)
    // A ship enters warp at 75% of its maximum velocity, which takes -ln(0.25) times its inertia.
    val alignTimeSeconds = -ln(0.25) * mass * agility / 1_000_000

    // Align time is converted to milliseconds for millisAsTimeSec, e.g. mass 1,000,000 kg and
    // inertia 3 give 1.386 × 3 ≈ 4.16 s.
    StatsTable(
        columns = 3,
        Stat("Max. Velocity", fit.shipValue(attributes.maxVelocity).withUnits("m/s")),
        Stat(
            label = "Align Time",
            value = (alignTimeSeconds * 1000).millisAsTimeSec(units = "s"),
            tooltipValues = listOf(
                ValueWithDescription(mass.withUnits("kg"), "mass"),
                ValueWithDescription(agility.withUnits("x"), "inertia modifier"),
            )
        ),
        Stat("Warp Speed", fit.shipValue(attributes.warpSpeedMultiplier).withUnits("AU/s")),
    )
}

/**
 * The ship's value of the attribute; 0 for a ship without it.
 */
internal fun Fit.shipValue(attribute: Attribute<Double>) = ship.propertyOrNull(attribute)?.doubleValue ?: 0.0

/**
 * At most 4 significant digits: 1234.5 is "1235 m/s".
 */
internal fun Double.withUnits(units: String) = "${toDecimalWithSignificantDigitsAtMost(4)} $units"
