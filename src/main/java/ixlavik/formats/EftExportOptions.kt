package ixlavik.formats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Which parts of a fit to include when exporting it in EFT format
@Serializable
data class EftExportOptions(
	@SerialName("charges")
	val loadedCharges: Boolean = true,
	val implants: Boolean = true,
	val boosters: Boolean = true,
	val cargo: Boolean = true,
	@SerialName("mutation")
	val mutatedAttributes: Boolean = true,
) {
	/**
	 * IncludeAll relies on every constructor default being true, so a new option must also default
	 * to true to be included.
	 */
	companion object {
		val IncludeAll = EftExportOptions()
	}
}
