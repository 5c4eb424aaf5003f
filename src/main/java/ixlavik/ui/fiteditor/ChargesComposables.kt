package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Fills an empty charge row, with no state icon and a null type icon.
 */
internal val chargeSlot: @Composable FitEditorItemSlotScope.() -> Unit = {
    StateIcon(content = emptyStateIcon)
    ItemIcon(content = chargeItemIcon)
    ItemName(content = chargeItemName)
}

internal val emptyStateIcon: @Composable BoxScope.() -> Unit = {
}

internal val chargeItemIcon: @Composable BoxScope.() -> Unit = {
    TypeIconCellContent(itemType = null)
}

/**
 * The connector text keeps an unloaded charge visually tied to its module's row.
 */
internal val chargeItemName: @Composable BoxScope.() -> Unit = {
    ChargeNameWithModuleConnector(text = "No charge loaded")
}

internal val emptyStateIconAlt: @Composable BoxScope.() -> Unit = {
}
