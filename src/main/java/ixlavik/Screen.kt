/*
 * Declares the app's screens: the fit list, or an editor for one fit.
 */
package ixlavik

import ixlavik.fits.FitHandle

internal sealed interface Screen {
    data object FitList : Screen
    data class FitEditor(val fitHandle: FitHandle) : Screen
}
