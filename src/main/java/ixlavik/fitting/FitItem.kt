package ixlavik.fitting

/**
 * Something that belongs to a fit.
 */
interface FitItem {
    /**
     * The fit the engine marks changed when this item is enabled, disabled or pinned.
     */
    val fit: Fit
}
