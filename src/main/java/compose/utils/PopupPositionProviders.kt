package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max
import kotlin.math.min

val ZeroPaddingsDropdownMenuPositionProvider: PopupPositionProvider = dropdownMenuPositionProvider(IntRect.Zero, 0)

/**
 * A position provider to place a dropdown menu in the correct position.
 *
 * This will place the menu horizontally depending on the free space in a horizontal scrolling list.
 * This will place the menu vertically within the Window so that only the content has to scroll.
 *
 * @param reservedHeight a padding reserved to keep free for lazy lists to pre-compose the first item
 */
@Composable
fun rememberDropdownMenuPositionProvider(
    anchorPadding: DpRect = DpRect.Zero,
    reservedHeight: Dp = 0.dp,
): PopupPositionProvider {
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current

    val pixelPadding = remember(layoutDirection, density, anchorPadding) {
        with(density) {
            IntRect(
                anchorPadding.left.roundToPx(),
                anchorPadding.top.roundToPx(),
                anchorPadding.right.roundToPx(),
                anchorPadding.bottom.roundToPx(),
            )
        }
    }

    val reservedHeightInPixels = remember(density, reservedHeight) { with(density) { reservedHeight.roundToPx() } }
    // Sharing one zero-padding provider avoids allocating a new provider for the common unpadded
    // case.
    if (pixelPadding == IntRect.Zero && reservedHeightInPixels == 0) return ZeroPaddingsDropdownMenuPositionProvider
    return remember(pixelPadding, reservedHeightInPixels) { dropdownMenuPositionProvider(pixelPadding, reservedHeightInPixels) }
}

fun dropdownMenuPositionProvider(anchorPadding: IntRect, minReservedHeight: Int) = object : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Reserving at least the popup's own height means a tall menu counts as not fitting, so it
        // is moved above or beside the anchor rather than clipped.
        val reservedHeight = max(minReservedHeight, popupContentSize.height)
        val (y, sidePositioning) = positionY(anchorBounds, anchorPadding, windowSize, reservedHeight, popupContentSize)
        val x = positionX(anchorBounds, anchorPadding, windowSize, popupContentSize, sidePositioning)

        return IntOffset(x, y)
    }

    private fun positionY(anchorBounds: IntRect, anchorPadding: IntRect, windowSize: IntSize, reservedHeight: Int, popupContentSize: IntSize): Pair<Int, Boolean> {
        if (anchorBounds.bottom + anchorPadding.bottom <= windowSize.height - reservedHeight) return (anchorBounds.bottom + anchorPadding.bottom) to false
        // Above placement checks room for reservedHeight but positions by the actual content
        // height, so the popup's bottom edge touches the padded anchor top.
        if (anchorBounds.top - anchorPadding.top - reservedHeight >= 0) return (anchorBounds.top - anchorPadding.top - popupContentSize.height) to false

        val horizontallyAvailableForDropdown = max(anchorBounds.left - anchorPadding.left, windowSize.width - anchorBounds.right - anchorPadding.right)
        // Falls back to dropping below the anchor when neither side has room for the popup width
        // or the window is shorter than the reserved height; the popup may then overflow the
        // bottom.
        if (horizontallyAvailableForDropdown < popupContentSize.width || windowSize.height < reservedHeight) return (anchorBounds.bottom + anchorPadding.bottom) to false

        // Side placement: keep the reserved height inside the window
        val maxTop = windowSize.height - reservedHeight
        val idealTop = anchorBounds.top - anchorPadding.top
        return min(idealTop, maxTop) to true
    }

    private fun positionX(anchorBounds: IntRect, anchorPadding: IntRect, windowSize: IntSize, popupContentSize: IntSize, sidePositioning: Boolean): Int {
        // Clamps so the popup's right edge stays inside the window, then to 0 so a popup wider
        // than the window starts at the left edge.
        if (!sidePositioning) return min(anchorBounds.left - anchorPadding.left, windowSize.width - popupContentSize.width).coerceAtLeast(0)

        // We try to place the side menu to the right or left of the anchor
        val availableOnTheRight = windowSize.width - (anchorBounds.right + anchorPadding.right)
        if (availableOnTheRight >= popupContentSize.width) return anchorBounds.right + anchorPadding.right

        val availableOnTheLeft = anchorBounds.left - anchorPadding.left
        // Places the popup so its right edge meets the padded anchor's left edge.
        if (availableOnTheLeft - popupContentSize.width >= 0) return anchorBounds.left - anchorPadding.left - popupContentSize.width

        // It does not fit on either side, place it at the left edge
        return 0
    }
}
