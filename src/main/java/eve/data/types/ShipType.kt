package eve.data.types

import eve.data.EveItemType

public class ShipType(
    common: Common,
    public val fitting: Fitting,
    /** Tech 3 cruisers: their racks come from their subsystems. */
    public val usesSubsystems: Boolean,
) : EveItemType(common) {

    /**
     * Counts per rack; for subsystem hulls these are the hull's own, before subsystems add theirs.
     */
    public class Slots(public val high: Int, public val med: Int, public val low: Int, public val rig: Int)

    /**
     * The hull's own slots (before subsystems) and the size of rigs it takes.
     */
    public class Fitting(public val slots: Slots, public val rigSize: Int)

    /**
     * Always true for ships.
     */
    override val isIconRendering: Boolean
        get() = true
}
