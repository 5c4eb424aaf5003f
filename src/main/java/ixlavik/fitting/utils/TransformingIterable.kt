package ixlavik.fitting.utils

/**
 * Lazy view: transform runs on every next call, so iterating twice calls it twice per element.
 */
internal class TransformingIterable<T, R>(val original: Iterable<T>, val transform: (T) -> R) : Iterable<R> {
    override fun iterator() = object : Iterator<R> {
        val originalIterator = original.iterator()
        override fun hasNext() = originalIterator.hasNext()
        override fun next(): R = transform(originalIterator.next())
    }
}

/**
 * A lazy view of the receiver with [transform] applied to each element.
 */
fun <T, R> Iterable<T>.mapEach(transform: (T) -> R): Iterable<R> = TransformingIterable(this, transform)
