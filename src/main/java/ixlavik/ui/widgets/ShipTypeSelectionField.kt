/*
 * Builds a ship-type picker by handing ItemSelectionField the ship types keyed by name, the
 * auto-suggested ship types and a legality check against the active tournament rules, passing the
 * caller's selection and suggestion callbacks through unchanged.
 */
package ixlavik.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import eve.data.types.ShipType
import ixlavik.IxlavikContext
import ixlavik.tournaments.isShipLegal

/**
 * Composable for selecting a [ShipType].
 */
@Composable
public fun ShipTypeSelectionField(
    readOnly: Boolean = false,

    initialShipType: ShipType? = null,
    onShipTypeSelected: (ShipType?) -> Unit,
    onSuggestedShipTypeSelected: () -> Unit,

    modifier: Modifier = Modifier,
    textFieldProvider: ItemSelectionTextFieldProvider
) {
    val shipTypes = IxlavikContext.eveData.shipTypeByName
    val suggestedTypes = IxlavikContext.autoSuggest.shipTypes

    // Remembered without keys, so one lambda instance is kept across recompositions; it looks up
    // activeRules on every call instead of capturing them once.
    val isLegal: (ShipType) -> Boolean = remember {
        { shipType ->
            IxlavikContext.tournaments.activeRules.isShipLegal(shipType)
        }
    }

    ItemSelectionField(
        readOnly = readOnly,
        itemTypeByName = shipTypes,
        initialItem = initialShipType,
        autoSuggest = suggestedTypes,
        onItemSelected = onShipTypeSelected,
        onSuggestedItemSelected = onSuggestedShipTypeSelected,
        isLegalItem = isLegal,
        modifier = modifier,
        textFieldProvider = textFieldProvider,
    )
}
