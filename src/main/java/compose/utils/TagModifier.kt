/*
 * Finds TagModifierNode instances that share this node's traverse key beneath a common ancestor.
 * Each finder goes through traverseSiblings, which visits those nodes in traversal order and stops
 * once the callback returns false.
 */
package compose.utils

import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.traverseChildren
import kotlin.random.Random

private val CharPool : List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

/**
 * Throws IllegalStateException when no ancestor has parentTraverseKey.
 */
fun <T> TagModifierNode<T>.traverseSiblings(parentTraverseKey: Any, block: (TagModifierNode<T>) -> Boolean) = checkNotNull(findNearestAncestor(parentTraverseKey)) {
    "No matching ancestor found"
}.traverseChildren(traverseKey) {
    @Suppress("UNCHECKED_CAST")
    block(it as TagModifierNode<T>)
}

/**
 * Keeps the last count+1 nodes up to and including this one, so the head is count places back,
 * e.g. A,B,C,D with this=D and count 2 ends as [B,C,D] and returns B; near the start it returns
 * the first sibling.
 */
fun <T> TagModifierNode<T>.findPrecedingSibling(parentTraverseKey: Any, count: Int): TagModifierNode<T> = ArrayDeque<TagModifierNode<T>>().also { queue ->
    traverseSiblings(parentTraverseKey) {
        queue.addLast(it)

        if (queue.size > count + 1)
            queue.removeFirst()

        it != this
    }
}.first()

fun <T> TagModifierNode<T>.findPreviousSibling(parentTraverseKey: Any): TagModifierNode<T> = findPrecedingSibling<T>(parentTraverseKey, 1)

fun <T> TagModifierNode<T>.findFollowingSibling(parentTraverseKey: Any, count: Int): TagModifierNode<T> {
    var result: TagModifierNode<T>? = null
    // Stays negative until this node is seen, then counts down; the node visited at zero is
    // returned, or the last one if too few follow.
    var remainingCount = -1

    traverseSiblings(parentTraverseKey) {
        result = it

        if (it == this)
            remainingCount = count - 1
        else if (remainingCount == 0)
            return@traverseSiblings false
        else
            remainingCount -= 1

        true
    }

    return checkNotNull(result)
}

fun <T> TagModifierNode<T>.findNextSibling(parentTraverseKey: Any): TagModifierNode<T> = findFollowingSibling(parentTraverseKey, 1)

fun <T> TagModifierNode<T>.findFirstSibling(parentTraverseKey: Any): TagModifierNode<T> {
    var result: TagModifierNode<T>? = null
    traverseSiblings(parentTraverseKey) {
        result = it
        false
    }
    return checkNotNull(result)
}

fun <T> TagModifierNode<T>.findLastSibling(parentTraverseKey: Any): TagModifierNode<T> {
    var result: TagModifierNode<T>? = null
    traverseSiblings(parentTraverseKey) {
        result = it
        true
    }
    return checkNotNull(result)
}

fun generateTraverseKey(prefix: String): String = prefix + (1..10).map {
    CharPool[Random.nextInt(0, CharPool.size)]
}.joinToString("")
