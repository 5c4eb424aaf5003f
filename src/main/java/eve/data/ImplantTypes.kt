package eve.data

import eve.data.types.ImplantType

/**
 * The implant types, by item id and by name, and the implant sets made of them.
 */
public class ImplantTypes(
    private val all: Collection<ImplantType>,
    public val implantSets: Collection<ImplantSet>,
) : Collection<ImplantType> by all {

    /**
     * A repeated id or name keeps the last implant type; size and iteration still cover every
     * type.
     */
    private val implantTypeById = all.associateBy { it.itemId }

    private val implantTypeByName = all.associateBy { it.name }

    /**
     * Throws when no implant type has the id.
     */
    public operator fun get(itemId: Int): ImplantType {
        return implantTypeById[itemId] ?: throw IllegalArgumentException("No implant type with id $itemId")
    }

    /**
     * Null when no implant type has the name.
     */
    public fun getOrNull(name: String): ImplantType? {
        return implantTypeByName[name]
    }
}
