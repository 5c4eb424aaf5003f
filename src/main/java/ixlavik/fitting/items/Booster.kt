package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import eve.data.Attributes
import eve.data.types.BoosterType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItemWithEnabledState

/**
 * A booster; its side effects apply only while they are active, and none is at first.
 */
@Stable
class Booster internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: BoosterType,
) : EveItem<BoosterType>(attributes, type), FitItemWithEnabledState {
    override val enabledState = mutableStateOf(true)

    /**
     * This starts empty, so no side effect applies until one is added here.
     */
    internal val activeSideEffects = mutableStateListOf<BoosterType.SideEffect>()

    /**
     * Membership is all that counts; the order of the list plays no part.
     */
    fun isSideEffectActive(sideEffect: BoosterType.SideEffect): Boolean = sideEffect in activeSideEffects
}
