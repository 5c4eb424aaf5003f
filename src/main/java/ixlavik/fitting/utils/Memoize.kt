package ixlavik.fitting.utils

/**
 * Returns [function] with its results cached by argument; null results are cached too.
 */
fun <K, V> memoize(function: (K) -> V): (K) -> V {
    val cache = HashMap<K, V>()
    // The containment test makes a cached null return without calling function again. The cache
    // never evicts.
    return { key -> if (key in cache) cache.getValue(key) else function(key).also { cache[key] = it } }
}
