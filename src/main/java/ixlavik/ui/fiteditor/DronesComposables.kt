package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ixlavik.ui.Icons

/**
 * Shared composable lambdas used by the drone part of the fit editor.
 */
object DronesComposables {
    // Empty state icon content for an empty drone slot
    internal val emptySlotStateIcon: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Icon column of the empty drone row uses the drone slot icon, not the generic empty-slot icon
     * used for implants.
     */
    internal val emptySlotIcon: @Composable BoxScope.() -> Unit = {
        Icons.DroneSlot()
    }

    /**
     * Label for the name column of an empty drone row.
     */
    internal val emptySlotName: @Composable BoxScope.() -> Unit = {
        EmptySlotText("Empty drone slot")
    }

    // The contents of an empty drone slot row
    internal val emptySlot: @Composable FitEditorItemSlotScope.() -> Unit = {
        StateIcon(content = emptySlotStateIcon)
        ItemIcon(emptySlotIcon)
        ItemName(emptySlotName)
    }

    /**
     * Drone group state icon drawn from the passed flag.
     */
    internal val droneGroupStateIcon: @Composable (Boolean) -> Unit = {
        Icons.DroneGroupState(it)
    }
}
