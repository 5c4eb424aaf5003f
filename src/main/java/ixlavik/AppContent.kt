package ixlavik

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.ui.NavDisplay
import compose.widgets.ProvideLocalSnackbarHostState
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.dialogs.init
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixlavik.fits.FitHandle
import ixlavik.ui.FitEditorScreen
import ixlavik.ui.FitListScreen
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.ProvideBaseColors
import ixlavik.ui.colorScheme
import ixlavik.ui.widgets.ProvideStandardDialogs

/**
 * Entry point for the UI.
 */
@Composable
fun AppContent() {
    MaterialTheme(colorScheme = colorScheme()) {
        // Base colors from IxlavikTheme for the current system dark mode wrap the whole content
        ProvideBaseColors(IxlavikTheme, isSystemInDarkTheme()) {
            // Both panels are composed together; while initialization runs only the first is
            // visible, and when IxlavikContext.isInitialized turns true the initializing panel
            // fades out as the main content fades in.
            AnimatedVisibility(visible = !IxlavikContext.isInitialized, exit = fadeOut()) {
                InitializingAppContent()
            }
            AnimatedVisibility(visible = IxlavikContext.isInitialized, enter = fadeIn()) {
                InitializedAppContent()
            }
        }
    }

    // The cast assumes the composition is hosted directly by a ComponentActivity; any other
    // context throws here.
    val activity = LocalContext.current as ComponentActivity
    LaunchedEffect(activity) {
        FileKit.init(activity)
    }
}

@Composable
fun InitializingAppContent() {
    val context = LocalContext.current
    // Starts empty, so nothing shows until initialize reports its first status text.
    var status by remember { mutableStateOf("") }

    Surface(Modifier.fillMaxSize()) {
        Text(
            status,
            Modifier.fillMaxSize().safeContentPadding().wrapContentSize(),
            style = MaterialTheme.typography.titleLarge,
        )
    }

    // Keyed on Unit, so initialization starts once when this content enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(Unit) {
        IxlavikContext.initialize(context) {
            status = it
        }
    }
}

@Composable
fun InitializedAppContent() {
    // The back stack starts with the fit list and is remembered, so it survives recomposition but
    // is rebuilt if this composable leaves the composition.
    val backStack = remember { mutableStateListOf<Screen>(Screen.FitList) }

    // Each call pushes a new editor entry, so opening the same fit twice stacks two entries.
    fun showFit(fitHandle: FitHandle) {
        backStack.add(Screen.FitEditor(fitHandle))
    }

    ProvideStandardDialogs {
        ProvideLocalSnackbarHostState {
            NavDisplay(
                backStack = backStack,
                onBack = { backStack.removeLastOrNull() },
                entryProvider = { screen ->
                    when (screen) {
                        is Screen.FitList -> NavEntry(screen) {
                            FitListScreen(::showFit)
                        }

                        is Screen.FitEditor -> NavEntry(screen) {
                            FitEditorScreen(screen.fitHandle)
                        }
                    }
                }
            )
        }
    }

    // Called from the initialized content only, so price updates never start before
    // IxlavikContext is initialized.
    LaunchOnStartupIoProcesses()
}

@Composable
private fun LaunchOnStartupIoProcesses() {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        // Keep item prices updated on the IO dispatcher while the lifecycle is at least STARTED
        launch {
            // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and cancels
            // it when it drops below, so price updates pause while the app is in the background
            // and resume after.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                withContext(Dispatchers.IO) {
                    IxlavikContext.keepEveItemPricesUpdated(this)
                }
            }
        }
    }
}
