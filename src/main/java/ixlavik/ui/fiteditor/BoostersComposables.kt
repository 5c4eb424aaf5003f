/*
 * Supplies composable lambdas for booster rows; the empty-slot lambda hands its three cell lambdas
 * to the slot scope's StateIcon, ItemIcon and ItemName.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import ixlavik.ui.Icons

internal val emptyBoosterSlot: @Composable FitEditorItemSlotScope.() -> Unit = {
    StateIcon(content = emptyBoosterStateIcon)
    ItemIcon(content = emptyBoosterItemIcon)
    ItemName(content = emptyBoosterItemName)
}

/**
 * Emits nothing, so an empty booster slot's state cell stays blank.
 */
internal val emptyBoosterStateIcon: @Composable BoxScope.() -> Unit = {
}

internal val emptyBoosterItemIcon: @Composable BoxScope.() -> Unit = {
    Icons.EmptySlot()
}

internal val emptyBoosterItemName: @Composable BoxScope.() -> Unit = {
    EmptySlotText("Empty booster slot")
}

/**
 * Passes its Boolean straight to the enabled-state icon.
 */
internal val boosterEnabledStateIcon: @Composable (Boolean) -> Unit = {
    Icons.ItemEnabledState(it)
}
