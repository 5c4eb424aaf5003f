package ixlavik.fitting

import eve.data.SensorType
import eve.data.types.ChargeType
import eve.data.types.DroneType
import eve.data.types.ModuleType
import ixlavik.fitting.items.DroneGroup
import ixlavik.fitting.items.Module
import ixlavik.fitting.items.ModuleOrDrone
import kotlin.math.asinh
import kotlin.math.exp
import kotlin.math.pow

/**
 * The share of its full strength that the penalized modifier at [index] (0 for the strongest)
 * keeps: 1, 0.87, 0.57, 0.28...
 */
internal fun stackingPenaltyFactor(index: Int): Double = exp(-(index / 2.67).pow(2))

/**
 * The highest rate at which a capacitor or shield of [capacity] recharges, per second; it peaks
 * at a quarter of the capacity.
 */
internal fun maxRechargeRate(capacity: Double, rechargeTimeMs: Double): Double =
    2.5 * capacity / (rechargeTimeMs / 1000)

/**
 * The chance that at least one of the ECM modules and drones jams a ship with the given sensors,
 * each drone of a group counting as one jammer.
 */
fun jamChance(
    sensorType: SensorType,
    targetSensorStrength: Double,
    sensorStrengthResonance: Double,
    ecmModules: List<Module>,
    ecmDrones: List<DroneGroup>,
): Double {
    fun ModuleOrDrone<*>.missChance(): Double {
        // A jammer with no strength against this sensor type never jams, so its miss chance is 1.
        val strength = propertyOrNull(fit.engine.eveData.attributes.ecmStrength[sensorType])?.doubleValue ?: 0.0
        // Strength at or above the target's sensor strength is capped at a certain jam, so the
        // miss chance never drops below 0. For example, strength 3, resonance 1 and target
        // strength 12 give a miss chance of 0.75.
        return 1 - (strength * sensorStrengthResonance / targetSensorStrength).coerceAtMost(1.0)
    }
    // The jammers count as independent, so the chance that all of them miss is the product. For
    // example, a group of 3 drones that each miss with 0.75 gives 0.75^3 ≈ 0.42.
    val missChance = ecmModules.fold(1.0) { chance, module -> chance * module.missChance() } *
        ecmDrones.fold(1.0) { chance, drones -> chance * drones.missChance().pow(drones.size) }
    return 1 - missChance
}

/**
 * The time to lock a target, in milliseconds.
 */
fun lockTime(scanResolution: Double, targetSignatureRadius: Double): Double =
    40_000_000 / (scanResolution * asinh(targetSignatureRadius).pow(2))

/**
 * How many charges of the type fill the module; null when the module has no capacity or the
 * charge no volume.
 */
fun maxLoadedChargeAmount(moduleType: ModuleType, chargeType: ChargeType): Int? {
    val capacity = moduleType.capacity
    // A volume of zero or less would divide to infinity or to a negative count.
    if ((capacity == null) || (chargeType.volume <= 0.0)) return null
    // The small epsilon keeps a whole quotient that floating-point rounding put just below it from
    // losing one charge. For example, 0.3 / 0.1 is 2.9999999999999996, which gives 3 rather than
    // 2.
    return (capacity / chargeType.volume + 1e-9).toInt()
}

/**
 * Whether a drone of the type fits in the drone bay and bandwidth of a fit that can launch drones.
 */
fun canDroneTypeBeFitted(droneType: DroneType, fitBandwidth: Double, fitCapacity: Int, maxActiveDrones: Int): Boolean =
    (maxActiveDrones > 0) && (droneType.volume <= fitCapacity) && (droneType.bandwidthUsed <= fitBandwidth)
