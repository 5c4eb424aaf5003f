/*
 * Darkens or lightens Compose colors by moving through HSL while keeping hue, saturation and
 * alpha. adjustLightness unpacks the ARGB int, rgbToHsl fills a three-slot array with hue in
 * degrees and saturation and lightness in 0..1, the adjuster rewrites only the lightness, and
 * hslToRgb packs the RGB back before alpha is reattached. darker scales lightness toward zero, and
 * lighter shrinks its distance to one.
 */
package ixlavik.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.math.abs

private fun adjustLightness(
    color: Color,
    adjuster: (lightness: Float) -> Float
): Color {
    val argb = color.toArgb()
    // ushr keeps alpha in 0..255; a signed shift would sign-extend opaque colors to negative
    // values.
    val alpha = argb.ushr(24)

    val hsl = FloatArray(3)
    rgbToHsl(argb, hsl)

    // Clamping keeps the value valid for hslToRgb even if the adjuster overshoots.
    hsl[2] = adjuster(hsl[2]).coerceIn(0f, 1f)

    val rgb = hslToRgb(hsl)
    // hslToRgb yields only the low 24 bits, so alpha must be ORed back in.
    return Color(rgb or alpha.shl(24))
}

/**
 * Alpha bits are ignored, and hsl needs at least three slots. Example: 0xFF0000 gives max 1, min
 * 0, chroma 1, l 0.5, s 1/(2-1) = 1 and h 0.
 */
fun rgbToHsl(rgb: Int, hsl: FloatArray) {
    // Scale 0..255 to 0..1
    val rNorm = ((rgb shr 16) and 255) / 255.0f
    val gNorm = ((rgb shr 8) and 255) / 255.0f
    val bNorm = (rgb and 255) / 255.0f

    val max = maxOf(rNorm, gNorm, bNorm)
    val min = minOf(rNorm, gNorm, bNorm)
    val chroma = max - min

    var h = 0.0f
    var s = 0.0f
    val l = (max + min) / 2.0f

    // Grays have zero chroma, so hue and saturation stay 0.
    if (chroma != 0.0f) {
        // Saturation
        s = chroma / (if (l < 0.5f) max + min else 2.0f - max - min)

        // Hue
        when (max) {
            // Kotlin % keeps the sign, so this can be negative; the check below wraps it into 0..360.
            rNorm -> h = ((gNorm - bNorm) / chroma) % 6.0f
            gNorm -> h = (bNorm - rNorm) / chroma + 2.0f
            bNorm -> h = (rNorm - gNorm) / chroma + 4.0f
        }
        h *= 60.0f
        if (h < 0.0f) h += 360.0f
    }

    hsl[0] = h
    hsl[1] = s
    hsl[2] = l
}

fun hslToRgb(hsl: FloatArray): Int {
    val h = hsl[0]
    val s = hsl[1]
    val l = hsl[2]

    val chroma = (1.0f - abs(2.0f * l - 1.0f)) * s
    val prevX = chroma * (1.0f - abs((h / 60.0f) % 2.0f - 1.0f))
    val m = l - chroma / 2.0f

    val resultingR: Float
    val resultingG: Float
    val resultingB: Float

    if (h < 60.0f) {
        resultingR = chroma; resultingG = prevX; resultingB = 0.0f
    } else if (h < 120.0f) {
        resultingR = prevX; resultingG = chroma; resultingB = 0.0f
    } else if (h < 180.0f) {
        resultingR = 0.0f; resultingG = chroma; resultingB = prevX
    } else if (h < 240.0f) {
        resultingR = 0.0f; resultingG = prevX; resultingB = chroma
    } else if (h < 300.0f) {
        resultingR = prevX; resultingG = 0.0f; resultingB = chroma
    } else {
        resultingR = chroma; resultingG = 0.0f; resultingB = prevX
    }

    // toInt truncates rather than rounds, so a round trip can drop a channel by one step.
    return ((resultingR + m) * 255).toInt() shl 16 or
            (((resultingG + m) * 255).toInt() shl 8) or
            ((resultingB + m) * 255).toInt()
}

/**
 * Default 0.1 multiplies lightness by 0.9, so 0.5 becomes 0.45; a factor of 1 or more gives black.
 */
fun Color.darker(factor: Float = 0.1f): Color = adjustLightness(this) { (1 - factor).coerceAtLeast(0f) * it }

/**
 * Default 0.1 gives 1 - 0.5 * 0.9 = 0.55 for lightness 0.5; a factor of 1 or more gives white.
 */
fun Color.lighter(factor: Float = 0.1f): Color = adjustLightness(this) { 1f - (1f - it) * (1f - factor).coerceAtLeast(0f) }
