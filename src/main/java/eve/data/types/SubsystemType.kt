package eve.data.types

import eve.data.EveItemType

public class SubsystemType(
    common: Common,
    public val kind: Kind,
    public val shipTypeId: Int,
) : EveItemType(common) {

    /**
     * In the order the EFT format writes them.
     */
    public enum class Kind(public val displayName: String) {
        CORE("Core"),
        DEFENSIVE("Defensive"),
        OFFENSIVE("Offensive"),
        PROPULSION("Propulsion"),
    }

    /**
     * The name without the ship's name, e.g. "Core - Dissolution Sequencer", or without the kind
     * too: "Dissolution Sequencer".
     */
    public fun shortName(includeKind: Boolean): String {
        // Only the first " - " splits, and a name without it is returned whole: "Ship Core -
        // Dissolution Sequencer" gives "Dissolution Sequencer".
        val shortName = name.substringAfter(" - ")
        return if (includeKind) "${kind.displayName} - $shortName" else shortName
    }
}
