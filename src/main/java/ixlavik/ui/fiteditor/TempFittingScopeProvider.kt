package ixlavik.ui.fiteditor

import ixlavik.fits.TempFittingScope
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import kotlinx.coroutines.runBlocking

/**
 * Gives a temporary copy of [fit] to try changes on, without touching [fit].
 */
class TempFittingScopeProvider(val fit: Fit, val tempFittingScope: TempFittingScope) {
    private var isTempFitCurrent = false

    /**
     * Notes that [fit] may have changed, so the copy is made anew before its next use.
     */
    fun update() {
        isTempFitCurrent = false
    }

    /**
     * Makes the change [block] to a copy of [fit] and returns what [read] reads from the
     * recomputed copy.
     */
    fun <T> withChangedCopy(block: FittingEngine.ModificationScope.(Fit) -> Unit, read: (Fit) -> T): T = runBlocking {
        // The same copy is reused across calls, so it may still hold the previous change.
        val tempFit = tempFittingScope.tempFit
        tempFittingScope.modify {
            // The fit is copied again only when the copy is stale.
            if (!isTempFitCurrent) with(tempFittingScope) { copyFit(fit, tempFit) }
            block(tempFit)
        }
        // After any change the copy no longer matches [fit], so the next call recopies it.
        isTempFitCurrent = false
        read(tempFit)
    }
}
