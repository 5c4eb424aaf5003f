/*
 * Wraps export settings per format; Eft carries its EftExportOptions.
 */
package ixlavik.ui

import ixlavik.formats.EftExportOptions

sealed class FitExportOptions {
    class Eft(val eftOptions: EftExportOptions) : FitExportOptions()
}
