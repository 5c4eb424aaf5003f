package eve.data

/**
 * In the order the game shows damage types; ValueByEnum<DamageType, *> arrays follow it.
 */
public enum class DamageType(public val displayName: String) {
    /**
     * Reordering these changes which array slot stands for which type.
     */
    EM("EM"),
    THERMAL("Thermal"),
    KINETIC("Kinetic"),
    EXPLOSIVE("Explosive"),
}
