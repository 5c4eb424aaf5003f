package eve.data

import eve.data.types.ImplantType

/**
 * Implants that are fitted together, e.g. the six High-grade Snake implants.
 */
public class ImplantSet(
    public val name: String,
    public val grade: Grade,
    public val implantTypes: List<ImplantType>,
) {

    /**
     * Read from the data by constant name; displayName is put before the set's name, e.g. HIGH and
     * "Snake" give "High-grade Snake".
     */
    public enum class Grade(public val displayName: String) {
        LOW("Low-grade"),
        MID("Mid-grade"),
        HIGH("High-grade"),
    }

    public val displayName: String
        get() = "${grade.displayName} $name"

    override fun toString(): String {
        return displayName
    }
}
