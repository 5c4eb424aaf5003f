package eve.data.types

import eve.data.ModuleSlotType
import eve.data.Mutation

public class ModuleType(
    common: Common,
    public val slotType: ModuleSlotType,
    /** 1 small, 2 medium, 3 large, 4 capital; null for modules other than rigs. */
    public val rigSize: Int?,
    /** It has an effect that needs the module active. */
    public val isActivable: Boolean,
    /** It has an OVERLOADED effect. */
    public val isOverloadable: Boolean,
    /** The groups of the charges it takes; empty when it takes none. */
    public val chargeGroupIds: Set<Int>,
    /** The size of the charges it takes, when it cares (turrets: 1 small, 2 medium, 3 large...). */
    public val chargeSize: Int?,
    /** The volume of charges it holds, in m3; null when it has no `capacity` attribute. */
    public val capacity: Double? = null,
    override val mutation: Mutation? = null,
) : ModuleOrDroneType(common) {

    /**
     * Same result as checking for a non-null rigSize, which is set only for rigs.
     */
    public val isRig: Boolean
        get() = slotType == ModuleSlotType.RIG

    public fun canLoadCharge(chargeType: ChargeType): Boolean {
        // The charge's group must be listed; the size matters only when this module has one, and
        // then must be equal. A medium turret (size 2) refuses a small charge (size 1) of an
        // allowed group, and refuses a charge with no size.
        return chargeType.groupId in chargeGroupIds && (chargeSize == null || chargeType.chargeSize == chargeSize)
    }

    /**
     * A new type made from this one by the mutation; it keeps this type's itemId.
     */
    public fun mutated(mutation: Mutation): ModuleType {
        // Every field except common and mutation is copied as is, in constructor order; a new
        // field must be added here too.
        return ModuleType(
            mutatedCommon(mutation), slotType, rigSize, isActivable, isOverloadable, chargeGroupIds, chargeSize, capacity, mutation
        )
    }
}
