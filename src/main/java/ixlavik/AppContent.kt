package ixlavik

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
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
import ixlavik.ui.colorScheme
import ixlavik.ui.widgets.ProvideStandardDialogs

/**
 * Entry point for the UI.
 */
@Composable
fun AppContent() {
    MaterialTheme(colorScheme = colorScheme()) {
        // The UI is chosen from the current value of Context.Get; while it is null only a blank
        // surface is shown.
        Context.Get.let {
            when (it) {
                null -> InitializingAppContent()
                else -> InitializedAppContent()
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
    Surface(Modifier.fillMaxSize()) {}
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

    // Called from the initialized content only, so price updates never start before Context.Get is
    // set.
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
