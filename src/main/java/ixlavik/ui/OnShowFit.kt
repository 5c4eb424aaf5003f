package ixlavik.ui

import ixlavik.fits.FitHandle

/**
 * Opens the given fit (in the fit editor).
 */
typealias OnShowFit = (FitHandle) -> Unit
