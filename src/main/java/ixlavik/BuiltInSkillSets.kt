package ixlavik

import eve.data.types.SkillType

/**
 * A set of built-in skills sets.
 */
object BuiltInSkillSets {
    /**
     * All the skills at level 5.
     */
    val AllLevel5: SkillSetHandle = BuiltInSkillSetHandle(-1, "All Level 5", { 5 })

    /**
     * All the skills at level 5, except for specializations which are at 4.
     */
    private val SpecializationLevel4: SkillSetHandle =
        BuiltInSkillSetHandle(-2, "Specialization Level 4", { if (it.name.contains("Specialization")) 4 else 5 })

    /**
     * All the skills at level 0.
     */
    private val Level0: SkillSetHandle = BuiltInSkillSetHandle(-3, "All Level 0", { 0 })

    /**
     * The default skill set.
     */
    val Default = AllLevel5

    /**
     * All the built-in skills sets.
     */
    val All = listOf(
        AllLevel5,
        SpecializationLevel4,
        Level0,
    )
}
