/*
 * Gathers the app's fixed design values into one singleton: spacing, sizes, text styles, corner
 * shapes and colors. Text styles and colors are read from the Material theme or the current text
 * style at composition time. Base colors are chosen once per subtree: ProvideBaseColors picks the
 * dark or light set and puts it in a composition local, and base reads it back. Where no provider
 * wraps the caller, base falls back to the light set, so dark screens must sit inside
 * ProvideBaseColors to get dark colors.
 */
package ixlavik.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object IxlavikTheme {
    val spacing = Spacing()
    val sizes = Sizes()
    val colors = Colors()
    val textStyles = TextStyles()
    val shapes = Shapes()

    class Spacing {
        val xxxsmall = 2.dp
        val xxsmall = 4.dp
        val xsmall = 6.dp
        val small = 8.dp
        val medium = 10.dp
        val large = 12.dp
        val largeish = 14.dp
        val larger = 16.dp
        val xlarge = 20.dp
        val xxlarge = 24.dp
        val xxxlarge = 32.dp

        // The edge margins are aliases of scale entries, so changing larger or large moves them
        // too.
        val horizontalEdgeMargin = larger
        val verticalEdgeMargin = large
    }

    class Sizes {
        val eveTypeIconSmall = 32.dp
        val eveTypeIconMedium = 44.dp
        val eveTypeIconLarge = 56.dp
        val moduleOrDroneStateIconSize = 20.dp
        val fitStatsCaptionColumnWidth = 50.dp
        val fitStatsPercentageViewWidth = 64.dp
    }

    class TextStyles {
        val default = TextStyle.Default

        /**
         * These composable getters are evaluated at each read, so they follow whatever
         * MaterialTheme or LocalTextStyle is in scope at the call site rather than being fixed
         * when the object is created.
         */
        val mediumHeading
            @Composable get() = MaterialTheme.typography.titleMedium

        val caption
            @Composable get() = MaterialTheme.typography.labelSmall

        val percentageView
            /**
             * Starts from TextStyle.Default rather than LocalTextStyle, so the surrounding font
             * settings do not carry into it; only the size, weight and shadow set here differ from
             * the defaults.
             */
            @Composable get() = default.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
                shadow = percentageViewShadow()
            )

        val footnote
            @Composable get() = MaterialTheme.typography.labelSmall

        val fitEditorSectionTitleExtraInfo
            @Composable get() = LocalTextStyle.current.copy(fontWeight = FontWeight.ExtraLight)

        val fitEditorSecondarySlot
            @Composable get() = LocalTextStyle.current.let {
                // Scales the inherited size, so a 14 sp local style gives about 12.88 sp.
                it.copy(fontSize = it.fontSize * 0.92, fontWeight = FontWeight.Light)
            }

        val sideEffectWidget
            @Composable get() = LocalTextStyle.current.let {
                // A 15 sp local style gives 12 sp.
                it.copy(fontSize = it.fontSize * 0.8)
            }
    }

    class Shapes {
        val smallCorners = RoundedCornerShape(2.dp)
        val mediumCorners = RoundedCornerShape(4.dp)
        val largeCorners = RoundedCornerShape(6.dp)
    }

    class BaseColors(
        val isLight: Boolean,
        val background: Color,
        val content: Color,
        val errorBackground: Color,
        val errorContent: Color,
        val warningContent: Color,
        val successContent: Color
    )

    class Colors {
        /**
         * The light and dark sets differ only in isLight and the warning color. The surface,
         * content and error roles come from whichever MaterialTheme.colorScheme is current, so
         * they follow the enclosing theme rather than this choice.
         */
        @Composable
        fun lightBase() = MaterialTheme.colorScheme.let { materialColors ->
            BaseColors(true,
                materialColors.surface,
                materialColors.onSurface,
                materialColors.errorContainer,
                materialColors.error,
                Color(187, 176, 80),
            Color(0, 160, 40),
            )
        }

        @Composable
        fun darkBase() = MaterialTheme.colorScheme.let { materialColors ->
            BaseColors(false,
                materialColors.surface,
                materialColors.onSurface,
                materialColors.errorContainer,
                materialColors.error,
                Color(180, 150, 10),
            Color(0, 160, 40),
            )
       }
    }
}

/**
 * A soft halo in the surface color behind the percentage text, so it stays readable over the
 * colored bar.
 */
@Composable
fun percentageViewShadow() = Shadow(color = MaterialTheme.colorScheme.surface, blurRadius = 3f)

/**
 * The base colors provided by [ProvideBaseColors]; null outside of it.
 */
private val LocalBaseColors = staticCompositionLocalOf<IxlavikTheme.BaseColors?> { null }

/**
 * Provides the dark or light base colors of [theme] to [content].
 */
@Composable
fun ProvideBaseColors(theme: IxlavikTheme, isDarkTheme: Boolean, content: @Composable () -> Unit) {
    val baseColors = if (isDarkTheme) theme.colors.darkBase() else theme.colors.lightBase()
    // Because LocalBaseColors is a static composition local, a change in the chosen set recomposes
    // all of content rather than only the places that read it.
    CompositionLocalProvider(LocalBaseColors provides baseColors, content = content)
}

/**
 * The provided base colors; the light ones of [colors] where none are provided.
 */
@Composable
fun base(colors: IxlavikTheme.Colors): IxlavikTheme.BaseColors = LocalBaseColors.current ?: colors.lightBase()
