/*
 * Bundles the ship type, the fit name and the pre-fit flags into one value.
 */
package ixlavik.ui

import eve.data.types.ShipType

data class NewFitParams(
    val shipType: ShipType,
    val fitName: String,
    val preFit: PreFitParams,
)
