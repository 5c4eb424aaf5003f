package ixlavik.utils

/**
 * Suggests the suggestions of this, then those of [other].
 */
operator fun <T> (suspend (String) -> List<T>).plus(other: suspend (String) -> List<T>): suspend (String) -> List<T> =
    { query -> this(query) + other(query) }
