/*
 * Shared Compose helpers: an enabled flag passed down the tree through a composition local, a
 * rectangle containment test, a background that shows on hover, shorthands for vertically centered
 * rows and spacers, a zero DpRect, and a modifier that filters pointer events by type. The hover
 * and pointer modifiers are built with composed, so each place they are used keeps its own
 * remembered interaction source or handler.
 */
package compose.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.dp

/**
 * Defaults to true, so content outside any ProvideEnabled reads as enabled.
 */
val LocalEnabled: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

@Composable
fun ProvideEnabled(enabled: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalEnabled provides enabled, content = content)
}

/**
 * Shared edges count as inside, so a rect equal to this one returns true; for example (0,0,10,10)
 * contains (2,2,10,8) because 10 <= 10 on the right edge.
 */
fun Rect.contains(rect: Rect): Boolean =
    rect.left >= left && rect.right <= right && rect.top >= top && rect.bottom <= bottom

fun Modifier.backgroundOnHover(color: Color): Modifier = composed {
    // Remembered so that hover state survives recomposition; a new source on every composition
    // would lose it.
    val interactionSource = remember { MutableInteractionSource() }
    // Enter and exit interactions emitted by hoverable flip this value, and the change recomposes
    // with the other background.
    val isHovered by interactionSource.collectIsHoveredAsState()

    // hoverable must get the same source that is collected above, or isHovered would never change.
    return@composed this
        .hoverable(interactionSource = interactionSource)
        .background(if (isHovered) color else Color.Transparent)
}

@Composable
fun VerticallyCenteredRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable (RowScope.() -> Unit),
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
fun HSpacer(width: Dp = 0.dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
fun VSpacer(height: Dp = 0.dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Kept in one private value so that every read of Zero returns this instance instead of allocating
 * a new one.
 */
private val ZeroDpRect = DpRect(0.dp, 0.dp, 0.dp, 0.dp)

val DpRect.Companion.Zero: DpRect
    get() { return ZeroDpRect }

// Invokes onEvent for every pointer event of the given type seen in the given pass
fun Modifier.onPointerEvent(
    eventType: PointerEventType,
    pass: PointerEventPass = PointerEventPass.Main,
    onEvent: AwaitPointerEventScope.(event: PointerEvent) -> Unit
): Modifier  = composed {
    val currentEventType by rememberUpdatedState(eventType)
    val currentOnEvent by rememberUpdatedState(onEvent)
    // The handler is recomputed whenever pass, eventType or onEvent changes, since the delegated
    // reads return the latest values. The new handler then restarts the pointerInput block below.
    val handler = remember(pass, currentEventType, currentOnEvent) {
        PointerInputEventHandler { awaitPointerEventScope {
            while (true) {
                // Waits for every event in the chosen pass; events of other types are read and
                // passed over without being consumed.
                val event = awaitPointerEvent(pass)
                if (event.type == currentEventType) {
                    currentOnEvent(event)
                }
            }
        } }
    }
    // Keyed on pass and handler, so a new handler cancels the running loop and starts a new one;
    // the loop never ends by itself.
    pointerInput(pass, handler)
}
