package ixlavik.fits

import ixlavik.storage.StoredFit

/**
 * A user's saved fit, as [FitsContext] hands it out; stays the same object while the fit is
 * renamed or edited.
 */
interface FitHandle {
    /**
     * Taken from the stored fit when the handle is made.
     */
    val fitId: Int

    /** The fit's name; still the last one after the fit is deleted. Compose-observable. */
    val name: String

    /**
     * Still readable after the fit is deleted, unlike storedFit.
     */
    val shipTypeId: Int

    /** The fit as last saved, or null once the fit is deleted. Compose-observable. */
    val storedFit: StoredFit?

    /** The [storedFit], which must not be deleted. */
    fun requireStoredFit(): StoredFit = checkNotNull(storedFit) { "Fit $fitId has been deleted" }
}
