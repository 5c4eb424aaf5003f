/*
 * Tests StringSearch over three shield module names, added with acronyms enabled: how query terms
 * match, how results are ranked, and what blank queries and removed items return.
 */
package ixlavik.utils

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringSearchTest {
    private val search = StringSearch<String>().apply {
        listOf("Large Shield Extender", "Medium Shield Booster", "Shield Power Relay").forEach {
            addItem(it, it, SearchConfig(includeAcronyms = true))
        }
    }

    @Test fun everyQueryTermMustMatchAPrefixOfSomeTerm() = runBlocking {
        // "lar" and "shi" are prefixes of Large and Shield; only one name has both.
        assertEquals(listOf("Large Shield Extender"), search.query("lar shi"))
        // No name has all three prefixes, so the result is an empty list, not null.
        assertEquals(emptyList<String>(), search.query("shi boo rel"))
        assertEquals(emptyList<String>(), search.query("small"))
    }

    @Test fun wholeTermsRankAboveAcronymsAndEarlierTermsFirst() = runBlocking {
        // "lse" matches only as the acronym of Large Shield Extender.
        assertEquals(listOf("Large Shield Extender"), search.query("lse"))
        // "Shield" is the first term of the relay, the second of the others
        assertEquals("Shield Power Relay", search.query("shield")!!.first())
    }

    @Test fun blankQueryGivesNullAndRemovedItemsAreNotFound() = runBlocking {
        val added = search.addItem("Small Shield Booster", "Small Shield Booster")
        assertEquals(listOf("Small Shield Booster"), search.query("small"))
        // Calling remove on the value addItem returned drops the item from later queries.
        added.remove()
        assertEquals(emptyList<String>(), search.query("small"))
        // A query of only spaces counts as blank and gives null rather than an empty list.
        assertNull(search.query("  "))
    }
}
