package compose.widgets

import androidx.compose.runtime.Stable
import kotlin.math.abs

/**
 * A default implementation of [SingleItemSelectionModel].
 *
 * To enable/disable, decouple or otherwise customize the selection behavior use [selectIndex] /
 * [deselectIndex] / [clearSelection] (even from [onPreview keys][Modifier.moveSelectionWithKeys].
 *
 * @param selectableRange the range of the selectable indices.
 * @param initialSelectedIndex the Initially selected index (if any).
 */
@Stable
class RangeSingleItemSelectionModel(
  initialSelectedIndex: Int? = null,
  selectableRange: IntRange = 0..Int.MAX_VALUE
) : SingleItemSelectionModel(initialSelectedIndex) {

  /**
   * Create a [RangeSingleItemSelectionModel] for [minSelectableIndex]..[maxSelectableIndex] indices.
   *
   * @param minSelectableIndex the minimum selectable index.
   * @param maxSelectableIndex the maximum selectable index.
   * @param initialSelectedIndex the Initially selected index (if any).
   *
   * @see selectableRange
   */
  constructor(initialSelectedIndex: Int? = null, minSelectableIndex: Int = 0, maxSelectableIndex: Int = Int.MAX_VALUE) : this(
    initialSelectedIndex,
    minSelectableIndex..maxSelectableIndex
  )

  /**
   * Has no selectable indices, so first/next moves yield null and selecting any index is refused.
   */
  companion object {
    val Empty = RangeSingleItemSelectionModel(null, IntRange.EMPTY)
  }

  /**
   * The range of the selectable indices.
   *
   * Allows to dynamically change the selectable indices.
   *
   * When the range has been changed and the [selectedIndex] does not match the new range, the
   * [selectedIndex] will be updated to a boundary of the range — a boundary that is closest to
   * the current selected index.
   */
  var selectableRange: IntRange = selectableRange
    set(value) {
      // The field is assigned first so the selectIndex call below checks bounds against the new
      // range, not the old one.
      field = value

      // A local copy lets the compiler smart-cast the state-backed property after the null check.
      val selectedIndex = selectedIndex
      if (selectedIndex == null || selectedIndex in value) return

      // Update the selection if the current index is out of the updated range
      if (value.isEmpty()) {
        // No index is selectable any more, so keeping the old one would leave it out of range.
        clearSelection()
      } else {
        // immediately update the selection
        val newSelectedIndex =
          if (abs(selectedIndex - value.first) < abs(selectedIndex - value.last)) value.first
          else value.last

        // Ties go to the last boundary: for range 5..9, an index of 7 goes to 9, an index of 3
        // goes to 5.
        selectIndex(newSelectedIndex)
      }
    }

  /**
   * For an empty range such as IntRange.EMPTY, first is greater than last, which the base class
   * treats as having no selectable indices.
   */
  override val minSelectableIndex: Int
    get() = selectableRange.first

  override val maxSelectableIndex: Int
    get() = selectableRange.last
}
