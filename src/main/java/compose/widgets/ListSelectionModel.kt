package compose.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import compose.input.onKeyShortcut

/**
 * A model that stores a selection state of one or more indices in a list and allows (at
 * the minimum of compulsory functions) to move it by index/offset.
 *
 * This is similar to [javax.swing.ListSelectionModel] but provides functions with more
 * straightforward (and Compose idiomatic) semantics.
 *
 * Allows [focusedIndex] to get the focused item index (if any), even if the selection is
 * disabled or decoupled from the actual focus.
 *
 * ### Note on Indices
 *
 * In most cases indices are indices of the items in the list, but it is widget-specific: an
 * implementation may define its own [min/max selectable indices][SingleItemSelectionModel.minSelectableIndex].
 */
@Stable
interface ListSelectionModel {

  /** The currently focused index or `null` if none. */
  val focusedIndex: Int?

  /** Checks if the [index] is currently selected. */
  fun isIndexSelected(index: Int): Boolean

  /**
   * Selects [index].
   *
   * Note: it is possible that the request won't be processed (for example if selection
   * modification is disabled programmatically).
   */
  fun selectIndex(index: Int)

  /** Deselects [index]. */
  fun deselectIndex(index: Int)

  /** Clears the selection. */
  fun clearSelection()

  /**
   * Requests to select the previous item.
   *
   * @return `true` if the selection has been updated, otherwise — `false`.
   */
  fun selectPrevious(): Boolean

  /**
   * Requests to select the next item.
   *
   * @return `true` if the selection has been updated, otherwise — `false`.
   */
  fun selectNext(): Boolean

  /**
   * Requests to select the first item.
   *
   * @return `true` if the selection has been updated, otherwise — `false`.
   */
  fun selectFirst(): Boolean

  /**
   * Requests to select the last item.
   *
   * @return `true` if the selection has been updated, otherwise — `false`.
   */
  fun selectLast(): Boolean

  /**
   * Requests to select the [itemsInPage] number of items before.
   *
   * @return `true` if the selection has been updated, otherwise — `false`.
   */
  fun selectPreviousPage(itemsInPage: Int): Boolean

  /**
   * Requests to select the [itemsInPage] number of items after.
   *
   * @return `true` if the selection has been updated, otherwise — `false`.
   */
  fun selectNextPage(itemsInPage: Int): Boolean
}

/**
 * Nothing is ever selected and every select request is refused, so all movement functions return
 * false and the empty range is never consulted.
 */
internal val NoSelectionModel: ListSelectionModel = unmodifiableSelectionModel(null, { false }, IntRange.EMPTY)

/** A simple _unmodifiable_ implementation of [ListSelectionModel]. */
internal fun unmodifiableSelectionModel(
  selectedIndex: Int?,
  onSelectRequest: (Int) -> Boolean,
  selectableRange: IntRange
): ListSelectionModel = object : ListSelectionModel {

  // Always null: this model tracks no focus separate from the externally owned selection.
  override val focusedIndex: Int?
    get() = null

  // The null check keeps a null selection from matching any index.
  override fun isIndexSelected(index: Int): Boolean =
    selectedIndex != null && index == selectedIndex

  // The request result is dropped because this interface method returns nothing; whether the
  // selection changes is up to the caller's state.
  override fun selectIndex(index: Int) {
    onSelectRequest(index)
  }

  // Deselection is ignored; only the owner of the state behind onSelectRequest can change it.
  override fun deselectIndex(index: Int) {
    // empty action
  }

  override fun clearSelection() {
    // empty action
  }

  // Without a current selection there is no anchor to move from, so all relative and absolute
  // moves are refused. Coercing keeps the target in range, e.g. 0 - 1 in 0..9 requests 0.
  override fun selectPrevious(): Boolean =
    if (selectedIndex == null) false
    else onSelectRequest((selectedIndex - 1).coerceIn(selectableRange))

  override fun selectNext(): Boolean =
    if (selectedIndex == null) false
    else onSelectRequest((selectedIndex + 1).coerceIn(selectableRange))

  // Only requested, not applied: the return value is whatever onSelectRequest reports.
  override fun selectFirst(): Boolean =
    if (selectedIndex == null) false
    else onSelectRequest(selectableRange.first)

  override fun selectLast(): Boolean =
    if (selectedIndex == null) false
    else onSelectRequest(selectableRange.last)

  // With selectedIndex 3, page 5 and range 0..9 this requests 0 rather than -2.
  override fun selectPreviousPage(itemsInPage: Int): Boolean =
    if (selectedIndex == null) false
    else onSelectRequest((selectedIndex - itemsInPage).coerceIn(selectableRange))

  // With selectedIndex 7, page 5 and range 0..9 this requests 9 rather than 12.
  override fun selectNextPage(itemsInPage: Int): Boolean =
    if (selectedIndex == null) false
    else onSelectRequest((selectedIndex + itemsInPage).coerceIn(selectableRange))
}

/**
 * Remember a [RangeSingleItemSelectionModel] with bounds from [minSelectableIndex] to [maxSelectableIndex].
 */
@Composable
fun rememberSingleItemSelectionModel(
  initialSelectedIndex: Int? = null,
  minSelectableIndex: Int = 0,
  maxSelectableIndex: Int = Int.MAX_VALUE
): SingleItemSelectionModel =
  rememberSingleItemSelectionModel(
    initialSelectedIndex = initialSelectedIndex,
    selectableRange = minSelectableIndex..maxSelectableIndex
  )

/**
 * Remember a [RangeSingleItemSelectionModel] with bounds from [selectableRange].
 */
@Composable
fun rememberSingleItemSelectionModel(
  initialSelectedIndex: Int? = null,
  selectableRange: IntRange
): SingleItemSelectionModel {
  // The model is created once, but the range is reapplied on every recomposition so its setter can
  // move or clear a selection that falls outside a new range.
  // The same instance survives recompositions, so changing initialSelectedIndex later has no
  // effect.
  return remember { RangeSingleItemSelectionModel(initialSelectedIndex, selectableRange) }
    .apply { this.selectableRange = selectableRange }
}

/**
 * Remember a [SingleItemListSelectionModel] for [items].
 *
 * Note: the model is recreated when [items] has been changed.
 *
 * @see SingleItemListSelectionModel
 */
@Composable
fun <T> rememberSingleItemSelectionModel(items: List<T>, initialSelectedIndex: Int? = null): SingleItemListSelectionModel<T> =
  remember(items, items.size) { SingleItemListSelectionModel(items, initialSelectedIndex) }

/**
 * Moves the selection of [selectionModel] with the arrow and Home/End keys and, if [itemsInPage]
 * is given, with the Page Up/Page Down keys.
 */
public fun Modifier.moveSelectionWithKeys(
  selectionModel: ListSelectionModel,
  itemsInPage: (() -> Int)? = null,
  onPreview: Boolean = false
): Modifier = this
  .onKeyShortcut(Key.DirectionUp, onPreview = onPreview) { selectionModel.selectPrevious() }
  .onKeyShortcut(Key.DirectionDown, onPreview = onPreview) { selectionModel.selectNext() }
  .onKeyShortcut(Key.MoveHome, onPreview = onPreview) { selectionModel.selectFirst() }
  .onKeyShortcut(Key.MoveEnd, onPreview = onPreview) { selectionModel.selectLast() }
  .then(
    if (itemsInPage == null) Modifier
    else Modifier
      .onKeyShortcut(Key.PageUp, onPreview = onPreview) { selectionModel.selectPreviousPage(itemsInPage()) }
      .onKeyShortcut(Key.PageDown, onPreview = onPreview) { selectionModel.selectNextPage(itemsInPage()) }
  )

/** The number of items which can be entirely displayed on the screen. */
public fun LazyListState.itemsInPage(): Int =
  layoutInfo.visibleItemsInfo.size - 1
