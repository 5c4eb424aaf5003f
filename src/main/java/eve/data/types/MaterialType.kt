/*
 * An item type with nothing beyond the common item data.
 */
package eve.data.types

import eve.data.EveItemType

public class MaterialType(common: Common) : EveItemType(common)
