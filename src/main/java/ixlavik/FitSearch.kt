/*
 * Keeps a string search index of fits, so each fit can be found by its name, its ship type's name
 * and each of its tags prefixed with "#". The listener forwards fit additions, renames, tag
 * changes and deletions into the index. For every fit it records the search entries it added. A
 * rename or tag change therefore removes only the old entries before adding new ones, and a
 * deletion removes them all. A fit must be added before it is renamed, retagged or removed;
 * otherwise requireNotNull throws IllegalArgumentException.
 */
package ixlavik

import eve.data.EveData
import ixlavik.fits.FitHandle
import ixlavik.fits.FitsContext
import ixlavik.fitting.Fit
import ixlavik.utils.SearchConfig
import ixlavik.utils.StringSearch
import ixlavik.utils.containsFunction

class FitSearch(val eveData: EveData) {
    /**
     * Suggestions are ordered by fit name and one character is enough to query. Space and the
     * listed punctuation are passed in as the isFiltered predicate.
     */
    private val search = StringSearch<FitHandle>(
        minCharacters = 1,
        suggestionComparator = compareBy { it.name },
        isFiltered = " -()[]{},".containsFunction(),
    )

    /**
     * Ship names use their own configuration, fit names and tags the default one.
     */
    private val shipNameSearchConfig = SearchConfig()

    /**
     * Holds the entries that addItem returned for one fit. Name and tags are var because they are
     * swapped on rename or retag, while the ship name entry is kept for the fit's lifetime.
     */
    private class AddedItems(
        var fitName: StringSearch.AddedItem,
        val shipName: StringSearch.AddedItem,
        var tags: List<StringSearch.AddedItem>,
    )

    /**
     * Has an entry for a fit from add until remove, and it is the only route back to that fit's
     * search entries.
     */
    private val fitHandleAddedItems = mutableMapOf<FitHandle, AddedItems>()

    val fitsChangeListener = object : FitsContext.ChangeListener {
        override fun onFitAdded(fitHandle: FitHandle) {
            this@FitSearch.add(fitHandle)
        }

        override fun onFitNameChanged(fitHandle: FitHandle) {
            this@FitSearch.onNameChanged(fitHandle)
        }

        override fun onFitTagsChanged(fitHandle: FitHandle) {
            this@FitSearch.onTagsChanged(fitHandle)
        }

        override suspend fun onFitsDeleted(deletedFitHandles: Collection<FitHandle>, affectedFits: Collection<Fit>) {
            deletedFitHandles.forEach(this@FitSearch::remove)
        }
    }

    private fun addFitName(fitHandle: FitHandle) =
        search.addItem(
            item = fitHandle,
            text = fitHandle.name,
        )
    
    private fun addShipName(fitHandle: FitHandle) =
        search.addItem(
            item = fitHandle,
            text = eveData.shipType(fitHandle.shipTypeId).name,
            config = shipNameSearchConfig,
        )

    /**
     * Adds one entry per stored tag, so a tag "pvp" becomes searchable as "#pvp". It needs the
     * fit's stored record.
     */
    private fun addTags(fitHandle: FitHandle) =
        fitHandle.requireStoredFit().tags.map {
            search.addItem(fitHandle, "#$it")
        }

    fun add(fitHandle: FitHandle) {
        val fitNameItem = addFitName(fitHandle)
        val shipNameItem = addShipName(fitHandle)
        val tagsItems = addTags(fitHandle)

        fitHandleAddedItems[fitHandle] = AddedItems(
            fitName = fitNameItem,
            shipName = shipNameItem,
            tags = tagsItems,
        )
    }

    fun remove(fitHandle: FitHandle) {
        // The record is taken out of the map before its entries are removed, and an unknown handle
        // throws.
        val addedItems = requireNotNull(fitHandleAddedItems.remove(fitHandle)) {
            "Unknown fit handle: $fitHandle"
        }

        addedItems.fitName.remove()
        addedItems.shipName.remove()
        addedItems.tags.forEach { it.remove() }
    }

    fun onNameChanged(fitHandle: FitHandle) {
        val addedItems = requireNotNull(fitHandleAddedItems[fitHandle]) {
            "Unknown fit handle: $fitHandle"
        }

        // The old name entry is removed before the new one is added, so a fit never has two name
        // entries.
        addedItems.fitName.remove()
        addedItems.fitName = addFitName(fitHandle)
    }

    fun onTagsChanged(fitHandle: FitHandle) {
        val addedItems = requireNotNull(fitHandleAddedItems[fitHandle]) {
            "Unknown fit handle: $fitHandle"
        }

        // The tag list is rebuilt wholesale from the stored fit instead of diffing old and new
        // tags.
        addedItems.tags.forEach { it.remove() }
        addedItems.tags = addTags(fitHandle)
    }

    suspend fun query(text: String) =
        search.query(text)
}
