package ixlavik.utils

/**
 * Suggests the [items] whose names (by [name]) match a query, ordered as [StringSearch] orders
 * them, ties by [comparator]; nothing for queries shorter than [minCharacters].
 *
 * With [keepOnlyMostRelevant], only the items that score as high as the best one are suggested
 * (e.g. "damage control" suggests the items named so, not those with more words before it).
 */
fun <T> autoSuggest(
    items: Iterable<T>,
    minCharacters: Int,
    name: (T) -> String,
    comparator: Comparator<in T>? = null,
    keepOnlyMostRelevant: Boolean = false,
): suspend (String) -> List<T> {
    val search = StringSearch<T>(minCharacters = minCharacters, suggestionComparator = comparator, isFiltered = "'".containsFunction())
    // The search is built once, when autoSuggest is called. Items added to the collection
    // afterwards are never suggested.
    for (item in items) search.addItem(item, name(item))
    return { query ->
        val results = search.scoredQuery(query).orEmpty()
        // Results come best first, so with keepOnlyMostRelevant every result scoring equal to the
        // first is kept. With no results bestScore is null and the list stays empty.
        val bestScore = results.firstOrNull()?.value
        results.filter { !keepOnlyMostRelevant || (it.value == bestScore) }.map { it.key }
    }
}

/**
 * Suggests only the suggestions of this that pass [predicate].
 */
fun <T> (suspend (String) -> List<T>).filterResults(predicate: (T) -> Boolean): suspend (String) -> List<T> =
    { query -> this(query).filter(predicate) }
