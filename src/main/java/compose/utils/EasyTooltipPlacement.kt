/*
 * Describes where a tooltip popup goes: either at the pointer or against the bounds of its
 * element. Each variant turns its settings into a remembered PopupPositionProvider through
 * positionProvider, which must be called during composition. Cursor uses only the cursor position,
 * while Element uses only the area bounds, rounded to whole pixels. The companion offers preset
 * Element placements whose anchor and alignment point are the same.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.window.PopupPositionProvider

sealed interface EasyTooltipPlacement {
    @Composable
    fun positionProvider(tooltipAreaBounds: Rect, cursorPosition: Offset): PopupPositionProvider

    /**
     * Follows the cursor position given to positionProvider and ignores the area bounds; offset,
     * alignment and windowMargin are passed on unchanged.
     */
    class Cursor(
        private val offset: DpOffset = DefaultCursorOffset,
        private val alignment: Alignment = Alignment.BottomEnd,
        private val windowMargin: Dp = 4.dp,
    ) : EasyTooltipPlacement {
        @Composable
        override fun positionProvider(
            tooltipAreaBounds: Rect,
            cursorPosition: Offset
        ): PopupPositionProvider = rememberPopupPositionProviderAtPosition(
            cursorPosition,
            offset,
            alignment,
            windowMargin
        )
    }

    /**
     * Positions the tooltip against the tooltip area's rectangle and ignores the cursor. Anchor
     * and alignment are passed separately, so they may differ, although every preset sets them
     * equal.
     */
    class Element(
        private val anchor: Alignment = Alignment.BottomCenter,
        private val alignment: Alignment = Alignment.BottomCenter,
        private val offset: DpOffset = DpOffset.Zero,
    ) : EasyTooltipPlacement {
        @Composable
        override fun positionProvider(
            tooltipAreaBounds: Rect,
            cursorPosition: Offset
        ): PopupPositionProvider = rememberPopupPositionProviderAtRect(
            tooltipAreaBounds.roundToIntRect(),
            anchor,
            alignment,
            offset
        )
    }

    companion object {
        /**
         * the default cursor offset for [Cursor]
         */
        internal val DefaultCursorOffset = DpOffset(1.dp, 1.dp)

        fun ElementBottomCenter(offset: DpOffset = DpOffset.Zero) = Element(
            anchor = Alignment.BottomCenter,
            alignment = Alignment.BottomCenter,
            offset = offset
        )

        fun ElementTopCenter(offset: DpOffset = DpOffset.Zero) = Element(
            anchor = Alignment.TopCenter,
            alignment = Alignment.TopCenter,
            offset = offset
        )

        fun ElementCenterEnd(offset: DpOffset = DpOffset.Zero) = Element(
            anchor = Alignment.CenterEnd,
            alignment = Alignment.CenterEnd,
            offset = offset
        )

        fun ElementCenterStart(offset: DpOffset = DpOffset.Zero) = Element(
            anchor = Alignment.CenterStart,
            alignment = Alignment.CenterStart,
            offset = offset
        )

        /**
         * Shared zero-offset instances for callers that need no custom offset.
         */
        val elementBottomCenter = ElementBottomCenter()

        val elementTopCenter = ElementTopCenter()

        val elementCenterEnd = ElementCenterEnd()

        val elementCenterStart = ElementCenterStart()
    }
}
