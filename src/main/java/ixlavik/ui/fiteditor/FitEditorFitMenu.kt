package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import ixlavik.fits.FitHandle
import ixlavik.ui.rememberFitCopier
import ixlavik.ui.fiteditor.`ComposableSingletons$FitEditor_androidKt` as Singletons

/**
 * The fit editor's menu: copy the fit to the clipboard.
 */
@Composable
internal fun FitEditorFitMenu(fitHandle: FitHandle) {
    val fitCopier = rememberFitCopier()
    var showMenu by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { showMenu = true }, content = Singletons.`lambda$578775472`)
        DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
            DropdownMenuItem(
                text = Singletons.`lambda$_882467161`,
                leadingIcon = Singletons.`lambda$897998852`,
                onClick = {
                    showMenu = false
                    fitCopier.copy(fitHandle)
                },
            )
        }
    }
}
