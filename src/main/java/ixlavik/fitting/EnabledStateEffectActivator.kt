package ixlavik.fitting

/**
 * In force while the item is enabled.
 */
class EnabledStateEffectActivator(private val item: FitItemWithEnabledState) : EffectActivator {
    /**
     * Keys are pairs, so the keys of two such activators for the same item are equal.
     */
    override val key: Any = item to "enabled"
    override fun isAlwaysActive() = false
    override fun isActive() = item.enabled
}
