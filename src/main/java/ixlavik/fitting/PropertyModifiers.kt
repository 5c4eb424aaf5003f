/*
 * Groups a property's modifiers by operation, keeping operations in first-insertion order and each
 * operation's modifiers in add order. Lists are created on the first add and stay in the map once
 * emptied, so isEmpty checks every list instead of the map's size. MemoryAllocations snapshots the
 * sizes of the non-empty lists so that different modifier groupings can be compared and ordered.
 */
package ixlavik.fitting

import eve.data.AttributeModifier.Operation

internal class PropertyModifiers {
    private val modifiersByOp = linkedMapOf<Operation, MutableList<PropertyModifier>>()

    fun add(propertyModifier: PropertyModifier) {
        val modifiers = modifiersByOp.getOrPut(propertyModifier.operation) { ArrayList(1) }
        modifiers += propertyModifier
    }

    fun remove(propertyModifier: PropertyModifier) {
        // getValue throws if no modifier with this operation was ever added; removing a modifier
        // that is not in an existing list changes nothing.
        modifiersByOp.getValue(propertyModifier.operation) -= propertyModifier
    }

    operator fun get(operation: Operation): MutableList<PropertyModifier>? =
        modifiersByOp[operation]

    val isEmpty: Boolean
        get() = modifiersByOp.values.all { it.isEmpty() }

    // approximate since we don't take into account variable size of lists
    fun memoryAllocations() = MemoryAllocations(this)

    internal class MemoryAllocations(propertyModifiers: PropertyModifiers)
        : Comparable<MemoryAllocations> {

        // Empty lists are left out, so a grouping with emptied lists compares the same as one that
        // never had them.
        private val modifierSizes: List<Int> =
            propertyModifiers.modifiersByOp.values
                .filter { it.isNotEmpty() }
                .sortedCollectionSizes()

        // Orders first by how many operations have modifiers, then by the first differing size in
        // sequence; for example, [1, 3] sorts before [2, 1].
        override fun compareTo(other: MemoryAllocations): Int {
            val sizesSizeComparison = modifierSizes.size.compareTo(other.modifierSizes.size)
            if (sizesSizeComparison != 0) {
                return sizesSizeComparison
            }

            return modifierSizes.zip(other.modifierSizes)
                .map { (thisCount, otherCount) -> thisCount.compareTo(otherCount) }
                .firstOrNull { it != 0 }
                    // all modifiers lengths are equal
                    ?: 0
        }

        // Equality holds exactly when compareTo returns 0, and hashCode uses the same size list.
        override fun equals(other: Any?): Boolean =
            when (other) {
                is MemoryAllocations ->
                    modifierSizes == other.modifierSizes

                else ->
                    false
            }

        override fun hashCode(): Int =
            modifierSizes.hashCode()

        override fun toString(): String =
            modifierSizes.toString()
    }
}
