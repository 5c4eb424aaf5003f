package eve.data.types

import eve.data.DamagePattern
import eve.data.DamageType
import eve.data.EveItemType

public class ChargeType(
    common: Common,
    /** The damage of one charge, or null for charges that deal none. */
    public val damagePattern: DamagePattern?,
    public val chargeSize: Int?,
) : EveItemType(common) {

    /**
     * Null when the charge deals no damage.
     */
    public val primaryDamageType: DamageType?
        get() = damagePattern?.primaryDamageType

    /**
     * 0.0 for charges with no damage pattern, so sums over charges need no null check.
     */
    public val totalDamage: Double
        get() = damagePattern?.totalDamage ?: 0.0
}
