package eve.data.types

import eve.data.DamagePattern
import eve.data.Mutation

public class DroneType(
    common: Common,
    /** The damage of one shot, or null for drones that deal none. */
    public val damagePattern: DamagePattern?,
    /** The drone bandwidth one drone uses. */
    public val bandwidthUsed: Double = 0.0,
    override val mutation: Mutation? = null,
) : ModuleOrDroneType(common) {

    /**
     * Always true for drones, whatever the mutation.
     */
    override val isIconRendering: Boolean
        get() = true

    /**
     * A new type made from this one by the mutation; it keeps this type's itemId.
     */
    public fun mutated(mutation: Mutation): DroneType {
        // Damage pattern and bandwidth carry over unchanged; only the common data is rebuilt from
        // the mutation.
        return DroneType(mutatedCommon(mutation), damagePattern, bandwidthUsed, mutation)
    }
}
