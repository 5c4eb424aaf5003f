package ixlavik.utils

class SearchTrie<T : Any> {
    private val searchItems = mutableListOf<T>()
    private val children = mutableMapOf<Char, SearchTrie<T>>()

    /**
     * Adds an item, with a given [text] value to search on. The [minQueryLength] controls the minimum query
     * length for a query to return this item. For example, the item "Wood sword" has a default minQueryLength of 1,
     * but added with a minimum of 3 will only return the item if the query is "Woo", "Wood", "Wood ", etc.
     */
    fun add(item: T, text: String, minQueryLength: Int = 1) {
        var node: SearchTrie<T> = this
        var remainingQueryLength = minQueryLength
        text.forEachIndexed { index, _ ->
            if (remainingQueryLength <= 0) {
                node.searchItems.add(item)
            }
            remainingQueryLength--
            node = node.children.getOrPut(text[index]) { SearchTrie() }
        }
        // The loop stores at nodes before each step, so the final node, for the whole text, needs
        // its own check. With minQueryLength longer than text the item is never stored.
        if (remainingQueryLength <= 0) {
            node.searchItems.add(item)
        }
    }
    fun remove(item: T, text: String) = remove(item, text, 0)
    private fun remove(item: T, text: String, index: Int) {
        // The item is removed from every node along the path, not only those it was added to.
        searchItems.remove(item)
        if (index == text.length) {
            return
        }
        // Throws if the path is missing; nodes already visited have lost the item by then.
        val child = children[text[index]] ?: throw IllegalArgumentException("Text \"$text\" is not in this SearchTrie")
        child.remove(item, text, index + 1)

        // Only drop the child when nothing is stored in it or below it
        if (child.searchItems.isEmpty() && child.children.isEmpty()) {
            children.remove(text[index])
        }
    }
    fun search(word: String): Iterable<T> {
        var tree = this
        for (c in word) {
            tree = tree.children[c] ?: return setOf()
        }
        // Returns the node's own list, not a copy.
        return tree.searchItems
    }
}
