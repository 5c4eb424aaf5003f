package eve.data

public class MarketGroup(public val id: Int, public val name: String, public val parentId: Int?) {

    override fun toString(): String {
        return name
    }
}

/**
 * The market group tree of the data, with the groups the code names.
 */
public class MarketGroups(all: Collection<MarketGroup>) : Iterable<MarketGroup> {

    private val marketGroupById = all.associateBy { it.id }

    public operator fun get(id: Int): MarketGroup {
        return marketGroupById[id] ?: throw IllegalArgumentException("No market group with id $id")
    }

    override fun iterator(): Iterator<MarketGroup> {
        return marketGroupById.values.iterator()
    }

    /**
     * True when the group is the ancestor itself or lies under it.
     */
    public fun isAncestorOf(ancestor: MarketGroup, group: MarketGroup): Boolean {
        // Walks up the parent chain, matching by id. A parent id with no group ends the walk with
        // false instead of throwing.
        var current: MarketGroup? = group
        while (current != null) {
            if (current.id == ancestor.id)
                return true
            current = current.parentId?.let(marketGroupById::get)
        }
        return false
    }

    /**
     * get() throws while the tree is built if the data lacks this group, so loading fails early.
     */
    public val logistics: MarketGroup = get(437)

    public val logisticsFrigates: MarketGroup = get(2403)

    public val forceAuxiliaries: MarketGroup = get(2271)
}
