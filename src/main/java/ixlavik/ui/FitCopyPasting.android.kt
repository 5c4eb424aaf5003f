/*
 * Provides the export options copy uses when none are given, and a dialog for choosing them by
 * hand. The dialog keeps one remembered on/off state per section and passes them on as EFT options
 * when the user confirms. Cancelling or dismissing sends nothing.
 */
package ixlavik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ixlavik.formats.EftExportOptions
import ixlavik.ui.widgets.SwitchWithText

/**
 * FitCopier.copy falls back to this when called without options.
 */
val defaultFitExportOptions: FitExportOptions = FitExportOptions.Eft(EftExportOptions.IncludeAll)

/**
 * Lets the user pick what the EFT text includes; confirming passes the choice on and closes the
 * dialog.
 */
@Composable
fun FitExportOptionsDialog(
    onDismiss: () -> Unit,
    onConfirm: (FitExportOptions) -> Unit
) {
    // All five switches start on and are remembered only while the dialog stays in composition, so
    // reopening it resets every choice.
    val charges = remember { mutableStateOf(true) }
    val implants = remember { mutableStateOf(true) }
    val boosters = remember { mutableStateOf(true) }
    val cargo = remember { mutableStateOf(true) }
    val mutations = remember { mutableStateOf(true) }
    // The confirm button passes the switches to EftExportOptions by position (charges, implants,
    // boosters, cargo, mutations), so that order must match the constructor. It then calls
    // onDismiss so the caller can hide the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Copy with Options") },
        text = {
            Column {
                SwitchWithText("Loaded charges", charges)
                SwitchWithText("Implants", implants)
                SwitchWithText("Boosters", boosters)
                SwitchWithText("Cargo", cargo)
                SwitchWithText("Mutated attributes", mutations)
            }
        },
        confirmButton = {
            TextButton(onClick = {
                onConfirm(FitExportOptions.Eft(EftExportOptions(charges.value, implants.value, boosters.value, cargo.value, mutations.value)))
                onDismiss()
            }) { Text("Copy") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
