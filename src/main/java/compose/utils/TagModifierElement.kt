/*
 * Creates or updates a TagModifierNode and keeps the latest one in modifierNode. Identity equality
 * makes every new element unequal, so update pushes fresh data on each recomposition, though
 * traverseKey is never updated.
 */
package compose.utils

import androidx.compose.ui.node.ModifierNodeElement

class TagModifierElement<T>(val traverseKey: Any, val data: T) : ModifierNodeElement<TagModifierNode<T>>() {

    var modifierNode: TagModifierNode<T>? = null

    override fun create(): TagModifierNode<T> = TagModifierNode(traverseKey, data).also {
        modifierNode = it
    }

    override fun update(node: TagModifierNode<T>) {
        node.data = data
        modifierNode = node
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }
}
