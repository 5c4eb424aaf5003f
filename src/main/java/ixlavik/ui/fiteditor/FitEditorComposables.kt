/*
 * Holds the fixed button texts, icons and empty content the fit editor passes to its buttons,
 * menus and dialogs. Each is built once, as a property of this single object.
 */
package ixlavik.ui.fiteditor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import compose.localTextStyle
import ixlavik.ui.Icons

// Shared composable lambdas used by the fit editor; none of them capture state.
internal object FitEditorComposables {

    /**
     * Default content of EveItemSearchResult, so a result row shows only its icon.
     */
    internal val emptyRowContent: @Composable RowScope.() -> Unit = {
    }

    /**
     * Button texts stay on one line, ellipsized if too long, in the style from localTextStyle.
     */
    internal val removeOneText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Remove One",
            maxLines = 1,
            minLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = localTextStyle(),
        )
    }

    internal val addOneText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Add One",
            maxLines = 1,
            minLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = localTextStyle(),
        )
    }

    /**
     * Default content of FitEditorSlotEditorDialog, which leaves only the header.
     */
    internal val emptyColumnContent: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * The toolbar's redo button shows this icon; undoIcon serves the undo button the same way.
     */
    internal val redoIcon: @Composable () -> Unit = {
        Icons.Redo()
    }

    internal val copyToClipboardText: @Composable () -> Unit = {
        Text(
            text = "Copy to Clipboard",
            maxLines = 1,
            minLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = localTextStyle(),
        )
    }

    internal val copyIcon: @Composable () -> Unit = {
        Icons.Copy()
    }

    internal val emptyContent: @Composable () -> Unit = {
    }

    internal val undoIcon: @Composable () -> Unit = {
        Icons.Undo()
    }

    /**
     * Fills the icon container and centers the icon inside it.
     */
    internal val emptySlotIcon: @Composable () -> Unit = {
        Icons.EmptySlot(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(align = Alignment.Center),
        )
    }

    /**
     * The content description names the menu button for accessibility services.
     */
    internal val fitMenuIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.menuImageVector, contentDescription = "Fit menu")
    }
}
