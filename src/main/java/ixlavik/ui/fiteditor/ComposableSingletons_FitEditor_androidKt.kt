package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import compose.localTextStyle
import ixlavik.ui.Icons

// Shared composable lambdas used by the fit editor; none of them capture state.
internal object `ComposableSingletons$FitEditor_androidKt` {

    /**
     * Empty row content; the same instance is passed wherever a slot must be filled but nothing
     * drawn, so callers share one object instead of allocating a new lambda per recomposition.
     */
    internal val `lambda$_2082493606`: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
        }

    internal val `lambda$_1091677917`: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
            // maxLines and minLines both 1 pin the label to exactly one line, so the menu row
            // keeps a fixed height and a long label is cut with an ellipsis instead of wrapping.
            Text(
                text = "Remove One",
                maxLines = 1,
                minLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = localTextStyle(),
            )
        }

    internal val `lambda$_1184801062`: @Composable RowScope.() -> Unit = @Composable fun RowScope.() {
            // Same one-line, ellipsized layout as "Remove One", so the paired add and remove rows
            // line up at equal height.
            Text(
                text = "Add One",
                maxLines = 1,
                minLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = localTextStyle(),
            )
        }

    /**
     * Empty column content, shared like the empty row lambda above.
     */
    internal val `lambda$_1347086976`: @Composable ColumnScope.() -> Unit = @Composable fun ColumnScope.() {
        }

    internal val `lambda$994760139`: @Composable () -> Unit = composableLambdaInstance(
        key = 994760139,
        tracked = false,
        block = @Composable {
            Icons.Redo()
        },
    ) as @Composable () -> Unit

    internal val `lambda$_882467161`: @Composable () -> Unit = composableLambdaInstance(
        key = -882467161,
        tracked = false,
        block = @Composable {
            Text(
                text = "Copy to Clipboard",
                maxLines = 1,
                minLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = localTextStyle(),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$897998852`: @Composable () -> Unit = composableLambdaInstance(
        key = 897998852,
        tracked = false,
        block = @Composable {
            Icons.Copy()
        },
    ) as @Composable () -> Unit

    /**
     * Empty content with no receiver scope, for slots typed as a plain composable.
     */
    internal val `lambda$1108280353`: @Composable () -> Unit = composableLambdaInstance(
        key = 1108280353,
        tracked = false,
        block = @Composable {
        },
    ) as @Composable () -> Unit

    internal val `lambda$_521320876`: @Composable () -> Unit = composableLambdaInstance(
        key = -521320876,
        tracked = false,
        block = @Composable {
            Icons.Undo()
        },
    ) as @Composable () -> Unit

    internal val `lambda$_883373155`: @Composable () -> Unit = composableLambdaInstance(
        key = -883373155,
        tracked = false,
        block = @Composable {
            // fillMaxSize takes the whole slot first, then wrapContentSize centers the icon at its
            // own size inside it; in the reverse order the icon would stretch to fill the slot.
            Icons.EmptySlot(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(align = Alignment.Center),
            )
        },
    ) as @Composable () -> Unit

    internal val `lambda$578775472`: @Composable () -> Unit = composableLambdaInstance(
        key = 578775472,
        tracked = false,
        block = @Composable {
            // The content description is what screen readers announce for this icon-only menu
            // button.
            Icon(imageVector = Icons.menuImageVector, contentDescription = "Fit menu")
        },
    ) as @Composable () -> Unit
}
