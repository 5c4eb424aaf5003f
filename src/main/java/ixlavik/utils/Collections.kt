/*
 * Small standalone helpers over lists and collections; nulls returns the private Nulls list, which
 * reports a size but keeps no elements.
 */
package ixlavik.utils

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun <T> nulls(size: Int): List<T?> = Nulls(size)

@OptIn(ExperimentalContracts::class)
fun <T> Iterable<T>.forEachNonNullIndexed(action: (Int, T & Any) -> Unit) {
    contract {
        callsInPlace(action)
    }
    // The index counts nulls too, so [x, null, y] gives (0, x) and (2, y).
    forEachIndexed { index, t ->
        if (t != null)
            action(index, t)
    }
}

fun <T> MutableList<T>.removeTailFrom(fromIndex: Int) {
    // Clearing the subList view removes those elements from this list; fromIndex equal to size
    // removes nothing.
    subList(fromIndex, size).clear()
}

fun <T> Collection<T>.indexOfOrNull(element: T): Int? {
    val ret = indexOf(element)
    return if (ret == -1) null else ret
}

fun <T> MutableCollection<T>.addNotNull(item: T?) = item?.let { add(it) }

inline fun <T> Iterable<T>.sumOfInts(selector: (T) -> Int): Int {
    var sum = 0
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

fun <T> List<T>.padEnd(length: Int, padValue: T?): List<T?> = buildList {
    addAll(this@padEnd)
    // A list already at or beyond length is copied unchanged.
    while (size < length)
        add(padValue)
}

fun <T> List<T>.padEnd(length: Int): List<T?> = padEnd(length, null)

inline fun <T, K : Any> Iterable<T>.associateByNotNullKey(keySelector: (T) -> K?): Map<K, T> {
    val destination = LinkedHashMap<K, T>()
    for (element in this) {
        // Null keys are dropped; a later duplicate key replaces the value but keeps its first
        // position.
        val key = keySelector(element) ?: continue
        destination[key] = element
    }
    return destination
}

fun <T> List<T>.withIndexRemoved(index: Int): List<T> = buildList(size - 1) {
    // For [a, b, c] and index 1 this copies [a] then [c]; an out-of-range index makes subList
    // throw.
    addAll(this@withIndexRemoved.subList(0, index))
    addAll(this@withIndexRemoved.subList(index + 1, this@withIndexRemoved.size))
}

@OptIn(ExperimentalContracts::class)
inline fun <T> Collection<T>.filterIf(condition: Boolean, predicate: (T) -> Boolean): List<T> {
    contract {
        callsInPlace(predicate)
    }
    // With condition false, a List receiver is returned as the same instance.
    return if (condition) filter(predicate) else if (this is List<T>) this else this.toList()
}

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}

// iterate each list until all exhausted
fun <T> interleave(vararg lists: List<T>): List<T> = buildList {
    val iterators = lists.map { it.iterator() }
    // Each round takes one element from every list with one left, so [1, 2, 3] and [a] give 1, a,
    // 2, 3.
    outer@ while (true) {
        if (!iterators.any { it.hasNext() }) {
            break@outer
        }
        for (iterator in iterators) {
            if (iterator.hasNext()) {
                add(iterator.next())
            }
        }
    }
}

/**
 * A read-only list of [size] nulls that holds no storage.
 */
private class Nulls<T>(override val size: Int) : AbstractList<T?>() {
    override fun get(index: Int): T? {
        if (index !in 0 until size) throw IndexOutOfBoundsException("Index $index, size $size")
        return null
    }
}
