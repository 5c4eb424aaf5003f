/*
 * Implant type with a 1-based slot and a 0-based slotIndex.
 */
package eve.data.types

import eve.data.EveItemType

public class ImplantType(
    common: Common,
    /** 1 to 10. */
    public val slot: Int,
) : EveItemType(common) {

    public val slotIndex: Int
        get() = slot - 1
}
