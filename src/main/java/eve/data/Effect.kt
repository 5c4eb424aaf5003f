package eve.data

/**
 * A dogma effect of an item type: when it is in force (category) and what it changes (modifiers).
 * Effects without modifiers are markers that the code recognizes by name, e.g. `hiPower` (a high
 * slot module), `online`, `turretFitted`, `launcherFitted`, `moduleBonusAfterburner`, or the weapon
 * and repair effects whose numbers the engine computes itself (`targetAttack`, `useMissiles`,
 * `shieldBoosting`, `armorRepair`, `powerBooster`, `ecmBurst`...).
 */
public class Effect(
    public val id: Int,
    public val name: String,
    public val category: Category,
    /** The effect hurts its target (weapons, EWAR). */
    public val isOffensive: Boolean,
    /** The effect helps its target (remote repairs). */
    public val isAssistive: Boolean,
    /**
     * For projected effects, the attribute of the target ship that scales their strength (1.0 =
     * full strength), e.g. `stasisWebifierResistance`. The engine hands that property to
     * PropertyModifier as its attenuating property.
     */
    public val resistanceAttribute: Attribute<*>?,
    public val modifiers: List<AttributeModifier>,
) {

    /**
     * When the effect is in force; for modules this maps to the lowest module state
     * (fitting/ModuleStateEffectActivator.kt). Items other than modules apply ALWAYS and ONLINE
     * effects while fitted and enabled, ACTIVE effects while active (drones, boosters, charges of
     * an active module).
     */
    public enum class Category {
        /** Passive: in force whenever the item is fitted, even offline. */
        ALWAYS,
        /** Not modelled; applied like ALWAYS by the engine but has no modifiers in the data. */
        UNHANDLED,
        /** In force while the module is online. */
        ONLINE,
        /** In force while the module is active (on its own fit). */
        ACTIVE,
        /** In force on the fits the item is projected onto, while the module is active. */
        PROJECTED,
        /** In force while the module is overloaded. */
        OVERLOADED,
    }

    /**
     * Shows only the name and id. Two effects with different categories or modifiers can print
     * alike.
     */
    override fun toString(): String {
        return "Effect($name, id=$id)"
    }
}
