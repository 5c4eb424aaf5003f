package eve.data

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Plain decimal text ('.' separator, no grouping) with at most the given number of fraction digits
 * and no trailing zeros.
 */
private fun Double.toDecimalWithPrecisionAtMost(fractionDigits: Int): String {
    // NaN and infinities skip BigDecimal, which throws on them, and print as Double.toString does.
    if (!isFinite())
        return toString()
    // Rounds the exact binary value of the double. The scale is capped at 15. toPlainString is
    // needed because stripTrailingZeros turns 100 into 1E+2.
    return BigDecimal(this).setScale(fractionDigits.coerceAtMost(15), RoundingMode.HALF_UP)
        .stripTrailingZeros().toPlainString().let { if (it == "-0") "0" else it }
}

private fun String.withUnits(withUnits: Boolean, units: String) = if (withUnits) "$this $units" else this

/**
 * 0.125 with 1 decimal is "12.5%".
 */
public fun Double.fractionAsPercentage(decimals: Int): String {
    // Locale.ROOT keeps '.' as the separator whatever the device locale.
    return "%.${decimals}f%%".format(java.util.Locale.ROOT, this * 100)
}

/**
 * 0.125 with precision 2 is "12.5%"; 0.1 is "10%".
 */
public fun Double.fractionAsPercentageWithPrecisionAtMost(precision: Int): String {
    return (this * 100).toDecimalWithPrecisionAtMost(precision) + "%"
}

/**
 * A resonance of 0.75 is a 25% resistance.
 */
public fun Double.resonanceAsResistancePercentageWithPrecisionAtMost(precision: Int): String {
    return (1 - this).fractionAsPercentageWithPrecisionAtMost(precision)
}

/**
 * Plain decimal text ('.' separator, no grouping, no exponent) that toDouble() reads back.
 */
public fun Double.toDecimalWithSignificantDigitsAtMost(digits: Int): String {
    // Zero and non-finite values skip the rounding. Example: 1234.5678 with 3 digits rounds to
    // 1.23E+3 and prints "1230".
    if (this == 0.0 || !isFinite())
        return toDecimalWithPrecisionAtMost(0)
    return BigDecimal(this).round(MathContext(digits, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString()
}

/**
 * ISK with thousands, millions and billions shortened: 1234567.0 is "1.23M" ("1.23M ISK").
 */
public fun asIsk(value: Double, withUnits: Boolean): String {
    // The thresholds use the absolute value, so negatives shorten too: -2500.0 is "-2.5K".
    val abs = Math.abs(value)
    val text = when {
        abs >= 1e9 -> (value / 1e9).toDecimalWithPrecisionAtMost(2) + "B"
        abs >= 1e6 -> (value / 1e6).toDecimalWithPrecisionAtMost(2) + "M"
        abs >= 1e3 -> (value / 1e3).toDecimalWithPrecisionAtMost(2) + "K"
        else -> value.toDecimalWithPrecisionAtMost(2)
    }
    return text.withUnits(withUnits, "ISK")
}

public fun Double.asDps(withUnits: Boolean): String = toDecimalWithPrecisionAtMost(1).withUnits(withUnits, "dps")

public fun Double.asDamage(withUnits: Boolean): String = toDecimalWithPrecisionAtMost(1).withUnits(withUnits, "HP")

public fun Double.asCpu(withUnits: Boolean): String = toDecimalWithPrecisionAtMost(2).withUnits(withUnits, "tf")

public fun Double.asPower(withUnits: Boolean): String = toDecimalWithPrecisionAtMost(2).withUnits(withUnits, "MW")

/**
 * Meters below 1000, else kilometers with at most the given fraction digits.
 */
public fun Double.asDistance(withUnits: Boolean, fractionDigits: Int = 1): String {
    // 999.0 is "999 m", and 1500.0 is "1.5 km" with the default single fraction digit.
    return if (Math.abs(this) < 1000)
        toDecimalWithPrecisionAtMost(0).withUnits(withUnits, "m")
    else
        (this / 1000).toDecimalWithPrecisionAtMost(fractionDigits).withUnits(withUnits, "km")
}

public fun Double.asSensorStrength(withUnits: Boolean): String = toDecimalWithPrecisionAtMost(1).withUnits(withUnits, "points")

public fun Double.asScanResolution(withUnits: Boolean): String = toDecimalWithPrecisionAtMost(0).withUnits(withUnits, "mm")

public fun Double.asSignatureRadius(withUnits: Boolean = true): String = toDecimalWithPrecisionAtMost(0).withUnits(withUnits, "m")

/**
 * Milliseconds as seconds with at most 2 fraction digits: 2345.0 is "2.35s".
 */
public fun Double.millisAsTimeSec(units: String = "s"): String = (this / 1000).toDecimalWithPrecisionAtMost(2) + units
