package ixlavik.fitting

/**
 * How many cycles a weapon whose damage grows with each cycle has fired.
 */
sealed interface SpoolupCycles {
    /** Fully spooled up. */
    data object Maximum : SpoolupCycles

    /**
     * A count of cycles already fired; the bonus it gives is capped at the maximum.
     */
    data class Number(val value: Int) : SpoolupCycles
}
