/*
 * A tactical mode item of the ship type with shipTypeId, tagged by one of three kinds.
 */
package eve.data.types

import eve.data.EveItemType

public class TacticalModeType(
    common: Common,
    public val kind: Kind,
    public val shipTypeId: Int,
) : EveItemType(common) {

    public enum class Kind(public val displayName: String) {
        DEFENSE("Defense"),
        PROPULSION("Propulsion"),
        SHARPSHOOTER("Sharpshooter"),
    }
}
