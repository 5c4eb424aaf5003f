/*
 * Android versions of decimal formatting and key display labels.
 */
package compose.utils

import android.view.KeyCharacterMap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.nativeKeyCode
import java.util.Locale

/**
 * Loaded once on first use and then reused by displayString.
 */
private val virtualKcm: KeyCharacterMap by lazy {
    KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD)
}

/**
 * A non-null count formats with that many decimals under Locale.ROOT, so 2 turns 3.14159 into
 * 3.14. Null falls back to toString.
 */
fun Double.formatDecimal(decimalPlaces: Int?) =
    decimalPlaces?.let { String.format(Locale.ROOT, "%.${decimalPlaces}f", this) }
        ?: toString()

fun Key.displayString() = virtualKcm.getDisplayLabel(nativeKeyCode).toString()
