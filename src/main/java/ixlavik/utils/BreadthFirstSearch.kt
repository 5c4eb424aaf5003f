/*
 * Walks a graph breadth first from one start node or from a collection of them, either eagerly by
 * calling an action on each node or lazily as a sequence. All four variants run the same loop: a
 * FIFO deque seeded with the starts and, unless isTree is set, a visited set seeded with the same
 * starts. A child is marked visited when it is enqueued, not when it is dequeued, so each distinct
 * node enters the queue at most once.
 */
package ixlavik.utils

// When isTree is set, no node can be reached twice, so the visited set is skipped
inline fun <T> Collection<T>.inBfsOrder(
    childrenOf: (T) -> Iterable<T>,
    isTree: Boolean = false,
    initialQueueCapacity: Int = 0,
    action: (T) -> Unit
) {
    val deque = ArrayDeque<T>(initialQueueCapacity).apply { addAll(this@inBfsOrder) }
    // With a null set the contains check below is never true, so every child is enqueued and
    // cyclic input loops without end.
    val visited = if (isTree) null else this.toMutableSet()
    while (deque.isNotEmpty()) {
        val value = deque.removeFirst()
        action(value)
        visited?.add(value)
        // Example: start A, A has children B and C, B has child C; the output is A, B, C, because
        // C was marked when first enqueued from A.
        for (child in childrenOf(value)) {
            if (visited?.contains(child) == true) {
                continue
            }
            visited?.add(child)
            deque.add(child)
        }
    }
}

inline fun <T> T.inBfsOrder(
    childrenOf: (T) -> Iterable<T>,
    isTree: Boolean = false,
    initialQueueCapacity: Int = 0,
    action: (T) -> Unit
) {
    val deque = ArrayDeque<T>(initialQueueCapacity).apply { addAll(listOf(this@inBfsOrder)) }
    val visited = if (isTree) null else listOf(this).toMutableSet()
    while (deque.isNotEmpty()) {
        val value = deque.removeFirst()
        action(value)
        visited?.add(value)
        for (child in childrenOf(value)) {
            if (visited?.contains(child) == true) {
                continue
            }
            visited?.add(child)
            deque.add(child)
        }
    }
}

fun <T> Collection<T>.bfsSequence(
    childrenOf: (T) -> Iterable<T>,
    isTree: Boolean = false,
    initialQueueCapacity: Int = 0
) = sequence {
    val deque = ArrayDeque<T>(initialQueueCapacity).apply { addAll(this@bfsSequence) }
    val visited = if (isTree) null else this@bfsSequence.toMutableSet()
    while (deque.isNotEmpty()) {
        val value = deque.removeFirst()
        yield(value)
        visited?.add(value)
        for (child in childrenOf(value)) {
            if (visited?.contains(child) == true) {
                continue
            }
            visited?.add(child)
            deque.add(child)
        }
    }
}

fun <T> T.bfsSequence(
    childrenOf: (T) -> Iterable<T>,
    isTree: Boolean = false,
    initialQueueCapacity: Int = 0
) = sequence {
    val deque = ArrayDeque<T>(initialQueueCapacity).apply { addAll(listOf(this@bfsSequence)) }
    val visited = if (isTree) null else listOf(this@bfsSequence).toMutableSet()
    while (deque.isNotEmpty()) {
        val value = deque.removeFirst()
        yield(value)
        visited?.add(value)
        for (child in childrenOf(value)) {
            if (visited?.contains(child) == true) {
                continue
            }
            visited?.add(child)
            deque.add(child)
        }
    }
}
