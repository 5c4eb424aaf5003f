/*
 * Holds the fit's pilot and keeps its skill set in a Compose state holder, so the set can be
 * swapped whole and readers of skillSet see the new one.
 */
package ixlavik.fitting.items

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import eve.data.Attributes
import eve.data.types.CharacterType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem
import ixlavik.fitting.SkillSet

/**
 * The pilot of the fit, with the fit's skill set.
 */
@Stable
class Character internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: CharacterType,
    skillSet: SkillSet,
) : EveItem<CharacterType>(attributes, type), FitItem {
    /**
     * Internal so that only code in this module can replace the skill set.
     */
    internal val skillSetHolder = mutableStateOf(skillSet)

    val skillSet: SkillSet
        get() = skillSetHolder.value
}
