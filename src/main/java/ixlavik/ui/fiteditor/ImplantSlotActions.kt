/*
 * Groups the callbacks that a fitted implant slot uses to swap, remove, enable or toggle its
 * implant, with carousel animation off by default.
 */
package ixlavik.ui.fiteditor

import eve.data.types.ImplantType

class ImplantSlotActions(
	private val fit: (ImplantType, Boolean, Boolean) -> Unit,
	val clear: () -> Unit,
	val setEnabled: (Boolean) -> Unit,
	val toggleEnabled: () -> Unit,
) {
	fun fitImplant(
		implantType: ImplantType,
		preserveEnabledState: Boolean,
		triggerCarouselAnimation: Boolean = false,
	) {
		fit(implantType, preserveEnabledState, triggerCarouselAnimation)
	}
}
