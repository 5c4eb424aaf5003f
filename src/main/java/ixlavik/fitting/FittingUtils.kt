package ixlavik.fitting

/**
 * Removes [value] from the list of [key], and the key when its list is left empty.
 */
internal fun <K, V> MutableMap<K, MutableList<V>>.removeAndClearIfEmpty(key: K, value: V) {
    // A missing key is left alone; nothing is added for it.
    val list = this[key] ?: return
    list.remove(value)
    // Keeps the map free of empty lists, so every key present has at least one value.
    if (list.isEmpty()) remove(key)
}

/**
 * The sizes of the collections, smallest first.
 */
internal fun Collection<Collection<*>>.sortedCollectionSizes(): List<Int> = map { it.size }.sorted()

/**
 * Enables or disables every one of [items].
 */
fun FittingEngine.ModificationScope.setEnabled(items: Iterable<FitItemWithEnabledState>, isEnabled: Boolean) =
    items.forEach { it.setEnabled(isEnabled) }
