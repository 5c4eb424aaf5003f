/*
 * Binds one fit handle to onShowFit as a no-argument callback.
 */
package ixlavik.ui

import ixlavik.fits.FitHandle

internal class ShowFitAction(
    private val onShowFit: OnShowFit,
    private val fitHandle: FitHandle,
) : () -> Unit {
    override fun invoke() = onShowFit(fitHandle)
}
