package eve.data

/**
 * Anything carrying base attribute values, e.g. an item type; lets `val x by attribute` read them.
 */
public interface HasAttributeValues {
    /**
     * Base values from the game data, before any modifier.
     */
    public val attributeValues: AttributeValues
}
