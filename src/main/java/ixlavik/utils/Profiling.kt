/*
 * Times a block on the monotonic clock, prints the elapsed duration and returns the block's
 * result.
 */
package ixlavik.utils

import kotlin.time.DurationUnit
import kotlin.time.TimeSource

fun <T> timeAction(actionName: String, unit: DurationUnit = DurationUnit.MILLISECONDS, decimals: Int = 0, block: () -> T): T {
    val timeSource = TimeSource.Monotonic
    val mark = timeSource.markNow()

    // An exception from block propagates before anything is printed.
    val result = block()

    val elapsedTime = mark.elapsedNow()
    val formattedActionElapsedTime = elapsedTime.toString(unit, decimals)
    val message = "$actionName took $formattedActionElapsedTime"
    println(message)

    return result
}
