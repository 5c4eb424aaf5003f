package ixlavik.ui.fiteditor

import eve.data.types.BoosterType

/**
 * Bundles the callbacks for one booster slot.
 */
class BoosterSlotActions(
	private val fit: (BoosterType) -> Unit,
	val clear: () -> Unit,
	val setEnabled: (Boolean) -> Unit,
	val toggleEnabled: () -> Unit,
) {
	fun fitBooster(boosterType: BoosterType, flash: Boolean) {
		fit(boosterType)
	}
}
