/*
 * Holds the fit list's fixed UI pieces as composable lambdas in object properties: the snackbar
 * host, search field decorations, item menu entries, dialog button labels, the new-fits toggle
 * button icon and its import and new-fit entries. Each lambda is built once when the object is
 * initialised, so callers pass the same instance on every recomposition. Every Text here except
 * the search placeholder is kept to one line, ellipsised on overflow and styled by
 * localTextStyle().
 */
package ixlavik.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import compose.localTextStyle
import compose.widgets.LocalSnackbarHostState

/**
 * Shared composable lambdas used by the fit list.
 */
object FitListComposables {
  internal val snackbarHost: @Composable () -> Unit = @Composable {
    // Reads LocalSnackbarHostState when composed, so this must sit under whatever provides that
    // local; the Material 3 host is fed its material3State.
    SnackbarHost(hostState = LocalSnackbarHostState.current.material3State)
  }

  internal val searchPlaceholder: @Composable () -> Unit = @Composable {
    Text(text = "Fit or ship name")
  }

  internal val searchIcon: @Composable () -> Unit = @Composable {
    Icons.Search()
  }

  internal val clearSearchIcon: @Composable () -> Unit = @Composable {
    Icons.Close(contentDescription = "Clear search query")
  }

  internal val copyMenuItemText: @Composable () -> Unit = @Composable {
    Text(text = "Copy to Clipboard", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }

  internal val copyMenuItemIcon: @Composable () -> Unit = @Composable {
    Icons.Copy()
  }

  internal val renameMenuItemText: @Composable () -> Unit = @Composable {
    Text(text = "Rename", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }

  internal val renameMenuItemIcon: @Composable () -> Unit = @Composable {
    Icons.Edit()
  }

  internal val deleteMenuItemText: @Composable () -> Unit = @Composable {
    Text(text = "Delete", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }

  internal val deleteMenuItemIcon: @Composable () -> Unit = @Composable {
    Icons.Delete()
  }

  /**
   * The RowScope receiver matches the content slot of a Material 3 Button, which is why these two
   * labels differ in type from the menu texts.
   */
  internal val renameButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "Rename", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }

  internal val closeButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "Close", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis, softWrap =
        true, style = localTextStyle())
  }

  /**
   * checkedProgress comes from the toggle button scope and animates from 0 (unchecked) to 1
   * (checked).
   */
  internal val newFitsButtonIcon: @Composable ToggleFloatingActionButtonScope.() -> Unit = @Composable {
    // derivedStateOf limits recomposition to the moment progress crosses 0.5, not every animation
    // frame. For example, 0.3 gives the Add icon and 0.6 gives Close.
    val showAddButton by
        remember { derivedStateOf { checkedProgress < 0.5f } }
    val modifier: Modifier = Modifier.size(FloatingActionButtonDefaults.MediumIconSize)
    // animateIcon receives progress as a lambda, so the modifier can follow the animation without
    // the icon composable reading the value directly.
    val animatedIconModifier = with(ToggleFloatingActionButtonDefaults) {
      modifier.animateIcon({ checkedProgress })
    }
    // Both branches get the same animated modifier, so the size animation carries on across the
    // icon swap.
    if (showAddButton) {
      Icons.Add(modifier = animatedIconModifier, contentDescription = "New Fit(s)")
    } else {
      Icons.Close(modifier = animatedIconModifier, contentDescription = "Close")
    }
  }

  internal val importFromFileIcon: @Composable () -> Unit = @Composable {
    Icons.ImportFromFile()
  }

  internal val importFromFileText: @Composable () -> Unit = @Composable {
    Text(text = "From XML File", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }

  internal val importFromClipboardIcon: @Composable () -> Unit = @Composable {
    Icons.Paste()
  }

  internal val importFromClipboardText: @Composable () -> Unit = @Composable {
    Text(text = "From Clipboard", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }

  /**
   * Unlike the toggle button's Add icon, this one gets no modifier or content description.
   */
  internal val newFitIcon: @Composable () -> Unit = @Composable {
    Icons.Add()
  }

  internal val newFitText: @Composable () -> Unit = @Composable {
    Text(text = "New Fit", maxLines = 1, minLines = 1, overflow = TextOverflow.Ellipsis,
        softWrap = true, style = localTextStyle())
  }
}
