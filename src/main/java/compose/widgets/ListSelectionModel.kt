package compose.widgets

interface ListSelectionModel {
    fun selectIndex(index: Int)
    fun deselectIndex(index: Int)
    fun clearSelection()

    fun selectNext(): Boolean
    fun selectPrevious(): Boolean
    fun selectFirst(): Boolean
    fun selectLast(): Boolean

    /**
     * Moves the selection by a page of itemsInPage items; the Boolean result reports whether the
     * move was made.
     */
    fun selectNextPage(itemsInPage: Int): Boolean

    fun selectPreviousPage(itemsInPage: Int): Boolean
    val focusedIndex: Int?
    fun isIndexSelected(index: Int): Boolean
}
