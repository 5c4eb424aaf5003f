package eve.data

/**
 * One change that an effect makes: the [modifiedAttribute] of the affected items is changed by
 * [operation] with the value of the [modifyingAttribute] of the item carrying the effect.
 *
 * The affected items are chosen in two steps. [domain] names an item relative to the item carrying
 * the effect; [filter] then says whether that item itself is affected or the items located in it
 * (for a ship: its modules, their charges, its subsystems, tactical mode; for a character: its
 * implants, boosters and skills), optionally only those of [groupId] or requiring [skillTypeId].
 * OWNER_SKILL reaches every item of the domain's fit that requires the skill, drones included.
 *
 * A modifier is skipped for an affected item that has no value for the modified attribute, and
 * when the item carrying the effect has no value for the modifying attribute.
 *
 * Stacking penalty: a modifier is penalized when its modified attribute is
 * [Attribute.isStackingPenalized], its operation is one of PRE_MULTIPLY, POST_MULTIPLY,
 * POST_DIVIDE, ADD_PERCENT, MULTIPLY_PERCENT, and the item carrying the effect is a module, a
 * drone or a projected/environment source. Ships, charges, skills, implants, boosters,
 * subsystems, tactical modes and the character are never penalized. Penalized modifiers are
 * grouped per modified property (PropertyModifier.stackingPenaltyGroup) and applied strongest
 * first.
 *
 * Skill levels: a skill's `skillLevel` attribute holds the character's level, and every per-level
 * bonus (on the skill, or a ship's skill bonus such as `shipBonusMF`) is scaled by a
 * PRE_MULTIPLY modifier of the skill with `skillLevel` as the modifying attribute.
 */
public class AttributeModifier(
    public val modifiedAttribute: Attribute<*>,
    public val modifyingAttribute: Attribute<*>,
    public val operation: Operation,
    public val domain: Domain,
    public val filter: Filter,
    /** For [Filter.LOCATION_GROUP]. */
    public val groupId: Int?,
    /** For [Filter.LOCATION_SKILL] and [Filter.OWNER_SKILL]. */
    public val skillTypeId: Int?,
) {

    /**
     * The item the modifier is aimed at, relative to the item carrying the effect.
     */
    public enum class Domain {
        /** The item carrying the effect. */
        SELF,
        /** The ship of the item's fit. */
        SHIP,
        /** The character of the item's fit. */
        CHARACTER,
        /** The charge loaded in the module carrying the effect. */
        CHARGE,
        /** The module in which the charge carrying the effect is loaded. */
        LAUNCHER,
        /** The ship of each fit the effect is projected onto (PROJECTED effects, command bursts). */
        TARGET,
    }

    /**
     * Which items of the domain are affected.
     */
    public enum class Filter {
        /** The domain item itself. */
        ITEM,
        /** Every item located in the domain. */
        LOCATION,
        /** Items located in the domain whose group is [groupId]. */
        LOCATION_GROUP,
        /** Items located in the domain that require the skill [skillTypeId]. */
        LOCATION_SKILL,
        /** Items of the domain's fit (modules, charges, drones) that require the skill [skillTypeId]. */
        OWNER_SKILL,
    }

    /**
     * The value is `originalValue op modifyingValue`; fitting/PropertyModifier.kt applies them.
     * They are declared in the order an attribute's modifiers are applied.
     */
    public enum class Operation {
        SET,
        /**
         * value * modifying. A skill's per-level bonus of 5 with skillLevel 4 gives 20.
         */
        PRE_MULTIPLY,
        /**
         * value + modifying.
         */
        ADD,
        /**
         * value - modifying.
         */
        SUBTRACT,
        /**
         * value * modifying. A penalized modifier is applied here, after the additions.
         */
        POST_MULTIPLY,
        /**
         * value / modifying.
         */
        POST_DIVIDE,
        /** value * (1 + modifying / 100) */
        ADD_PERCENT,
        /** value * modifying / 100 */
        MULTIPLY_PERCENT,
        /** The modifying value if its absolute value is larger, else the original. */
        SET_MAX_ABS,
        /**
         * Raises the value to modifying when it is lower.
         */
        COERCE_AT_LEAST,
        /**
         * Lowers the value to modifying when it is higher.
         */
        COERCE_AT_MOST,
        NONE,
        UNHANDLED,
    }

    /**
     * Only the attribute names, operation, domain and filter are shown; groupId and skillTypeId
     * are left out.
     */
    override fun toString(): String {
        return "AttributeModifier(${modifiedAttribute.name} $operation ${modifyingAttribute.name}, $domain $filter)"
    }
}
