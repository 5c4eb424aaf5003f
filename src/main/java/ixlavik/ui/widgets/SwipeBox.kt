/*
 * Wraps the Material 3 swipe-to-dismiss box so an item can be swiped either way, with each
 * direction enabled only when a spec is passed for it. While the item is dragged, the matching
 * spec draws the background. On dismiss, that spec's onSwipe decides whether the state snaps back.
 * With a parent scrollable, swipes are blocked while it scrolls and the touch slop is raised so
 * scrolling rarely starts a swipe. A haptic tick fires whenever the target value leaves Settled.
 */
package ixlavik.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeBox(
    state: SwipeToDismissBoxState,
    modifier: Modifier = Modifier,
    swipeLeftSpec: ItemSwipeSpec? = null,
    swipeRightSpec: ItemSwipeSpec? = null,
    parentScrollableState: ScrollableState? = null,
    content: @Composable RowScope.() -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The larger slop only applies when a parent scrollable is given, so standalone boxes keep the
    // platform slop.
    IncreaseTouchSlopToPreventAccidentalSwipe(enable = parentScrollableState != null) {
        SwipeToDismissBox(
            state = state,
            backgroundContent = {
                when (state.dismissDirection) {
                    // StartToEnd moves right in left-to-right layouts, so it takes swipeRightSpec;
                    // with no spec for a direction the background stays empty.
                    SwipeToDismissBoxValue.StartToEnd -> swipeRightSpec?.backgroundContent?.invoke(this, state)
                    SwipeToDismissBoxValue.EndToStart -> swipeLeftSpec?.backgroundContent?.invoke(this, state)
                    else -> {}
                }
            },
            modifier = modifier,
            enableDismissFromStartToEnd = swipeRightSpec != null,
            enableDismissFromEndToStart = swipeLeftSpec != null,
            gesturesEnabled = parentScrollableState?.isScrollInProgress != true,
            onDismiss = {
                if (it == SwipeToDismissBoxValue.EndToStart) {
                    // A true result means the item should stay, so the dismissed state is reset to
                    // Settled; false, or a missing spec, leaves it dismissed. reset suspends,
                    // hence the launch.
                    if (swipeLeftSpec?.onSwipe?.invoke() == true) {
                        coroutineScope.launch { state.reset() }
                    }
                } else if (it == SwipeToDismissBoxValue.StartToEnd) {
                    if (swipeRightSpec?.onSwipe?.invoke() == true) {
                        coroutineScope.launch { state.reset() }
                    }
                }
            },
            content = content,
        )
    }

    val haptics = LocalHapticFeedback.current
    // Keyed on state, so passing a new state object restarts collection.
    LaunchedEffect(state) {
        snapshotFlow { state.targetValue }.collect {
            // targetValue switches to a dismiss value once the drag crosses the threshold, so this
            // buzzes on each crossing but not when dragging back.
            if (it != SwipeToDismissBoxValue.Settled) {
                haptics.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
            }
        }
    }
}

fun removeItemSwipeSpec(action: () -> Unit) = ItemSwipeSpec(
    {
        action()
        // Returning false leaves the box dismissed rather than reset, as the action is expected to
        // remove the item.
        false
    },
    backgroundContent = { state ->
        Box(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(MaterialTheme.colorScheme.errorContainer)
                .shrinkSquare(state)
        ) {
            Icon(
                Icons.Outlined.Delete,
                contentDescription = "Remove",
                tint = MaterialTheme.colorScheme.onErrorContainer,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
)

@Composable
private fun IncreaseTouchSlopToPreventAccidentalSwipe(enable: Boolean, content: @Composable () -> Unit) {
    val config = LocalViewConfiguration.current
    val providedConfig = if (enable) {
        // All other ViewConfiguration members are delegated unchanged to the current config.
        object : ViewConfiguration by config {
            /**
             * For example, a slop of 8 px becomes 28 px.
             */
            override val touchSlop: Float
                get() = config.touchSlop * 3.5f
        }
    } else {
        config
    }
    CompositionLocalProvider(LocalViewConfiguration provides providedConfig, content = content)
}
