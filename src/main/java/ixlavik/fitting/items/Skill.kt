package ixlavik.fitting.items

import eve.data.Attributes
import eve.data.types.SkillType
import ixlavik.fitting.EveItem
import ixlavik.fitting.Fit
import ixlavik.fitting.FitItem

/**
 * A skill of the fit's character; its skillLevel property is the level in the fit's skill set.
 */
class Skill internal constructor(
    override val fit: Fit,
    attributes: Attributes,
    type: SkillType,
) : EveItem<SkillType>(attributes, type, mapOf(attributes.skillLevel.id to 0.0)), FitItem {
    /**
     * The constructor passes EveItem a skillLevel of 0.0 under the attribute's id, so property is
     * used here, not propertyOrNull.
     */
    internal val level = property(attributes.skillLevel)
}
