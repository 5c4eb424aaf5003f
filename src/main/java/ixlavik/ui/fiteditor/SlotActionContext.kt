package ixlavik.ui.fiteditor

/**
 * Shared by the actions of one slot (see [rememberSlotActions]); keeps what they compute, e.g.
 * whether a module type can be fitted, until the composition that asked for it completes.
 */
class SlotActionContext {
    private val cache = mutableMapOf<Any?, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> cached(key: Any?, compute: () -> T): T = cache.getOrPut(key) { compute() } as T

    fun reset() = cache.clear()
}
