/*
 * Builds the targeting section of a fit's stats panel as a three-column table showing targeting
 * range, sensor strength and scan resolution, each with tooltip rows. Values come from the fit's
 * targeting and electronic-warfare state. The jam chance comes from jammedChance, which gathers
 * ECM from active hostile remote effects. Lock-time examples run lockTime over a fixed table of
 * target signature radii, adding a microwarpdrive-bloomed row where a factor is given.
 */
package ixlavik.ui.fitstats

import androidx.compose.runtime.Composable
import eve.data.asDistance
import eve.data.asScanResolution
import eve.data.asSensorStrength
import eve.data.asSignatureRadius
import eve.data.fractionAsPercentage
import eve.data.fractionAsPercentageWithPrecisionAtMost
import eve.data.millisAsTimeSec
import eve.data.resonanceAsResistancePercentageWithPrecisionAtMost
import ixlavik.fitting.Fit
import ixlavik.fitting.jamChance
import ixlavik.fitting.lockTime
import ixlavik.ui.widgets.ValueWithDescription

@Composable
fun TargetingStats(fit: Fit) {
    val targeting = fit.targeting
    val targetingRange = targeting.targetingRange.value
    val maxTargets = targeting.maxLockedTargets
    val sensorStrength = targeting.sensors.strength.value
    val sensorType = targeting.sensors.type
    // A fraction; when it is above zero, the sensor stat's main value also shows it as a whole
    // percentage.
    val jamChance = jammedChance(fit)
    val scanResolution = targeting.scanResolution.value

    val sensorDampeningResonance = fit.electronicWarfare.sensorDampenerResistance.value
    val ecmResonance = fit.electronicWarfare.ecmResistance.value
    // A resonance of exactly 1.0 yields null, so listOfNotNull drops the row. The same object is
    // reused under both Targeting Range and Scan Resolution.
    val resistanceToDampeningTooltip = if (sensorDampeningResonance != 1.0) {
        ValueWithDescription(
            sensorDampeningResonance.resonanceAsResistancePercentageWithPrecisionAtMost(0),
            description = "resistance to sensor dampening",
        )
    } else {
        null
    }
    val resistanceToEcmTooltip = if (ecmResonance != 1.0) {
        ValueWithDescription(
            ecmResonance.resonanceAsResistancePercentageWithPrecisionAtMost(0),
            description = "resistance to ECM",
        )
    } else {
        null
    }

    // Typical times to lock frigates, cruisers, etc. using the current fit's scan resolution.
    val targetingTimesTooltipExamples = buildList {
        // Header row for the lock-time list; the example rows below follow the order of
        // TargetingTimeTooltipExamples.
        add(ValueWithDescription("Lock", "Times"))
        TargetingTimeTooltipExamples.forEach { (targetName, targetSigRadius, mwdFactor) ->
            add(
                ValueWithDescription(
                    lockTime(scanResolution, targetSigRadius).millisAsTimeSec(units = "s"),
                    description = "$targetName (${targetSigRadius.asSignatureRadius()})",
                )
            )
            // Only the Pod entry has a null factor, so it gets no MWD row; every other entry gets
            // two rows.
            if (mwdFactor != null) {
                // For example, Frigate: 40.0 × (8.0 × 0.75 = 6.0) gives a bloomed radius of 240.0,
                // which is then passed to lockTime.
                val mwdSigRadius = targetSigRadius * mwdFactor
                add(
                    ValueWithDescription(
                        lockTime(scanResolution, mwdSigRadius).millisAsTimeSec(units = "s"),
                        description = "$targetName with MWD (${mwdSigRadius.asSignatureRadius()})",
                    )
                )
            }
        }
    }

    // Scan Resolution's tooltip lists the dampening resistance row first, when present, followed
    // by the lock-time header and examples.
    StatsTable(
        columns = 3,
        stats = *arrayOf(
            Stat(
                label = "Targeting Range",
                value = targetingRange.asDistance(true),
                tooltipValues = listOfNotNull(
                    ValueWithDescription(targetingRange.asDistance(true, fractionDigits = Int.MAX_VALUE), description = "targeting range"),
                    ValueWithDescription(maxTargets.toString(), description = "max. locked targets"),
                    resistanceToDampeningTooltip,
                ),
            ),
            Stat(
                label = "${sensorType.shortDisplayName} Sensors",
                value = sensorStrength.asSensorStrength(true) + if (jamChance > 0) " (${jamChance.fractionAsPercentage(0)})" else "",
                tooltipValues = listOfNotNull(
                    ValueWithDescription(jamChance.fractionAsPercentageWithPrecisionAtMost(1), description = "chance of being jammed"),
                    resistanceToEcmTooltip,
                ),
            ),
            Stat(
                label = "Scan Resolution",
                value = scanResolution.asScanResolution(true),
                tooltipValues = listOfNotNull(resistanceToDampeningTooltip) + targetingTimesTooltipExamples,
            ),
        ),
    )
}

// Targets used for "typical" locking time tooltip
private val TargetingTimeTooltipExamples = listOf(
    Triple("Pod", 25.0, null),
    Triple("Interceptor", 35.0, 3.0 * 0.75),
    Triple("Frigate", 40.0, 8.0 * 0.75),
    Triple("Destroyer", 80.0, 8.0 * 0.75),
    Triple("Cruiser", 130.0, 8.0 * 0.75),
    Triple("Battlecruiser", 300.0, 8.0 * 0.75),
    Triple("Battleship", 400.0, 8.0 * 0.75),
)

// Chance of being jammed by the active ECM modules and drones of the active hostile remote effects.
private fun jammedChance(fit: Fit): Double {
    // Both hostile remote effects and their auxiliary ones count, but only while active. Each
    // effect's modules and drones are also filtered by their own active flag, so inactive ones add
    // nothing.
    val activeRemoteEffects = fit.remoteEffects.hostile.activeIncludingAuxiliary
    val ecmModules = activeRemoteEffects.flatMap { it.affectingModules.filter { m -> m.active } }
    val ecmDrones = activeRemoteEffects.flatMap { it.affectingDrones.filter { it.active } }
    // The ECM resonance is passed as the sensor-strength resonance, so ECM resistance feeds into
    // the jam chance alongside the fit's own sensor type and strength.
    return jamChance(
        sensorType = fit.targeting.sensors.type,
        targetSensorStrength = fit.targeting.sensors.strength.value,
        sensorStrengthResonance = fit.electronicWarfare.ecmResistance.value,
        ecmModules = ecmModules,
        ecmDrones = ecmDrones,
    )
}
