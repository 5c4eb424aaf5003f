package eve.data

/**
 * The unit of an attribute's value, as the data file names it.
 */
public enum class AttributeUnit {
    METERS,
    KILOGRAMS,
    MILLISECONDS,
    HP,
    GJ,
    TERAFLOPS,
    MEGAWATTS,
    MBIT_PER_SECOND,
    CUBIC_METERS,
    MILLIMETERS,
    METERS_PER_SECOND,
    POINTS,
    PERCENTAGE,
    MULTIPLIER,
    /**
     * The fraction of damage that gets through; 1.0 means no resistance.
     */
    RESONANCE,
    LEVEL,
    TYPE_ID,
    GROUP_ID,
    SLOT,
}
