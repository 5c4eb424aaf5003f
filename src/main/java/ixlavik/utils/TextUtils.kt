package ixlavik.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * If the string is all newlines or empty, indexOfLast gives -1, so the result is empty.
 */
fun AnnotatedString.trimNewlinesFromEnd() = subSequence(0, indexOfLast { it != '\n' } + 1)

private val ITALIC_STYLE = SpanStyle(fontStyle = FontStyle.Italic)
private val BOLD_STYLE = SpanStyle(fontWeight = FontWeight.Bold)
private val UNDERLINE_STYLE = SpanStyle(textDecoration = TextDecoration.Underline)

// Matches any tag other than the simple style tags (<i>, <b>, <u> and their closing forms)
private val TAG_REGEX by lazy {
    // The lookahead rejects only i, b and u as whole names, so a tag such as <br> or <span> is
    // still removed.
    Regex("<(?!/?i\\b|/?b\\b|/?u\\b)[^>]*>", RegexOption.IGNORE_CASE)
}

/**
 * Given a string that contains simple style tags, i.e. `<I>`, `<B>`, `<U>` and their closing forms
 *   (case-insensitive), generates an [AnnotatedString] that has spans with the styles the tags
 *   indicate. Any other tags are removed.
 */
fun String.simpleStyleTagsToAnnotatedString(): AnnotatedString {
    // Each list is a stack of start offsets, so nested tags of the same kind pair innermost first.
    val italics = ArrayList<Int>(1)
    val bold = ArrayList<Int>(1)
    val underline = ArrayList<Int>(1)
    val style = ArrayList<AnnotatedString.Range<SpanStyle>>()
    
    // Other tags go first so that the only '<' and '>' left are style tags. Pieces equal to a tag
    // name then mark spans.
    val strippedTags = TAG_REGEX.replace(this, "")
    val outStringBuilder = StringBuilder()
    
    // An unmatched closing tag makes removeLast throw NoSuchElementException. An unclosed opening
    // tag adds no span.
    strippedTags.splitToSequence('<', '>').forEach {
        when (it) {
            "B", "b" -> bold.add(outStringBuilder.length)
            "I", "i" -> italics.add(outStringBuilder.length)
            "U", "u" -> underline.add(outStringBuilder.length)
            
            "/B", "/b" -> style.add(
                AnnotatedString.Range(BOLD_STYLE, bold.removeLast(), outStringBuilder.length))
            
            "/I", "/i" -> style.add(
                AnnotatedString.Range(ITALIC_STYLE, italics.removeLast(), outStringBuilder.length))
            
            "/U", "/u" -> style.add(
                AnnotatedString.Range(
                    UNDERLINE_STYLE, underline.removeLast(), outStringBuilder.length))
            
            else -> outStringBuilder.append(it)
        }
    }
    
    return AnnotatedString(outStringBuilder.toString(), style)
}

/**
 * Generates a name for a copy of [name]: any existing " copy #" suffix (where # is a number) is
 *   removed, and " copy N" is appended, where N is one more than the highest copy number of that
 *   name found in [allNames].
 *
 * For instance:
 * ```
 * val name1 = "name"
 * val name2 = copyName(name1, sequenceOf("nam", "Name name copy 1", "name copy 0", "name copy 1"))
 * check(name2 == name1 + " copy 2")
 * ```
 */
fun copyName(name: String, allNames: Sequence<String>): String {
    // "name copy 3" becomes "name", but "name copy x" is kept whole because the suffix is not a
    // number.
    val nameWithoutExistingCopyNumber =
        if (name.substringAfterLast(" copy ").toIntOrNull() != null)
            name.substringBeforeLast(" copy ")
        else
            name
    
    // Names without the prefix, or with a non-numeric suffix, count as 0. For "name copy 1", the
    // text after the prefix is "1", so the result is "name copy 2".
    val maxCopyIndex = allNames.map { it.substringAfter("$nameWithoutExistingCopyNumber copy ", "0").toIntOrNull() ?: 0 }.maxOrNull() ?: 0
    return "$nameWithoutExistingCopyNumber copy ${maxCopyIndex + 1}"
}

/**
 * Returns the first run of digits in this string parsed as an [Int], or `null` if there is none
 *   or it can't be parsed.
 */
fun String.substringIntOrNull(): Int? {
    val firstCharIndex = this.indexOfFirst(Char::isDigit).takeIf { it != -1 } ?: return null
    // For "ab12c3", the digits start at 2 and end at 4, so the result is 12. A run too long for
    // Int gives null.
    val endIndex = (firstCharIndex + 1 .. this.lastIndex).firstOrNull { !this[it].isDigit() }
                            ?: this.length
    return this.substring(firstCharIndex, endIndex).toIntOrNull()
}
