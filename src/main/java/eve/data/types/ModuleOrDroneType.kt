package eve.data.types

import eve.data.EveItemType
import eve.data.Mutation

/**
 * What modules and drones share: they can be mutated, and projected onto other fits.
 */
public abstract class ModuleOrDroneType(common: Common) : EveItemType(common) {

    /** The mutation this type was made with, or null for a type of the data. */
    public abstract val mutation: Mutation?
}
