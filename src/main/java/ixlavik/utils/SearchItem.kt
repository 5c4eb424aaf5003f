package ixlavik.utils

/**
 * Associates a search [item] to its [score].
 */
internal data class SearchItem<T>(val item: T, val score: Int)
