package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixlavik.ui.Icons

/**
 * Shared composable lambdas used by the implant part of the fit editor.
 */
object `ComposableSingletons$Implants_androidKt` {
    // Empty state icon content for an empty implant slot
    internal val `lambda$2061310799`: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Generic empty-slot icon for an empty implant row.
     */
    internal val `lambda$-1603992698`: @Composable BoxScope.() -> Unit = {
        Icons.EmptySlot()
    }

    /**
     * Label for the name column of an empty implant row.
     */
    internal val `lambda$-902010060`: @Composable BoxScope.() -> Unit = {
        EmptySlotText("Empty implant slot")
    }

    // The contents of an empty implant slot row
    internal val `lambda$-191051690`: @Composable FitEditorItemSlotScope.() -> Unit = {
        StateIcon(content = `lambda$2061310799`)
        ItemIcon(`lambda$-1603992698`)
        ItemName(`lambda$-902010060`)
    }

    /**
     * Implant enabled-state icon driven by the passed flag; drones use the group-state icon
     * instead.
     */
    internal val `lambda$1125583243`: @Composable (Boolean) -> Unit = {
        Icons.ItemEnabledState(it)
    }

    /**
     * Implant set icon fills whatever bounds it is placed in, so the caller decides its size.
     */
    internal val `lambda$-2038608783`: @Composable () -> Unit = {
        ImplantSetIcon(Modifier.fillMaxSize())
    }
}
