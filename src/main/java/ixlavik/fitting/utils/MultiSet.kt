package ixlavik.fitting.utils

/**
 * A collection that counts how many times it holds each element.
 */
interface MultiSet<E> : Collection<E> {
    /** How many times the set holds [element]; 0 when it doesn't. */
    operator fun get(element: E): Int

    /**
     * Each distinct element once, paired with how many times the set holds it.
     */
    val valuesWithAmounts: Set<Map.Entry<E, Int>>
}
