package ixlavik.ui

import ixlavik.fits.FitHandle

/**
 * Deletes the given fit.
 */
typealias OnDeleteFit = (FitHandle) -> Unit
