/*
 * Supplies composable lambdas for charge rows; the empty-charge lambda routes its cell lambdas
 * through the slot scope's StateIcon, ItemIcon and ItemName.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val emptyChargeSlot: @Composable FitEditorItemSlotScope.() -> Unit = {
    StateIcon(content = emptyChargeStateIcon)
    ItemIcon(content = emptyChargeItemIcon)
    ItemName(content = emptyChargeItemName)
}

internal val emptyChargeStateIcon: @Composable BoxScope.() -> Unit = {
}

/**
 * Passes a null item type because no charge is loaded.
 */
internal val emptyChargeItemIcon: @Composable BoxScope.() -> Unit = {
    TypeIconCellContent(itemType = null)
}

internal val emptyChargeItemName: @Composable BoxScope.() -> Unit = {
    ChargeNameWithModuleConnector(text = "No charge loaded")
}

/**
 * Emits nothing, leaving the charge state cell blank.
 */
internal val chargeStateIcon: @Composable BoxScope.() -> Unit = {
}
