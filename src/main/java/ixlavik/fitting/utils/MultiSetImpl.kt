/*
 * Keeps one count per distinct element in an insertion-ordered map, plus the sum of all counts in
 * size. Every mutator below updates both of these together. Iteration returns each key once per
 * copy, through the inner iterator, whose remove also lowers both the map count and size. A key is
 * dropped from the map once its count reaches zero.
 */
package ixlavik.fitting.utils

class MultiSetImpl<E>() : MutableMultiSet<E> {
    /**
     * Total of all counts. For example, adding a, a, b gives 3, while the map holds only two keys.
     */
    override var size: Int = 0
    private val itemCount: MutableMap<E, Int> = LinkedHashMap()

    override fun contains(element: E) = element in itemCount
    override operator fun get(element: E) = itemCount.getOrDefault(element, 0)

    /**
     * Checks distinct keys only, so a collection listing an element twice passes even when the set
     * holds one copy.
     */
    override fun containsAll(elements: Collection<E>) = itemCount.keys.containsAll(elements)

    override fun isEmpty() = itemCount.isEmpty()
    override fun iterator(): MutableIterator<E> = MultiSetMutableIterator()

    override fun add(element: E): Boolean {
        // Starts a new key at 1, or adds 1 to its existing count.
        itemCount.merge(element, 1) { a, b -> a + b }
        size++
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        elements.forEach { add(it) }
        return true
    }

    override fun clear() {
        itemCount.clear()
        size = 0
    }

    override fun remove(element: E): Boolean {
        // An absent key leaves both the map and size unchanged.
        val oldValue = itemCount[element] ?: return false
        if (oldValue == 1) {
            itemCount.remove(element)
        } else {
            itemCount[element] = oldValue - 1
        }
        size--
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val initialSize = size
        // Each occurrence in elements removes one copy, so [a, a] takes out two a's.
        elements.forEach { remove(it) }
        return size < initialSize
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        // Each key's count is capped at how often it appears in elements. For example, holding 3
        // a's and retaining [a] leaves 1.
        val counts = elements.groupingBy { it }.eachCount()
        val iterator = itemCount.iterator()
        val initialSize = size
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val updatedCount = counts.getOrDefault(entry.key, 0)
            if (updatedCount < entry.value) {
                size -= entry.value - updatedCount
                if (updatedCount == 0) {
                    iterator.remove()
                } else {
                    entry.setValue(updatedCount)
                }
            }
        }
        return size < initialSize
    }

    /**
     * Live read-only view of the counting map, so it shows later changes.
     */
    override val valuesWithAmounts: Set<Map.Entry<E, Int>> = itemCount.entries

    // Returns each element as many times as it is contained in the set
    private inner class MultiSetMutableIterator : MutableIterator<E> {
        val countIterator = itemCount.iterator()
        private var currentEntry: MutableMap.MutableEntry<E, Int>? = null
        private var currentEntryReturnedCount = 0
        private var removedLastReturned = false

        /**
         * More remains if another key follows, or if the current key has not yet been returned
         * once per copy.
         */
        override fun hasNext() = countIterator.hasNext() || currentEntry?.run { currentEntryReturnedCount < value } == true

        override fun next(): E {
            val entry = currentEntry
            // Moves to the next key only after the current one has been returned as many times as
            // its count.
            if (entry == null || currentEntryReturnedCount == entry.value) {
                currentEntry = countIterator.next()
                currentEntryReturnedCount = 0
            }
            removedLastReturned = false
            currentEntryReturnedCount++
            return currentEntry!!.key
        }

        override fun remove() {
            // Only one removal is allowed per call to next.
            if (removedLastReturned) throw NoSuchElementException()
            val entry = currentEntry ?: throw NoSuchElementException()
            entry.setValue(entry.value - 1)
            // Keeps the returned tally in step with the lowered count. For example, with count 3
            // after one next, the count becomes 2 and the tally 0, so two more copies follow.
            currentEntryReturnedCount--
            if (entry.value == 0) countIterator.remove()
            size--
            removedLastReturned = true
        }
    }

}
