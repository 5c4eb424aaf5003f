package eve.data.types

import eve.data.EveItemType

/**
 * A skill; the engine sets its skillLevel attribute to the level of the fit's skill set.
 */
public class SkillType(common: Common) : EveItemType(common)
