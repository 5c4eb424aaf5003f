package ixlavik.ui

import androidx.compose.runtime.Composable

import ixlavik.formats.EftExportOptions

/**
 * By default, copying writes EFT with every export option turned on.
 */
actual val defaultFitExportOptions: FitExportOptions = FitExportOptions.Eft(EftExportOptions.includeAll)

@Composable
actual fun FitExportOptionsDialog(
    onDismiss: () -> Unit,
    onConfirm: (FitExportOptions) -> Unit
) {
    TODO()
}
