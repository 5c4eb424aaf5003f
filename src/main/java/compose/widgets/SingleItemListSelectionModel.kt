package compose.widgets

import androidx.compose.runtime.Stable

/**
 * A default implementation of [SingleItemSelectionModel].
 *
 * To enable/disable, decouple or otherwise customize the selection behavior use [selectIndex] /
 * [deselectIndex] / [clearSelection] (even from [onPreview keys][Modifier.moveSelectionWithKeys].
 *
 * @param items the list of the items to select from.
 * @param initialSelectedIndex the Initially selected index (by default is `0`).
 *
 * @see rememberSingleItemSelectionModel
 */
@Stable
class SingleItemListSelectionModel<T>(
  val items: List<T>,
  initialSelectedIndex: Int? = 0
) : SingleItemSelectionModel(initialSelectedIndex) {

  /**
   * For an empty list lastIndex is -1, below this minimum, so the model counts as having no
   * selectable indices.
   */
  override val minSelectableIndex: Int
    get() = 0

  override val maxSelectableIndex: Int
    get() = items.lastIndex

  /** The currently selected item or `null` if none (or [items] are empty). */
  fun selectedItem(): T? =
    selectedIndex?.let { items[it] }

  /** Selects [item], or deselects the current selection if [item] is `null`. */
  fun selectItem(item: T?) {
    // A null item clears only the current selection; focus moves to the deselected index.
    if (item == null) {
      selectedIndex?.let(::deselectIndex)
    } else {
      // An item not in the list gives -1, which is below the minimum and therefore ignored. For
      // duplicates the first occurrence is chosen.
      selectIndex(items.indexOf(item))
    }
  }
}
