/*
 * Holds a short and a long missile range with their probabilities and their weighted average.
 */
package ixlavik.fitting

import androidx.compose.runtime.Immutable

@Immutable
class MissileRange(
    val shortRange: Double, val shortProbability: Double,
    val longRange: Double, val longProbability: Double
) {
    /**
     * For example, 0.6 × 40 + 0.4 × 50 = 44.
     */
    val averageRange get() = shortProbability * shortRange + longProbability * longRange
}
