package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ixlavik.ui.Icons

/**
 * Shared composable lambdas used by the drone part of the fit editor.
 */
object `ComposableSingletons$Drones_androidKt` {
    // Empty state icon content for an empty drone slot
    internal val `lambda$-1584695759`: @Composable BoxScope.() -> Unit = {
    }

    /**
     * Icon column of the empty drone row uses the drone slot icon, not the generic empty-slot icon
     * used for implants.
     */
    internal val `lambda$-507112984`: @Composable BoxScope.() -> Unit = {
        Icons.DroneSlot()
    }

    /**
     * Label for the name column of an empty drone row.
     */
    internal val `lambda$-1729068906`: @Composable BoxScope.() -> Unit = {
        EmptySlotText("Empty drone slot")
    }

    // The contents of an empty drone slot row
    internal val `lambda$1069596344`: @Composable FitEditorItemSlotScope.() -> Unit = {
        StateIcon(content = `lambda$-1584695759`)
        ItemIcon(`lambda$-507112984`)
        ItemName(`lambda$-1729068906`)
    }

    /**
     * Drone group state icon drawn from the passed flag.
     */
    internal val `lambda$44480068`: @Composable (Boolean) -> Unit = {
        Icons.DroneGroupState(it)
    }
}
