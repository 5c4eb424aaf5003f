package ixlavik.fits

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import ixlavik.fitting.Fit
import ixlavik.storage.StoredFit

/**
 * The [FitHandle] of [FitsContext], with the fit's engine [Fit] once it is loaded.
 */
class FitHandleImpl(storedFit: StoredFit) : FitHandle {
    /**
     * A stored fit without an id yet throws NullPointerException here.
     */
    override val fitId: Int = storedFit.id!!

    override val shipTypeId: Int = storedFit.shipTypeId

    override var name: String by mutableStateOf(storedFit.name)
        private set

    private var storedFitState: StoredFit? by mutableStateOf(storedFit)

    /** Set to null when the fit is deleted; the name of the last non-null value stays. */
    override var storedFit: StoredFit?
        get() = storedFitState
        set(value) {
            storedFitState = value
            // A null value (deletion) leaves name as it was, so a deleted fit can still be shown
            // by its last name.
            value?.let { name = it.name }
        }

    /**
     * Cache of the engine fit; null until the fit is loaded.
     */
    var engineFit: Fit? = null
}
