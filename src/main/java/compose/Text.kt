/*
 * Forwards to Material 3 Text in two overloads, one for a plain String and one for an
 * AnnotatedString. In both, the style defaults to localTextStyle(), so the text follows the style
 * provided at the call site, and every other argument reaches the Material call unchanged.
 */
package compose

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * The text style provided at the call site.
 */
@Composable
fun localTextStyle(): TextStyle = LocalTextStyle.current

/**
 * Material 3 text, styled by the local text style unless a style is given.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = localTextStyle(),
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
) = androidx.compose.material3.Text(
    text = text,
    modifier = modifier,
    color = color,
    style = style,
    textAlign = textAlign,
    softWrap = softWrap,
    maxLines = maxLines,
    minLines = minLines,
    overflow = overflow,
)

/**
 * The AnnotatedString overload adds inlineContent, which maps the ids of inline-content
 * annotations in the text to the composables drawn in their place; the default empty map fills no
 * placeholder. Its other defaults match the String overload.
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = localTextStyle(),
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) = androidx.compose.material3.Text(
    text = text,
    modifier = modifier,
    color = color,
    style = style,
    textAlign = textAlign,
    softWrap = softWrap,
    maxLines = maxLines,
    minLines = minLines,
    overflow = overflow,
    inlineContent = inlineContent,
)
