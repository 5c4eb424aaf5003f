package ixlavik.formats

/**
 * One parsed item line from an imported fit. A null mutation field means the item is not mutated.
 */
data class FitItem(
	/** What category the item falls into */
	val kind: Kind,
	/** The name/type of the item */
	val type: String,
	/** The slot of the item, or null if not specified */
	val slot: String?,
	/** The quantity of the item, null if omitted */
	val quantity: Int?,
	/** If this is a mutated module, the type that this module was made from */
	val baseType: String?,
	/** If this is a mutated module, the name of the mutaplasmid to apply */
	val mutaplasmid: String?,
	/** If this is a mutated module, the raw text with the mutated attribute values */
	val mutatedAttrs: String?,
) {
	/**
	 * Hardware covers every item that is neither an implant nor a booster.
	 */
	enum class Kind {
		Hardware,
		Implant,
		Booster,
	}
}
