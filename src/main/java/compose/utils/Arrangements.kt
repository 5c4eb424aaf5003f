/*
 * Supplies a Compose arrangement that splits the available length into equal slots, one per child,
 * and centers each child in its own slot. Both arrange overloads hand off to placeEqually, which
 * walks the sizes in index order, or from last to first for right-to-left layouts, and writes each
 * child's start into outPositions.
 */
package compose.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

private val EqualRoomCenteredArrangement = object : Arrangement.HorizontalOrVertical {
    private val spacingDp = 0.dp
    override val spacing get() = spacingDp
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        when (layoutDirection) {
            LayoutDirection.Ltr -> {
                placeEqually(totalSize, sizes, outPositions, false)
            }

            LayoutDirection.Rtl -> {
                placeEqually(totalSize, sizes, outPositions, true)
            }
        }
    }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        placeEqually(totalSize, sizes, outPositions, false)
    }

    override fun toString() = "EqualRoomArrangement"
}

val Arrangement.EqualRoomCentered: Arrangement.HorizontalOrVertical
    get() = EqualRoomCenteredArrangement

// Gives every item the same share of the room and centers it inside its share.
private fun placeEqually(
    totalSize: Int,
    sizes: IntArray,
    outPositions: IntArray,
    reverseInput: Boolean
) {
    // The slot width is kept as a float so the remainder spreads across slots. For example,
    // totalSize 100 with sizes [20, 30, 10] gives slots of 33.33 and starts round(6.67)=7,
    // round(35)=35 and round(78.33)=78.
    val itemRoom = totalSize.toFloat() / sizes.size
    var current = 0f
    // When reversed, the last child is visited first and so takes the leftmost slot.
    sizes.forEachIndexed(reverseInput) { index, itemSize ->
        outPositions[index] = (current + ((itemRoom - itemSize) / 2)).roundToInt()
        current += itemRoom
    }
}

private fun IntArray.forEachIndexed(reversed: Boolean, action: (Int, Int) -> Unit) {
    if (!reversed) {
        forEachIndexed(action)
        return
    }

    for (i in indices.reversed()) {
        action(i, get(i))
    }
}
