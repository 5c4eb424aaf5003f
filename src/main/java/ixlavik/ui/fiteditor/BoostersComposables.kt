package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ixlavik.ui.Icons

/**
 * Fills the three cells of an empty booster row; each cell reuses one shared lambda, so every
 * empty booster slot draws identical content.
 */
internal val boosterSlot: @Composable FitEditorItemSlotScope.() -> Unit = {
    StateIcon(content = boosterStateIcon)
    ItemIcon(content = boosterItemIcon)
    ItemName(content = boosterItemName)
}

/**
 * Deliberately empty: an empty booster slot shows no state toggle.
 */
internal val boosterStateIcon: @Composable BoxScope.() -> Unit = {
}

internal val boosterItemIcon: @Composable BoxScope.() -> Unit = {
    Icons.EmptySlot()
}

internal val boosterItemName: @Composable BoxScope.() -> Unit = {
    EmptySlotText("Empty booster slot")
}

internal val boosterEnabledState: @Composable (Boolean) -> Unit = {
    Icons.ItemEnabledState(it)
}
