package ixlavik.utils

import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlinx.coroutines.ensureActive

val DefaultSearchConfig = SearchConfig()

fun String.containsFunction(): (Char) -> Boolean {
    // Returns a predicate telling whether a char occurs in this string; an empty string matches
    // nothing.
    return when {
        isEmpty() -> {
            { _ -> false }
        }

        length == 1 -> {
            val first = this.first();
            { char -> char == first }
        }

        // Short strings are scanned directly; longer ones build a set once so each lookup is
        // constant time.
        length < 5 -> {
            { char -> indexOf(char) >= 0 }
        }

        else -> {
            this.toSet()::contains
        }
    }
}

internal fun List<Char>.joinToStringUsing(buffer: CharArray): String {
    val size = size
    // Reuses the caller's buffer when it is large enough; chars past size in it are ignored.
    val charArray = if (size <= buffer.size) buffer else CharArray(size)
    var i = 0
    for (c in this) {
        charArray[i++] = c
    }
    return charArray.concatToString(0, size)
}

internal fun String.subsequences(minLength: Int): Sequence<String> {
    require(length <= 32) { "String length should be less then 32" }

    return sequence {
        val len = length
        val chars = CharArray(len)
        // Each bit mask selects the characters of one subsequence
        for (bits in 1 until (1 shl length)) {
            if (Integer.bitCount(bits) >= minLength) {
                var i = 0
                var ri = 0
                while (i < len) {
                    if ((1 shl i) and bits != 0) {
                        chars[ri++] = this@subsequences[i]
                    }
                    i += 1
                }
                yield(chars.concatToString(0, ri))
            }
        }
    }
}

private fun String.splitToTerms(
    isDelimiter: (Char) -> Boolean,
    isFiltered: (Char) -> Boolean,
): List<String> {
    val terms = mutableListOf<String>()

    var startIndex = 0
    // Going to length inclusive lets the final term, which has no trailing delimiter, be emitted.
    for (i in 0..length) {
        if (i == length || isDelimiter(this[i])) {
            if (i > startIndex) {
                // Filtered chars are removed after splitting, and terms left blank are dropped.
                val term = substring(startIndex, i).filter { !isFiltered(it) }
                if (term.isNotBlank()) {
                    terms.add(term)
                }
            }
            startIndex = i + 1
        }
    }

    return terms
}

/**
 * An implementation of the search functionality.
 *
 * @property searchTrie The trie that stores the search terms. It also stores the corresponding search items.
 *
 * @constructor Creates a new instance.
 *
 * @param minCharacters The minimum number of characters that need to be typed before suggestions are shown.
 * It only counts characters that are neither term delimiters nor filtered characters.
 * It should be at least one (default).
 * @param isCaseSensitive If the search is case sensitive.
 * @param suggestionComparator The comparator that determines the order of the suggestions if they have the same score.
 * If null (default), suggestions with the same score are not reordered.
 * @param isTermDelimiter A function that determines if a character is a term delimiter, i.e., separates two terms.
 * @param isFiltered A function that determines if a character should be filtered out,
 * e.g., all characters that do not correspond to alphabetic characters.
 * They are removed from the terms of the queried and searched text.
 */
class StringSearch<T>(
    private val minCharacters: Int = 1,
    private val isCaseSensitive: Boolean = false,
    private val suggestionComparator: Comparator<in T>? = null,
    private val isTermDelimiter: (Char) -> Boolean = { it == ' ' },
    private val isFiltered: (Char) -> Boolean = { false },
) {

    private val searchTrie = SearchTrie<SearchItem<T>>()

    private val charArrayBuffer = CharArray(20)

    /**
     * Adds an item to the search.
     * The item will be searched by using its search text.
     *
     * @param item The item to add.
     * @param text The text of the item.
     * @param config The search configuration for the item.
     * @return The added item. Can be used to remove the item from the search.
     */
    fun addItem(item: T, text: String, config: SearchConfig = DefaultSearchConfig): AddedItem {
        val searchText = if (isCaseSensitive) text else text.lowercase()
        val terms = searchText.splitToTerms(isTermDelimiter, isFiltered)
        val searchItemsAndTerms = mutableListOf<Pair<SearchItem<T>, String>>()

        // Each trie entry is recorded so that remove can undo exactly these additions.
        fun addSearchItem(searchItem: SearchItem<T>, term: String) {
            searchTrie.add(searchItem, term)
            searchItemsAndTerms += searchItem to term
        }

        // Earlier and shorter terms lose fewer points. For example, with a whole term score of 100
        // and both factors set to 1, the term "fox" at index 2 scores 100 - 2 - 3 = 95.
        terms.forEachIndexed { index, term ->
            val score = config.wholeTermScore -
                    config.earlierTermsPreferenceFactor * index -
                    config.shorterTermsPreferenceFactor * term.length
            addSearchItem(SearchItem(item, score), term)
        }

        // A single term gets no acronym, since its only acronym would be its own first letter.
        if (config.includeAcronyms && terms.size > 1) {
            // An alternate acronym term is inserted right after the term it belongs to, so its
            // first letter also appears in the acronym. For example, with terms "big", "red" and
            // an alternate "crimson" for "red", the letters are b, r, c.
            val acronymTerms = terms.flatMap { config.alternateAcronymTerms[it]?.let { alt -> listOf(it, alt) } ?: listOf(it) }
            val acronym = acronymTerms
                .map { it.first() }
                .joinToStringUsing(charArrayBuffer)
            val searchItem = SearchItem(item, config.acronymScore)
            // Every subsequence of at least minCharacters letters is indexed under one shared
            // SearchItem, so "bf" can find "big fox" by its acronym.
            acronym.subsequences(minLength = minCharacters).forEach { addSearchItem(searchItem, it) }
        }

        return AddedItemImpl(searchItemsAndTerms)
    }

    /**
     * Searches for the given query and returns the list of search suggestions.
     *
     * The query will be split into terms, using the term delimiters of the search.
     * The items will be returned which have at least one search item (term or acronym) of the search matching
     * each input term.
     *
     * The list of items will be sorted by the following criteria:
     * 1. For each input term, the maximum score of the item's matching search items is calculated,
     * and these maximums are summed up. Items with a higher total score are sorted higher.
     * 2. If the scores are the same, the suggestion comparator of the search will be used.
     *
     * The algorithm is case-insensitive if and only if [isCaseSensitive] is false.
     *
     * Note that this search does not support fuzzy search.
     *
     * If there are less than [minCharacters] characters in the query
     * which are neither term delimiters nor filtered, null will be returned.
     *
     * @param query The query to search for.
     */
    suspend fun query(query: String): List<T>? = scoredQuery(query)?.map { it.key }

    /**
     * The results of [query] with their total scores.
     */
    internal suspend fun scoredQuery(query: String): List<Map.Entry<T, Int>>? {
        val searchQuery = if (isCaseSensitive) query else query.lowercase()
        // Counts only the characters that survive splitting, so a query made of delimiters or
        // filtered characters returns null instead of matching everything.
        val significantCharacters = searchQuery.count { !isTermDelimiter(it) && !isFiltered(it) }
        if (significantCharacters < minCharacters) {
            return null
        }

        val terms = searchQuery.splitToTerms(isTermDelimiter, isFiltered)

        // Scores are sorted first; this comparator only orders items with equal totals. The
        // constant-zero comparator keeps ties in their existing order, since sortedWith is stable.
        val searchResultComparator: Comparator<Map.Entry<T, Int>> = if (suggestionComparator == null) {
            // Do not sort
            Comparator<Map.Entry<T, Int>> { _, _ -> 0 }
        } else {
            Comparator { o1, o2 -> suggestionComparator.compare(o1.key, o2.key) }
        }
        
        return terms
            .map {
                ensureNotCancelled()
                searchTrie.search(it)
            }
            .map { matches ->
                ensureNotCancelled()
                // The best score of each item among the matches of a single term
                matches.groupingBy { it.item }
                    .fold({ _, element -> element.score }) { _, bestScore, element -> max(element.score, bestScore) }
                    .entries
            }
            .ensureNotCancelled()
            .flatten()
            .ensureNotCancelled()
            .groupBy { it.key }
            .ensureNotCancelled()
            .filterValues { it.size == terms.size }
            .ensureNotCancelled()
            .mapValues { it.value.sumOf { it.value } }
            .ensureNotCancelled()
            .entries
            .sortedWith(compareByDescending<Map.Entry<T, Int>> { it.value }.then(searchResultComparator))
            .ensureNotCancelled()
    }

    // Checks cancellation and returns the receiver unchanged, so it can sit between the steps of a
    // call chain.
    private suspend fun <V> V.ensureNotCancelled() = this.also { coroutineContext.ensureActive() }

    /**
     * An item that has been added to a search.
     * Can be removed from the search by calling [remove].
     */
    interface AddedItem {

        /**
         * Removes the item from the search.
         *
         * @throws IllegalStateException if the item has already been removed.
         */
        fun remove()
    }

    private inner class AddedItemImpl(
        val searchItemsAndTerms: List<Pair<SearchItem<T>, String>>,
    ) : AddedItem {

        private var removed: Boolean = false

        override fun remove() {
            if (removed) {
                throw IllegalStateException("Item has already been removed")
            }

            searchItemsAndTerms.forEach { (searchItem, term) ->
                searchTrie.remove(searchItem, term)
            }
            // Set only after all removals have run, so an exception partway through leaves the
            // item marked as not removed.
            removed = true
        }
    }
}
