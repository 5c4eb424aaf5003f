package ixlavik.fitting

/**
 * How many cycles a module whose resistances adapt to the damage taken has run.
 */
sealed interface AdaptationCycles {
    /** Fully adapted. */
    data object Maximum : AdaptationCycles

    /**
     * A given count of cycles; its range is not checked here.
     */
    data class Number(val value: Int) : AdaptationCycles
}
