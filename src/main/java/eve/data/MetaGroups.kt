/*
 * Indexes meta groups by id. Iteration follows the input order, and get and the three named groups
 * throw IllegalArgumentException when an id is missing.
 */
package eve.data

public class MetaGroup(public val id: Int, public val name: String)

/**
 * The meta groups (Tech I, Tech II, Faction...) of the data.
 */
public class MetaGroups(all: Collection<MetaGroup>) : Iterable<MetaGroup> {

    private val metaGroupById = all.associateBy { it.id }

    public operator fun get(id: Int): MetaGroup {
        return metaGroupById[id] ?: throw IllegalArgumentException("No meta group with id $id")
    }

    override fun iterator(): Iterator<MetaGroup> {
        return metaGroupById.values.iterator()
    }

    /**
     * These stay below metaGroupById because initializers run top-down, so get needs the map built
     * first.
     */
    public val tech1: MetaGroup = get(1)

    public val tech2: MetaGroup = get(2)

    public val faction: MetaGroup = get(4)
}
