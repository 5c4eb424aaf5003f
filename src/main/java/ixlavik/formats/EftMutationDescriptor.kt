/*
 * Renders a mutated module as an EFT block: base type name, then indented mutaplasmid name, then
 * indented attribute values.
 */
package ixlavik.formats

import eve.data.toDecimalWithSignificantDigitsAtMost

class EftMutationDescriptor(
	val baseTypeName: String,
	val mutaplasmidName: String,
	val attributeNamesAndValues: List<Pair<String, Double>>,
) {
	override fun toString(): String = buildString {
		appendLine(baseTypeName)
		appendLine("  $mutaplasmidName")
		// The last line has no trailing newline, and each value keeps at most five significant
		// digits.
		append(
			"  ${
				attributeNamesAndValues.joinToString(", ") { (attrName, value) ->
					"$attrName ${value.toDecimalWithSignificantDigitsAtMost(5)}"
				}
			}"
		)
	}
}
