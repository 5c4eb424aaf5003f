package ixlavik.utils

val DefaultSearchConfig = SearchConfig()

fun String.containsFunction(): (Char) -> Boolean {
    // Returns a predicate telling whether a char occurs in this string; an empty string matches
    // nothing.
    return when {
        isEmpty() -> {
            { _ -> false }
        }

        length == 1 -> {
            val first = this.first()
            { char -> char == first }
        }

        // Short strings are scanned directly; longer ones build a set once so each lookup is
        // constant time.
        length < 5 -> {
            { term -> indexOf(term) >= 0 }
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
        charArray[i++] = c;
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
