package eve.data

/**
 * The rack a module goes in; maxSlotCount is the most slots of that rack any ship can have.
 */
public enum class ModuleSlotType(public val maxSlotCount: Int) {
    /**
     * Declaration order is the ordinal order: HIGH, MEDIUM, LOW, RIG.
     */
    HIGH(8),
    MEDIUM(8),
    LOW(8),
    RIG(3),
}
