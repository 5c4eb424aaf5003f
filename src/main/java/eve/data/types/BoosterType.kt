package eve.data.types

import eve.data.Attribute
import eve.data.Effect
import eve.data.EveItemType

public class BoosterType(
    common: Common,
    /** 1 and up. */
    public val slot: Int,
    public val sideEffects: List<SideEffect>,
) : EveItemType(common) {

    /**
     * Zero-based: slot 1 gives index 0.
     */
    public val slotIndex: Int
        get() = slot - 1

    /**
     * One of the booster's effects that the user switches on or off; the engine applies its
     * modifiers only while it is on. The penalized attribute is the one its modifiers lower
     * (e.g. the ship's armorHP) and identifies it in stored fits.
     */
    public class SideEffect(public val effect: Effect, public val penalizedAttribute: Attribute<*>) {

        /**
         * The penalized attribute's name is what identifies a side effect, so it is what is
         * printed.
         */
        override fun toString(): String {
            return "SideEffect(${penalizedAttribute.name})"
        }
    }
}
