package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ixlavik.ui.Icons

/**
 * Shared composable lambdas used by the implant part of the fit editor.
 */
object ImplantsComposables {
    // Empty state icon content for an empty implant slot
    internal val emptySlotStateIcon: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Generic empty-slot icon for an empty implant row.
     */
    internal val emptySlotIcon: @Composable BoxScope.() -> Unit = {
        Icons.EmptySlot()
    }

    /**
     * Label for the name column of an empty implant row.
     */
    internal val emptySlotName: @Composable BoxScope.() -> Unit = {
        EmptySlotText("Empty implant slot")
    }

    // The contents of an empty implant slot row
    internal val emptySlot: @Composable FitEditorItemSlotScope.() -> Unit = {
        StateIcon(content = emptySlotStateIcon)
        ItemIcon(emptySlotIcon)
        ItemName(emptySlotName)
    }

    /**
     * Implant enabled-state icon driven by the passed flag; drones use the group-state icon
     * instead.
     */
    internal val enabledStateIcon: @Composable (Boolean) -> Unit = {
        Icons.ItemEnabledState(it)
    }

    /**
     * Implant set icon fills whatever bounds it is placed in, so the caller decides its size.
     */
    internal val implantSetIcon: @Composable () -> Unit = {
        ImplantSetIcon(Modifier.fillMaxSize())
    }
}
