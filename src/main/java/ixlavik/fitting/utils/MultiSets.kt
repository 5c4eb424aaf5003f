/*
 * Builds counting multisets, either empty or from a collection with duplicates counted.
 */
package ixlavik.fitting.utils

fun <T> mutableMultiSetOf(): MutableMultiSet<T> = MultiSetImpl()
fun <T> Collection<T>.toMutableMultiSet(): MutableMultiSet<T> = MultiSetImpl<T>().apply { addAll(this@toMutableMultiSet) }
