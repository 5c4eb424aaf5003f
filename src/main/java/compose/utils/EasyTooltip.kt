/*
 * Shows tooltips in a popup over a host area. TooltipHost provides one host object through
 * LocalTooltipHost, keeps a shared tooltip state, and composes a Popup with an animated tooltip
 * while that state is Visible. A tooltip's state goes from Visible to Visible with isFading, then
 * to Hidden once the exit animation has settled. The Modifier.tooltip overloads wrap a string, an
 * annotated string or any composable into a TooltipGuestElement with a delay, a placement and a
 * modifier; a null content adds nothing. The two remember helpers build PopupPositionProviders
 * that place a popup relative to a rectangle or a single point.
 */
package compose.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider

import compose.Text

import kotlinx.coroutines.flow.collectLatest

/**
 * Reading this outside any TooltipHost gives null. The host always provides the same remembered
 * object, so the static local never forces a recomposition below it.
 */
internal val LocalTooltipHost = staticCompositionLocalOf<TooltipHost?> {
    null
}


@Composable
fun TooltipHost(
    properties: TooltipHostProperties = TooltipHostProperties(),
    content: @Composable () -> Unit,
) {
    // The one state shared by the host, both animation effects and the popup's dismiss handler.
    // Hidden means no Popup is composed at all.
    val tooltipState = remember { mutableStateOf<TooltipState>(TooltipState.Hidden) }

    // The host box's top-left corner in root coordinates, refreshed on each placement. It is used
    // to turn the pointer position into one relative to the host.
    val positionInRoot = remember { mutableStateOf(Offset.Zero) }

    val coroutineScope = rememberCoroutineScope()
    // The host object is created once. The line below copies the current properties onto it on
    // every recomposition, so it sees new properties without being rebuilt.
    val tooltipHost = remember { TooltipHost(tooltipState, properties, coroutineScope) }
    tooltipHost.properties = properties
    CompositionLocalProvider(LocalTooltipHost provides tooltipHost) {
        Box(
            modifier = Modifier.onPlaced {
                positionInRoot.value = it.positionInRoot()
            },
            contentAlignment = Alignment.TopStart,
        ) {
            content()

            // The transition state starts at false, so the first tooltip shown plays the enter
            // transition rather than appearing at once.
            val popupVisibleState = remember { MutableTransitionState(false) }
            // Maps each state change to an animation target: Visible and not fading gives true,
            // while Hidden or fading gives false and starts the exit transition.
            LaunchedEffect(Unit) {
                snapshotFlow { tooltipState.value }
                    .collectLatest {
                        popupVisibleState.targetState = (it is TooltipState.Visible) && !it.isFading
                    }
            }
            // Once the fade-out animation has finished, drop the tooltip entirely.
            LaunchedEffect(Unit) {
                snapshotFlow { popupVisibleState.isIdle }
                    .collectLatest {
                        val current = tooltipState.value
                        val isTooltipHiding = (current is TooltipState.Visible) && current.isFading
                        // isIdle also turns true when an enter animation finishes. The
                        // currentState check makes sure only a completed fade-out resets the
                        // state, which removes the Popup from composition.
                        if (isTooltipHiding && !popupVisibleState.currentState) {
                            tooltipState.value = TooltipState.Hidden
                        }
                    }
            }


            // Reading the state here makes this block recompose whenever a tooltip is shown,
            // starts fading or is hidden.
            val tooltipStateValue = tooltipState.value
            if (tooltipStateValue is TooltipState.Visible) {
                val node = tooltipStateValue.node
                val tooltipPlacement = node.tooltipPlacement
                // A node with no known bounds is placed as if it had a zero rect at the root
                // origin.
                val boundsInRoot: Rect = node.boundsInRoot ?: Rect.Zero
                val pointerPosition: Offset = tooltipStateValue.pointerPosition

                // The pointer position is treated as root-relative and shifted into host
                // coordinates. For example, a pointer at (300, 200) with the host at (100, 50)
                // becomes (200, 150).
                val provider: PopupPositionProvider = tooltipPlacement.positionProvider(
                    boundsInRoot,
                    pointerPosition - positionInRoot.value
                )

                // A dismiss request goes straight to Hidden, so the popup disappears without
                // playing the hide transition.
                Popup(popupPositionProvider = provider, onDismissRequest = {
                    tooltipState.value = TooltipState.Hidden
                }) {
                    // The node's own modifier is applied first, then the host's tooltipModifier.
                    AnimatedVisibility(
                        visibleState = popupVisibleState,
                        modifier = node.modifier.then(tooltipHost.tooltipModifier),
                        enter = properties.showTransition,
                        exit = properties.hideTransition,
                    ) {
                        properties.decorator.Decoration(node.content)
                    }
                }
            }
        }
    }
}

/**
 * When content is null, the chain is unchanged because then(Modifier) adds nothing. Each other
 * overload routes here, so they all share this null rule.
 */
fun Modifier.tooltip(
    delayMillis: Int = 500,
    placement: EasyTooltipPlacement = TooltipDefaults.placement,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)?,
) = then(
    if (content != null) {
        TooltipGuestElement(content, delayMillis, placement, modifier)
    } else {
        Modifier
    }
)

/**
 * The text lambda runs inside the tooltip's own composition, so state it reads updates the tooltip
 * text.
 */
fun Modifier.tooltip(
    text: (@Composable () -> String)?,
    delayMillis: Int = 500,
    placement: EasyTooltipPlacement = TooltipDefaults.placement,
    modifier: Modifier = Modifier,
) = tooltip(
    delayMillis = delayMillis,
    placement = placement,
    modifier = modifier,
    content = if (text != null) {
        { Text(text()) }
    } else null
)


fun Modifier.tooltip(
    text: String?,
    delayMillis: Int = 500,
    placement: EasyTooltipPlacement = TooltipDefaults.placement,
    modifier: Modifier = Modifier,
) = tooltip(
    delayMillis = delayMillis,
    placement = placement,
    modifier = modifier,
    content = if (text != null) {
        { Text(text) }
    } else null
)


/**
 * maxLines of Int.MAX_VALUE leaves the line count unlimited, so the ellipsis only applies if the
 * available height cuts the text.
 */
fun Modifier.tooltip(
    annotatedText: (@Composable () -> AnnotatedString)?,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    delayMillis: Int = 500,
    placement: EasyTooltipPlacement = TooltipDefaults.placement,
    modifier: Modifier = Modifier,
) = tooltip(
    delayMillis = delayMillis,
    placement = placement,
    modifier = modifier,
    content = if (annotatedText != null) {
        {
            Text(
                text = annotatedText(),
                inlineContent = inlineContent,
                overflow = TextOverflow.Ellipsis,
                minLines = 1,
                maxLines = Int.MAX_VALUE,
            )
        }
    } else null
)


fun Modifier.tooltip(
    annotatedText: AnnotatedString?,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    delayMillis: Int = 500,
    placement: EasyTooltipPlacement = TooltipDefaults.placement,
    modifier: Modifier = Modifier,
) = tooltip(
    delayMillis = delayMillis,
    placement = placement,
    modifier = modifier,
    content = if (annotatedText != null) {
        {
            Text(
                text = annotatedText,
                inlineContent = inlineContent,
                overflow = TextOverflow.Ellipsis,
                minLines = 1,
                maxLines = Int.MAX_VALUE,
            )
        }
    } else null
)

@Composable
internal fun rememberPopupPositionProviderAtRect(
    rectPx: IntRect,
    anchor: Alignment = Alignment.BottomCenter,
    alignment: Alignment = Alignment.BottomCenter,
    offset: DpOffset = DpOffset.Zero,
): PopupPositionProvider {
    val density = LocalDensity.current

    val offsetPx = with(density) {
        IntOffset(
            x = offset.x.roundToPx(),
            y = offset.y.roundToPx(),
        )
    }

    // offsetPx is used as a key instead of offset, so a density change also builds a new provider.
    return remember(rectPx, anchor, alignment, offsetPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Aligning a zero size inside the rect yields a point within the rect. For
                // BottomCenter on a 40x20 rect this is (20, 20).
                val anchorPoint = anchor.align(
                    IntSize.Zero,
                    rectPx.size,
                    layoutDirection
                )
                // With the rect at left 100, top 50 and a 60x30 popup, x = 100 + 20 - 60 = 60 and
                // y = 50 + 20 - 30 = 40.
                val x = rectPx.left + anchorPoint.x - popupContentSize.width
                val y = rectPx.top + anchorPoint.y - popupContentSize.height
                // Area twice the popup size centred on the anchor point, in which the popup is aligned.
                val tooltipArea = IntRect(
                    offset = IntOffset(x, y),
                    size = IntSize(
                        width = popupContentSize.width * 2,
                        height = popupContentSize.height * 2,
                    )
                )
                // anchorBounds and windowSize are ignored, so nothing keeps the popup inside the
                // window. For BottomCenter, aligning 60x30 within the 120x60 area gives (30, 30).
                // The result is (90, 70): centred under the anchor point (120, 70).
                val position = alignment.align(
                    popupContentSize,
                    tooltipArea.size,
                    layoutDirection
                )
                return tooltipArea.topLeft + position + offsetPx
            }
        }
    }
}

/**
 * Gives a provider that places the popup at positionPx (shifted by offset), on the side of it that
 * alignment picks, kept windowMargin inside the window.
 */
@Composable
internal fun rememberPopupPositionProviderAtPosition(
    positionPx: Offset,
    offset: DpOffset = DpOffset.Zero,
    alignment: Alignment = Alignment.BottomEnd,
    windowMargin: Dp = 4.dp,
): PopupPositionProvider {
    val density = LocalDensity.current
    val offsetPx = with(density) { IntOffset(offset.x.roundToPx(), offset.y.roundToPx()) }
    val marginPx = with(density) { windowMargin.roundToPx() }

    return remember(positionPx, offsetPx, alignment, marginPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Unlike the rect version, the offset moves the anchor point before alignment, not
                // the final position.
                val anchor = IntOffset(positionPx.x.roundToInt(), positionPx.y.roundToInt()) + offsetPx
                // The same doubled box as for a rect, around a single point
                val area = IntRect(
                    offset = IntOffset(anchor.x - popupContentSize.width, anchor.y - popupContentSize.height),
                    size = IntSize(popupContentSize.width * 2, popupContentSize.height * 2)
                )
                // With the default BottomEnd, the popup's top-left lands exactly on the anchor
                // point, so the popup opens below and to the right of it.
                val position = area.topLeft + alignment.align(popupContentSize, area.size, layoutDirection)
                // For an 800-wide window, a 200-wide popup and a 4 px margin, maxX = 596, so x =
                // 700 becomes 596. A popup wider than the window minus both margins gets maxX =
                // margin and is pinned at the left margin.
                val maxX = (windowSize.width - popupContentSize.width - marginPx).coerceAtLeast(marginPx)
                val maxY = (windowSize.height - popupContentSize.height - marginPx).coerceAtLeast(marginPx)
                return IntOffset(position.x.coerceIn(marginPx, maxX), position.y.coerceIn(marginPx, maxY))
            }
        }
    }
}
