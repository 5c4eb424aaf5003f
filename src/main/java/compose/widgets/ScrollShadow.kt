/*
 * Draws thin shadows at the top and bottom edges of a scrolling container inside a Box, growing
 * deeper as content moves away from that edge. The ScrollState and LazyListState overloads work
 * out a pixel distance inside derivedStateOf and turn it into an elevation through
 * scrollOffsetToShadowElevation. They then hand that elevation to the Dp overloads. Those draw a
 * 1dp strip just outside the edge and clip it so only the shadow falling over the content shows.
 */
package compose.widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Upper bound on shadow elevation, in dp.
 */
private val MaximumElevationDp = 3
/**
 * Divides the scroll distance in pixels before it becomes an elevation, so the shadow deepens
 * three times slower than the content moves.
 */
private val ShadowScrollCoefficient = 3

// Clip region that starts at the bottom edge and extends downwards without limit,
// so only the part of the shadow below the layout stays visible.
private val OpenBottomShape = GenericShape { size, _ ->
    moveTo(size.width, size.height)
    lineTo(size.width, Float.MAX_VALUE)
    lineTo(0f, Float.MAX_VALUE)
    lineTo(0f, size.height)
}

// Clip region that starts at the top edge and extends upwards without limit,
// so only the part of the shadow above the layout stays visible.
private val OpenTopShape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(0f, -Float.MAX_VALUE)
    lineTo(size.width, -Float.MAX_VALUE)
    lineTo(size.width, 0f)
}

// Maps a scroll distance in pixels to an elevation between 0 and MaximumElevationDp.
private fun scrollOffsetToShadowElevation(
    scrollOffset: Int,
    density: Density,
): Dp {
    with(density) {
        // Integer division happens before the dp conversion. At density 2, an offset of 12 gives
        // 4px, which is 2dp. An offset of 30 gives 10px, which is 5dp and is clamped to 3dp.
        // Negative offsets clamp to 0dp.
        return (scrollOffset / ShadowScrollCoefficient).toDp()
            .coerceIn(0.dp..MaximumElevationDp.dp)
    }
}

/**
 * Both flags default to false, so nothing is drawn unless a side is requested, and each side is
 * independent.
 */
@Composable
fun BoxScope.ScrollShadow(
    scrollState: ScrollState,
    top: Boolean = false,
    bottom: Boolean = false,
) {
    if (top) {
        TopScrollShadow(scrollState)
    }
    if (bottom) {
        BottomScrollShadow(scrollState)
    }
}

@Composable
fun BoxScope.ScrollShadow(
    listState: LazyListState,
    top: Boolean = false,
    bottom: Boolean = false,
) {
    if (top) {
        TopScrollShadow(listState)
    }
    if (bottom) {
        BottomScrollShadow(listState)
    }
}
@Composable
fun BoxScope.TopScrollShadow(scrollState: ScrollState) {
    val density = LocalDensity.current

    // The keys rebuild the derived state when density or the state object changes. derivedStateOf
    // lets readers update only when the elevation result changes, not on every scrolled pixel.
    val elevation by remember(density, scrollState) {
        derivedStateOf {
            scrollOffsetToShadowElevation(scrollState.value, density)
        }
    }

    TopScrollShadow(elevation)
}

@Composable
fun BoxScope.BottomScrollShadow(scrollState: ScrollState) {
    val density = LocalDensity.current

    val elevation by remember(density, scrollState) {
        derivedStateOf {
            // This is the distance still left to scroll, so the bottom shadow fades to zero at the
            // end of the content.
            scrollOffsetToShadowElevation(scrollState.maxValue - scrollState.value, density)
        }
    }

    BottomScrollShadow(elevation)
}

@Composable
fun BoxScope.TopScrollShadow(listState: LazyListState) {
    val density = LocalDensity.current

    val elevation by remember(density, listState) {
        derivedStateOf {
            // Once the first item has scrolled out, its offset no longer measures the distance
            // from the top, so the full elevation is used.
            if (listState.firstVisibleItemIndex >= 1) {
                MaximumElevationDp.dp
            } else {
                scrollOffsetToShadowElevation(listState.firstVisibleItemScrollOffset, density)
            }
        }
    }

    TopScrollShadow(elevation)
}

@Composable
fun BoxScope.BottomScrollShadow(listState: LazyListState) {
    val density = LocalDensity.current

    val elevation by remember(density, listState) {
        derivedStateOf {
            with(listState.layoutInfo) {
                val lastVisibleItem = visibleItemsInfo.lastOrNull()
                when {
                    // An empty layout has no shadow.
                    lastVisibleItem == null -> 0.dp
                    // Items beyond the last visible one mean content remains below, so the full
                    // elevation is used.
                    lastVisibleItem.index < totalItemsCount - 1 -> MaximumElevationDp.dp
                    else -> {
                        // This is how far the last item's bottom extends past the viewport. It is
                        // zero or negative once the item is fully shown, giving 0dp.
                        scrollOffsetToShadowElevation(
                            lastVisibleItem.offset + lastVisibleItem.size - viewportSize.height,
                            density
                        )
                    }
                }
            }
        }
    }

    BottomScrollShadow(elevation)
}

@Composable
fun BoxScope.TopScrollShadow(elevation: Dp) {
    Box(Modifier.matchParentSize().zIndex(Float.MAX_VALUE)) {
        // The strip sits 1dp above the top edge. OpenBottomShape keeps only the shadow cast below
        // it, over the content.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .offset(y = (-1).dp)
                .clip(OpenBottomShape)
                .shadow(elevation)
        )
    }
}

@Composable
fun BoxScope.BottomScrollShadow(elevation: Dp) {
    Box(Modifier.matchParentSize().zIndex(5f)) {
        // The strip sits 1dp below the bottom edge. OpenTopShape keeps only the part above it.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .height(1.dp)
                .offset(y = 1.dp)
                .clip(OpenTopShape)
                .graphicsLayer {
                    shadowElevation = elevation.toPx()
                    shape = shape
                    clip = clip
                    ambientShadowColor = Color.Black
                    spotShadowColor = Color.Black
                    // The 180-degree turn flips the strip so its shadow is cast upward into the
                    // visible clip region.
                    rotationZ = 180f
                }
        )
    }
}
