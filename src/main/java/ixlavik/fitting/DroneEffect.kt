package ixlavik.fitting

import androidx.compose.runtime.Stable
import ixlavik.fitting.items.DroneGroup

/**
 * A drone group projected onto [target]; the group lives in an auxiliary fit of the target.
 */
@Stable
class DroneEffect(
    val target: Fit,
    val droneGroup: DroneGroup
)
