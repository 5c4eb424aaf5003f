/*
 * Shows a fit editing screen: the engine fit for a handle is obtained once with an error callback
 * that opens an error dialog and prints the stack trace, then handed to both the editor in the
 * scaffold body and the stats panel in a bottom sheet. The sheet's peek height is built from two
 * state values written back during composition and layout, the drag handle's measured pixel height
 * and a Dp height reported by the stats panel, so a change to either recomposes the scaffold with
 * a new peek height.
 */
package ixlavik.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import compose.widgets.LocalSnackbarHostState

import ixlavik.IxlavikContext
import ixlavik.fits.FitHandle
import ixlavik.fitting.Fit
import ixlavik.ui.fiteditor.FitEditor
import ixlavik.ui.fitstats.FitStats
import ixlavik.ui.widgets.LocalStandardDialogs

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FitEditorScreen(fitHandle: FitHandle) {
    val dialogs = LocalStandardDialogs.current
    val fits = IxlavikContext.fits

    // Keyed on dialogs and fitHandle so the same callback instance reaches rememberEngineFitOf
    // across recompositions, and a new one is built only when the dialog host or the handle
    // changes.
    val onError = remember(dialogs, fitHandle) {
        { e: Throwable ->
            dialogs.showErrorDialog("Error loading fit ${fitHandle.name}:\n${e.message}")
            e.printStackTrace()
        }
    }

    val fit = fits.rememberEngineFitOf(fitHandle, onError)

    Surface(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current

        // Both heights start at zero, so the sheet first peeks at nothing until the stats panel
        // reports its height and the drag handle is placed; each write then triggers
        // recomposition.
        var fitStatsPeekHeight by remember { mutableStateOf(0.dp) }
        // Held in pixels as measured by onPlaced and converted to Dp only where the peek height is
        // computed.
        var dragHandleHeight by remember { mutableFloatStateOf(0f) }

        val content: @Composable ColumnScope.() -> Unit = {
            val onHeight = remember { { height: Dp -> fitStatsPeekHeight = height } }

            FitStats(
                fitHandle = fitHandle,
                fit = fit,
                setPeekHeight = onHeight,
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .verticalScroll(rememberScrollState())
            )
        }

        // With density 3, a 66 px handle becomes 22.dp; plus a reported 120.dp, the peek height is
        // 142.dp.
        BottomSheetScaffold(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            scaffoldState = rememberBottomSheetScaffoldState(
                snackbarHostState = LocalSnackbarHostState.current.material3State
            ),
            sheetContainerColor = MaterialTheme.colorScheme.surface,
            sheetTonalElevation = 4.dp,
            containerColor = Color.Transparent,
            // The peek height covers the drag handle plus the part of the stats the sheet reports
            sheetPeekHeight = with(density) { dragHandleHeight.toDp() } + fitStatsPeekHeight,
            sheetContent = content,
            sheetDragHandle = {
                val onPlaced =
                    remember { { coords: LayoutCoordinates -> dragHandleHeight = coords.size.height.toFloat() } }
                BottomSheetDefaults.DragHandle(modifier = Modifier.onPlaced(onPlaced))
            },
        ) { innerPadding ->
            FitEditor(
                fitHandle = fitHandle,
                fit = fit,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
            )
        }
    }
}
