/*
 * Feeds the sample fittings XML from a kotlinx.io Buffer through loadFitsFromXml and checks the
 * result. Fits whose ship is known come back in document order. The one whose ship type isn't
 * found is counted and reported by name and reason instead. Each hardware slot string picks the
 * rack and index; a second entry for the same high slot, naming a charge, is loaded into that
 * module; drone bay and cargo entries keep their qty.
 */
package ixlavik.formats

import eve.data.EveData
import kotlinx.io.Buffer
import kotlinx.io.writeString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Fits imported from a file in the game client's fittings XML layout. */
class LoadFitsFromXmlTest {
    private val eveData = EveData.load()

    private val xml = """
        <?xml version="1.0" ?>
        <fittings>
          <fitting name="Brawler">
            <shipType value="Rifter"/>
            <hardware slot="low slot 0" type="Damage Control II"/>
            <hardware slot="hi slot 2" type="125mm Gatling AutoCannon II"/>
            <hardware slot="hi slot 2" type="EMP S"/>
            <hardware qty="2" slot="drone bay" type="Hobgoblin I"/>
            <hardware qty="100" slot="cargo" type="EMP S"/>
          </fitting>
          <fitting name="Lost"><shipType value="Unknown Hull"/></fitting>
          <fitting name="Launcher Loki">
            <shipType value="Loki"/>
            <hardware slot="subsystem slot 2" type="Loki Offensive - Launcher Efficiency Configuration"/>
          </fitting>
        </fittings>
    """.trimIndent()

    @Test
    fun importsKnownShipsAndListsUnknownAsUnsuccessful() {
        val result = loadFitsFromXml(eveData, Buffer().apply { writeString(xml) })
        // All three fitting elements are counted, the failed one included, while result.fits holds
        // only the two that loaded.
        assertEquals(3, result.totalFitsCount)
        val (rifter, loki) = result.fits
        // Index 2 of the high slots yields a rack of three, with the two lower slots empty.
        assertEquals(listOf(null, null, "125mm Gatling AutoCannon II"), rifter.highSlotRack.map { it?.let { eveData.moduleType(it.itemId).name } })
        assertEquals("EMP S", eveData.chargeType(rifter.highSlotRack[2]!!.chargeId!!).name)
        assertEquals("Damage Control II", eveData.moduleType(rifter.lowSlotRack.single()!!.itemId).name)
        assertEquals(2, rifter.droneGroups.single().size)
        assertEquals(100, rifter.cargoItems.single().amount)
        val subsystemNames = loki.subsystems!!.values.map { eveData.subsystemType(it.itemId).name }
        assertTrue("Loki Offensive - Launcher Efficiency Configuration" in subsystemNames)
        // The XML names only one subsystem, yet the loaded Loki has four.
        assertEquals(4, subsystemNames.size)
        val lost = result.unsuccessful.single()
        assertEquals("Lost", lost.name)
        assertEquals("Unknown ship type: Unknown Hull", lost.reason)
    }
}
