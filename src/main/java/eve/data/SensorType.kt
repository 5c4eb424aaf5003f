package eve.data

/**
 * A ship's sensor kind; the strongest sensor strength decides it, and ECM must match it to jam.
 */
public enum class SensorType(public val displayName: String, public val shortDisplayName: String) {
    /**
     * shortDisplayName abbreviates only the two long names; Radar and Ladar keep theirs.
     */
    RADAR("Radar", "Radar"),
    LADAR("Ladar", "Ladar"),
    MAGNETOMETRIC("Magnetometric", "Magn."),
    GRAVIMETRIC("Gravimetric", "Grav."),
}
