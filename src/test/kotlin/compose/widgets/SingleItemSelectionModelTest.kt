package compose.widgets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Home and End in a list, as moveSelectionWithKeys calls them. */
class SingleItemSelectionModelTest {
    @Test
    fun firstAndLastSkipUnselectableIndicesAndDoNothingInAnEmptyList() {
        // A header at 0 and a footer at 3
        val model = object : SingleItemSelectionModel() {
            override val maxSelectableIndex get() = 3
            override fun isSelectable(index: Int) = index in 1..2
        }
        // selectFirst skips the header at 0 and lands on 1.
        model.selectFirst()
        assertEquals(1, model.selectedIndex)
        // selectLast skips the footer at maxSelectableIndex 3 and lands on 2.
        model.selectLast()
        assertEquals(2, model.selectedIndex)

        val empty = SingleItemListSelectionModel(emptyList<String>(), initialSelectedIndex = null)
        // An empty list has nothing to select, so selectLast reports false.
        assertFalse(empty.selectLast())
        assertEquals(null, empty.selectedIndex)
    }
}
