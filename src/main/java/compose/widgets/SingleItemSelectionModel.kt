/*
 * Keeps one selected index and a focused index in Compose state, and moves them between
 * minSelectableIndex and maxSelectableIndex, skipping indices that isSelectable rejects. The
 * navigation methods get a target from previousIndex or nextIndex and apply it through
 * selectIndexImpl, which returns whether the selection changed. Direct selectIndex calls check
 * bounds and selectability themselves. Subclasses narrow the bounds or the selectable set.
 */
package compose.widgets

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.max

/**
 * A [ListSelectionModel] that supports only single item selection.
 * Implements handy default behaviors.
 */
@Stable
abstract class SingleItemSelectionModel(initialSelectedIndex: Int? = null) : ListSelectionModel {
  var selectedIndex by mutableStateOf(initialSelectedIndex)
    protected set

  override var focusedIndex by mutableStateOf(initialSelectedIndex)
    protected set

  /** Minimum index which can be selected (`0` by default). */
  open val minSelectableIndex: Int
    get() = 0

  /**
   * Maximum index which can be selected (`[Int.MAX_VALUE]` by default).
   *
   * In order to have selectable range indexes have constraints, consider using
   * the [RangeSingleItemSelectionModel].
   */
  open val maxSelectableIndex: Int
    get() = Int.MAX_VALUE

  /** Checks if [index] can be selected. */
  open fun isSelectable(index: Int): Boolean = true

  override fun isIndexSelected(index: Int): Boolean =
    selectedIndex != null && index == selectedIndex

  override fun selectIndex(index: Int) {
    // Out-of-range or unselectable requests are ignored without any signal.
    if (index <= maxSelectableIndex && index >= minSelectableIndex && isSelectable(index)) {
      selectIndexImpl(index)
    }
  }

  override fun deselectIndex(index: Int) {
    if (selectedIndex == index) {
      selectedIndex = null
    }
    // Focus moves to index even when it was not the selected one, so focus and selection can
    // differ afterwards.
    focusedIndex = index
  }

  override fun clearSelection() {
    selectIndexImpl(null)
  }

  private fun selectIndexImpl(index: Int?): Boolean {
    // An unchanged target writes no state and reports false. Navigation that finds no candidate
    // falls back to the current index and lands here.
    if (index == selectedIndex) return false
    selectedIndex = index
    // Clearing leaves focusedIndex on its last value.
    if (index != null) focusedIndex = index
    return true
  }

  override fun selectPrevious(): Boolean =
    selectIndexImpl(previousIndex(selectedIndex, offset = 1))

  override fun selectNext(): Boolean =
    selectIndexImpl(nextIndex(selectedIndex, offset = 1))

  // The first and last selectable indices; with none, nothing changes.
  override fun selectFirst(): Boolean =
    nextIndex(null, offset = 1)?.let { selectIndexImpl(it) } ?: false

  override fun selectLast(): Boolean =
    previousIndex(null, offset = 1)?.let { selectIndexImpl(it) } ?: false

  override fun selectPreviousPage(itemsInPage: Int): Boolean =
    selectIndexImpl(previousIndex(selectedIndex, offset = itemsInPage))

  override fun selectNextPage(itemsInPage: Int): Boolean =
    selectIndexImpl(nextIndex(selectedIndex, offset = itemsInPage))

  /** Checks if there are no selectable indices. */
  private fun isEmpty(): Boolean =
    maxSelectableIndex < minSelectableIndex

  protected open fun previousIndex(selectedIndex: Int?, offset: Int): Int? {
    val prev =
      if (selectedIndex == null) {
        // With nothing selected, the search starts at the last index, which is why selectLast
        // passes null.
        if (isEmpty()) null else maxSelectableIndex
      } else {
        // The step is clamped at the lower bound. For example, selected 3, offset 5 and minimum 0
        // gives 0.
        max(selectedIndex - offset, minSelectableIndex)
      } ?: return null

    val newIndex = run {
      var candidate = prev

      while (!isSelectable(candidate) && candidate >= minSelectableIndex) {
        candidate -= 1
      }

      if (candidate < minSelectableIndex) null else candidate
    }

    // If no selectable index lies at or below the candidate, the selection stays where it was.
    return newIndex ?: selectedIndex
  }

  protected open fun nextIndex(selectedIndex: Int?, offset: Int): Int? {
    val nextIndex =
      if (selectedIndex == null) {
        if (isEmpty()) null else minSelectableIndex
      } else {
        // The difference is compared instead of adding first, so selectedIndex + offset cannot
        // overflow when the maximum is Int.MAX_VALUE. For example, maximum 10, selected 8 and
        // offset 5 gives 10.
        if (maxSelectableIndex - selectedIndex < offset) maxSelectableIndex
        else selectedIndex + offset
      } ?: return null

    val newIndex = run {
      var candidate = nextIndex

      while (!isSelectable(candidate) && candidate <= maxSelectableIndex) {
        candidate += 1
      }

      if (candidate > maxSelectableIndex) null else candidate
    }

    return newIndex ?: selectedIndex
  }
}
