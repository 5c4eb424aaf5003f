/*
 * Renders a fit's statistics as a column of titled sections and reports how far down the top
 * resource section reaches, for use as a peek height. FitStats stores the column's placement
 * coordinates in state and passes them to setBottomAsPeekHeight, which measures the first section
 * against them and adds the navigation bar inset. A placeholder stands in until the fit arrives.
 */
package ixlavik.ui.fitstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import ixlavik.fits.FitHandle
import ixlavik.fitting.Fit
import ixlavik.ui.IxlavikTheme
import ixlavik.ui.widgets.NoContent

@Composable
fun FitStats(
    fitHandle: FitHandle,
    fit: Fit?,
    setPeekHeight: (Dp) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null fit shows a placeholder named after the handle and skips every section.
    if (fit == null) {
        NoContent("Loading ${fitHandle.name}", modifier)
        return
    }

    // Starts null, so no peek height is reported until the column has been placed and this state
    // is set.
    var containerCoords by remember { mutableStateOf<LayoutCoordinates?>(null) }

    Column(
        modifier.onPlaced { containerCoords = it },
        verticalArrangement = Arrangement.spacedBy(IxlavikTheme.spacing.xxlarge),
        horizontalAlignment = Alignment.Start
    ) {
        FitStatsSection(
            modifier = Modifier.setBottomAsPeekHeight(containerCoords, setPeekHeight)
        ) {
            FittingResourceStats(fit)
        }

        FitStatsSection("Defenses") {
            DefenseStats(fit, null)
        }

        val totalDps = fit.firepower.totalDps
        val totalReps = fit.remoteRepairs.total
        val isLogistics = fit.ship.type.isLogisticsInFitStats()

        // Firepower is hidden only for a logistics ship with zero DPS, and Remote Repairs only for
        // a non-logistics ship with zero repairs; a combat ship with 0 repairs shows Firepower
        // alone.
        if (!isLogistics || totalDps > 0) {
            FitStatsSection("Firepower") {
                FirepowerStats(fit)
            }
        }

        if (isLogistics || totalReps > 0) {
            FitStatsSection("Remote Repairs") {
                RemoteRepairStats(fit)
            }
        }

        FitStatsSection("Mobility") {
            MobilityStats(fit)
        }

        FitStatsSection("Targeting") {
            TargetingStats(fit)
        }

        FitStatsSection("Misc.") {
            MiscStats(fit)
        }
    }
}

/**
 * Reports the bottom of this element within the parent, plus the navigation bar height, as the peek height.
 */
@Composable
private fun Modifier.setBottomAsPeekHeight(
    parentLayoutCoordinates: LayoutCoordinates?,
    setPeekHeight: (Dp) -> Unit
): Modifier = run {
    val density = LocalDensity.current
    // The inset and the bounding box are both in pixels, so they are summed before one conversion
    // to dp.
    val navigationBarsHeight = with(density) { WindowInsets.navigationBars.getBottom(this) }

    // The keys rebuild the callback when the parent coordinates, callback, density or inset
    // change.
    onPlaced(
        remember(parentLayoutCoordinates, setPeekHeight, density, navigationBarsHeight) {
            { coords: LayoutCoordinates ->
                if (parentLayoutCoordinates != null) {
                    // With density 2, a 48 px inset and a section bottom at 300 px, this reports
                    // 174 dp.
                    parentLayoutCoordinates.localBoundingBoxOf(coords)?.let { rect ->
                        setPeekHeight(with(density) { (navigationBarsHeight + rect.bottom).toDp() })
                    }
                }
            }
        }
    )
}
