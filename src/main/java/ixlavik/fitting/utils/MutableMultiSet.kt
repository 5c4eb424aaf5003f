/*
 * Combines read-only multiset queries with the standard mutable collection operations.
 */
package ixlavik.fitting.utils

interface MutableMultiSet<E> : MultiSet<E>, MutableCollection<E>
