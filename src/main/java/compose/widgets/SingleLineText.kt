package compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import compose.Text
import compose.localTextStyle

/**
 * Text kept to one line, cut with an ellipsis when it doesn't fit.
 */
@Composable
fun SingleLineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = localTextStyle(),
    textAlign: TextAlign? = null,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = style,
    textAlign = textAlign,
    softWrap = false,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis,
)
