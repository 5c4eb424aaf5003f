/*
 * Builds one light and one dark Material 3 color scheme from the Material3Colors values, and picks
 * between them by the system theme. Both schemes are built once, when the file's private top-level
 * values are first initialized. colorScheme() only hands back one of those two instances, so
 * callers get the same object each time for a given theme. Because it reads the system theme, it
 * has to be called during composition.
 */
package ixlavik.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Each role takes the Material3Colors value with the Light suffix. Any ColorScheme role not named
 * here, such as surfaceTint, keeps the default that lightColorScheme supplies.
 */
private val lightScheme: ColorScheme = lightColorScheme(
    primary = Material3Colors.primaryLight,
    onPrimary = Material3Colors.onPrimaryLight,
    primaryContainer = Material3Colors.primaryContainerLight,
    onPrimaryContainer = Material3Colors.onPrimaryContainerLight,
    inversePrimary = Material3Colors.inversePrimaryLight,
    secondary = Material3Colors.secondaryLight,
    onSecondary = Material3Colors.onSecondaryLight,
    secondaryContainer = Material3Colors.secondaryContainerLight,
    onSecondaryContainer = Material3Colors.onSecondaryContainerLight,
    tertiary = Material3Colors.tertiaryLight,
    onTertiary = Material3Colors.onTertiaryLight,
    tertiaryContainer = Material3Colors.tertiaryContainerLight,
    onTertiaryContainer = Material3Colors.onTertiaryContainerLight,
    background = Material3Colors.backgroundLight,
    onBackground = Material3Colors.onBackgroundLight,
    surface = Material3Colors.surfaceLight,
    onSurface = Material3Colors.onSurfaceLight,
    surfaceVariant = Material3Colors.surfaceVariantLight,
    onSurfaceVariant = Material3Colors.onSurfaceVariantLight,
    surfaceDim = Material3Colors.surfaceDimLight,
    inverseSurface = Material3Colors.inverseSurfaceLight,
    inverseOnSurface = Material3Colors.inverseOnSurfaceLight,
    error = Material3Colors.errorLight,
    onError = Material3Colors.onErrorLight,
    errorContainer = Material3Colors.errorContainerLight,
    onErrorContainer = Material3Colors.onErrorContainerLight,
    outline = Material3Colors.outlineLight,
    outlineVariant = Material3Colors.outlineVariantLight,
    scrim = Material3Colors.scrimLight,
    surfaceBright = Material3Colors.surfaceBrightLight,
    surfaceContainerLowest = Material3Colors.surfaceContainerLowestLight,
    surfaceContainerLow = Material3Colors.surfaceContainerLowLight,
    surfaceContainer = Material3Colors.surfaceContainerLight,
    surfaceContainerHigh = Material3Colors.surfaceContainerHighLight,
    surfaceContainerHighest = Material3Colors.surfaceContainerHighestLight,
)

/**
 * Names the same roles as lightScheme, in the same order, but takes the Dark values. Switching
 * theme therefore changes colors without changing which roles are overridden.
 */
private val darkScheme: ColorScheme = darkColorScheme(
    primary = Material3Colors.primaryDark,
    onPrimary = Material3Colors.onPrimaryDark,
    primaryContainer = Material3Colors.primaryContainerDark,
    onPrimaryContainer = Material3Colors.onPrimaryContainerDark,
    inversePrimary = Material3Colors.inversePrimaryDark,
    secondary = Material3Colors.secondaryDark,
    onSecondary = Material3Colors.onSecondaryDark,
    secondaryContainer = Material3Colors.secondaryContainerDark,
    onSecondaryContainer = Material3Colors.onSecondaryContainerDark,
    tertiary = Material3Colors.tertiaryDark,
    onTertiary = Material3Colors.onTertiaryDark,
    tertiaryContainer = Material3Colors.tertiaryContainerDark,
    onTertiaryContainer = Material3Colors.onTertiaryContainerDark,
    background = Material3Colors.backgroundDark,
    onBackground = Material3Colors.onBackgroundDark,
    surface = Material3Colors.surfaceDark,
    onSurface = Material3Colors.onSurfaceDark,
    surfaceVariant = Material3Colors.surfaceVariantDark,
    onSurfaceVariant = Material3Colors.onSurfaceVariantDark,
    surfaceDim = Material3Colors.surfaceDimDark,
    inverseSurface = Material3Colors.inverseSurfaceDark,
    inverseOnSurface = Material3Colors.inverseOnSurfaceDark,
    error = Material3Colors.errorDark,
    onError = Material3Colors.onErrorDark,
    errorContainer = Material3Colors.errorContainerDark,
    onErrorContainer = Material3Colors.onErrorContainerDark,
    outline = Material3Colors.outlineDark,
    outlineVariant = Material3Colors.outlineVariantDark,
    scrim = Material3Colors.scrimDark,
    surfaceBright = Material3Colors.surfaceBrightDark,
    surfaceContainerLowest = Material3Colors.surfaceContainerLowestDark,
    surfaceContainerLow = Material3Colors.surfaceContainerLowDark,
    surfaceContainer = Material3Colors.surfaceContainerDark,
    surfaceContainerHigh = Material3Colors.surfaceContainerHighDark,
    surfaceContainerHighest = Material3Colors.surfaceContainerHighestDark,
)

/**
 * Returns one of the two prebuilt schemes and allocates nothing per call. A caller that recomposes
 * after the system setting flips gets the other instance.
 */
@Composable
fun colorScheme(): ColorScheme {
    // isSystemInDarkTheme is itself composable, which is why this function carries @Composable and
    // cannot be called from ordinary code.
    return if (isSystemInDarkTheme()) {
        // For example, a device in dark mode gets darkScheme, so its background is
        // Material3Colors.backgroundDark.
        darkScheme
    } else {
        // Any other case, including a system with no dark setting turned on, falls back to the
        // light scheme.
        lightScheme
    }
}
