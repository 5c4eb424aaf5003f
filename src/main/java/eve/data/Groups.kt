/*
 * Indexes item groups by id. Lookups, including the two named groups resolved at construction,
 * throw IllegalArgumentException for an unknown id.
 */
package eve.data

public class Group(public val id: Int, public val name: String, public val categoryId: Int)

/**
 * The item groups of the data, with those the code names.
 */
public class Groups(all: Collection<Group>) : Iterable<Group> {

    private val groupById = all.associateBy { it.id }

    public operator fun get(id: Int): Group {
        return groupById[id] ?: throw IllegalArgumentException("No group with id $id")
    }

    override fun iterator(): Iterator<Group> {
        return groupById.values.iterator()
    }

    /**
     * This must stay below groupById, because initializers run in declaration order and an earlier
     * get would read an unset map.
     */
    public val propulsionModule: Group = get(46)

    public val damageControl: Group = get(60)
}
