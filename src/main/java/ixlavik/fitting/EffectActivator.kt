package ixlavik.fitting

/**
 * Decides whether a modifier is in force, e.g. whether its module is active. Activators with equal
 * keys behave alike.
 */
interface EffectActivator {
    /**
     * Two activators with equal keys are treated as interchangeable.
     */
    val key: Any

    fun isAlwaysActive(): Boolean

    fun isActive(): Boolean

    fun dependsOnAny(properties: Set<AttributeProperty<*>>): Boolean = false

    /**
     * In force when both this and [other] are.
     */
    infix fun and(other: EffectActivator): EffectActivator {
        val first = this
        return when {
            // Combining with Always returns the other activator unwrapped. Its key stays the same,
            // and no extra check runs.
            isAlwaysActive() -> other
            other.isAlwaysActive() -> first
            else -> object : EffectActivator {
                // Pair equality makes two combinations of equal keys, in the same order, equal
                // too.
                override val key = first.key to other.key
                override fun isAlwaysActive() = false
                override fun isActive() = first.isActive() && other.isActive()
                // The combination depends on whatever either part depends on.
                override fun dependsOnAny(properties: Set<AttributeProperty<*>>) =
                    first.dependsOnAny(properties) || other.dependsOnAny(properties)
            }
        }
    }

    /**
     * Always in force.
     */
    object Always : EffectActivator {
        /**
         * The key is the object itself, so only Always has this key.
         */
        override val key = Always
        override fun isAlwaysActive() = true
        override fun isActive() = true
    }
}

/**
 * In force while [condition] holds, e.g. while a drone group is active; [key] tells it apart.
 */
internal class ConditionEffectActivator(override val key: Any, private val condition: () -> Boolean) : EffectActivator {
    override fun isAlwaysActive() = false
    override fun isActive() = condition()
}
