package eve.esi.infrastructure

/** Query parameters: each name with its values. */
typealias MultiValueMap = MutableMap<String, List<String>>

/**
 * The query values of an array parameter: one value joining the items for "csv", "ssv", "tsv" and
 * "pipes", one value per item for "multi".
 */
fun toMultiValue(items: List<Any?>, collectionFormat: String, map: (Any?) -> String = { it.toString() }): List<String> {
    // Any format not listed, "multi" included, gives one value per item: [1, 2] with "csv" gives
    // ["1,2"], with "multi" ["1", "2"].
    val separator = when (collectionFormat) {
        "csv" -> ","
        "ssv" -> " "
        "tsv" -> "\t"
        "pipes" -> "|"
        else -> return items.map(map)
    }
    return listOf(items.joinToString(separator, transform = map))
}
