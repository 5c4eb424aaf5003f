/*
 * Opens the doctrines tournament through IxlavikContext.initialize in the app's files folder. It
 * checks that compositions added, edited and deleted there are kept in tournaments/doctrines.dat
 * with their ids. It also checks that doctrine rules allow every ship they are asked about. start
 * runs initialize on each call, so calling it again after repository.close() reopens the stored
 * compositions.
 */
package ixlavik.tournaments

import ixlavik.IxlavikContext
import ixlavik.IxlavikPaths
import ixlavik.tournaments.StoredComposition.StoredCompositionShip
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The doctrine compositions as the app context opens them, in the app's files folder. */
@RunWith(RobolectricTestRunner::class)
class TournamentsTest {
    private fun start(): Tournament {
        runBlocking { IxlavikContext.initialize(RuntimeEnvironment.getApplication()) {} }
        return IxlavikContext.tournaments.doctrines
    }

    /**
     * A null id leaves the id to addComposition, which returns the one it assigns.
     */
    private fun newComposition(name: String) = StoredComposition(null, name, emptyList(), "")

    @Test
    fun compositionsComeBackAfterRestartWithTheirIds() {
        var doctrines = start()
        val rifter = IxlavikContext.eveData.shipType("Rifter")
        val ids = listOf("A", "B", "C").map { doctrines.repository.addComposition(newComposition(it)) }
        assertEquals(listOf(1, 2, 3), ids)
        // The edits below go through the Composition object only, and the reload shows they reach
        // the repository without a separate save call.
        val comp = Composition.fromStored(doctrines, doctrines.repository.getCompositions().first { it.id == 2 })
        comp.set(1, Composition.Ship(comp, rifter, 5, null, true))
        comp.set(4, null)
        comp.name = "Kite"
        doctrines.repository.deleteCompositions(setOf(1, 3))
        // Closed before start runs again, so the reload reads the file anew.
        doctrines.repository.close()

        doctrines = start()
        assertTrue(File(IxlavikPaths.USER_FILES_DIR, "tournaments/doctrines.dat").exists())
        val reloaded = Composition.fromStored(doctrines, doctrines.repository.getCompositions().single())
        // Only composition 2 is left after 1 and 3 were deleted, and it carries the new name.
        assertEquals(listOf(2, "Kite", 2), listOf(reloaded.id, reloaded.name, reloaded.size))
        val ship = reloaded[1]!!
        assertEquals(listOf("Rifter", 5, true), listOf(ship.shipType.name, ship.amount, ship.active))
        // The highest id, though deleted, isn't handed out again
        assertEquals(4, doctrines.repository.addComposition(reloaded.toStoredCompositionDuplicate("Copy")))
    }

    @Test
    fun doctrineRulesAllowEveryShip() {
        val doctrines = start()
        val eveData = doctrines.eveData
        val (rifter, exequror) = listOf("Rifter", "Exequror").map(eveData::shipType)
        // Built directly rather than stored, with an empty middle slot and ships of both active
        // flags.
        val comp = Composition.fromStored(doctrines, StoredComposition(1, "Fleet", listOf(
            StoredCompositionShip(rifter.itemId, null, null, true), null,
            StoredCompositionShip(exequror.itemId, 3, null, false)), ""))
        assertTrue(doctrines.isDoctrines())
        assertTrue(doctrines.rules.isShipLegal(exequror))
        assertTrue(IxlavikContext.tournaments.activeRules.isShipLegal(rifter))
        val rules = doctrines.rules.compositionRules
        // One entry per slot, the empty one included; null in each means no ship is illegal.
        assertEquals(listOf(null, null, null), rules.compositionShipsIllegalityReason(comp))
        assertEquals(listOf(exequror), rules.compositionIconShipTypes(eveData, comp))
        assertFalse(isLogistics(eveData, rifter))
    }
}
