package ixlavik.utils

/**
 * A configuration object used to fine-tune the search algorithm.
 * By default:
 * - Exact whole term hits score 100 times higher than acronym hits.
 * - Earlier terms are preferred.
 * - Shorter strings are preferred.
 */
data class SearchConfig(
    val includeAcronyms: Boolean = false,
    val alternateAcronymTerms: Map<String, String> = emptyMap(),
    val wholeTermScore: Int = 100000,
    val acronymScore: Int = 1000,
    val earlierTermsPreferenceFactor: Int = 50,
    val shorterTermsPreferenceFactor: Int = 1
)
