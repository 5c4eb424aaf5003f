package ixlavik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import ixlavik.ui.ProvideBaseColors
import ixlavik.ui.IxlavikTheme

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "TopLevelPropertyNaming")
internal object ComposableSingletonsAppContentKt {
    internal val lambda__1777236336: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        InitializingAppContent()
    }

    internal val lambda__712296569: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        InitializedAppContent()
    }

    /**
     * Both panels are composed together; while initialization runs only the first is visible, and
     * when IxlavikContext.isInitialized turns true the initializing panel fades out as the
     * main content fades in.
     */
    internal val lambda__653049928: @Composable () -> Unit = @Composable {
        AnimatedVisibility(
            visible = !IxlavikContext.isInitialized,
            exit = fadeOut(),
            content = lambda__1777236336,
        )
        AnimatedVisibility(
            visible = IxlavikContext.isInitialized,
            enter = fadeIn(),
            content = lambda__712296569,
        )
    }

    internal val lambda__877948600: @Composable () -> Unit = @Composable {
        val context = LocalContext.current
        // Starts empty, so nothing shows until initialize reports its first status text.
        var status by remember {
            mutableStateOf("")
        }

        Text(
            status,
            Modifier.fillMaxSize().safeContentPadding().wrapContentSize(),
            style = MaterialTheme.typography.titleLarge,
        )

        // Keyed on Unit, so initialization starts once when this content enters composition and is
        // not restarted on recomposition.
        LaunchedEffect(Unit) {
            IxlavikContext.initialize(context) {
                status = it
            }
        }
    }

    /**
     * Picks base colors from IxlavikTheme for the current system dark mode and wraps the
     * whole app content in them.
     */
    internal val lambda__1493136690: @Composable () -> Unit = @Composable {
        ProvideBaseColors(
            IxlavikTheme,
            isSystemInDarkTheme(),
            lambda__653049928,
        )
    }
}
