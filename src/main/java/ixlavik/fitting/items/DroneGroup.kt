/*
 * Keeps a drone group's size and launched state in Compose state holders, which only code in this
 * module can change; the public getters only read them.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import eve.data.Attributes
import eve.data.types.DroneType
import ixlavik.fitting.Fit

/**
 * [size] drones of one type, launched ([active]) or in the drone bay.
 */
@Stable
class DroneGroup internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: DroneType,
    size: Int,
) : ModuleOrDrone<DroneType>(attributes, type) {

    internal val sizeHolder = mutableIntStateOf(size)

    val size: Int
        get() = sizeHolder.intValue

    /**
     * New groups start in the drone bay, not launched.
     */
    internal val activeHolder = mutableStateOf(false)

    override val active: Boolean
        get() = activeHolder.value

    override val count: Int
        get() = size
}
