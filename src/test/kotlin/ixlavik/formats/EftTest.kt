/*
 * Checks the EFT text format both ways: fitFromEft parses text into a fit or returns null, and
 * toEft, given EveData, writes it back. The round trip must reproduce the sample exactly. That
 * includes the blank lines between sections, the /offline suffix, the empty-slot markers and the "
 * xN" counts.
 */
package ixlavik.formats

import eve.data.EveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A fit copied as EFT text and pasted back. */
class EftTest {
    private val eveData = EveData.load()

    // The fit name holds ", " and the rig rack is listed without its empty slots
    private val eft = """
        [Rifter, Kiter, fleet]

        Damage Control II
        Gyrostabilizer I
        [Empty Low slot]

        1MN Afterburner II
        Small Shield Booster I /offline
        Stasis Webifier I

        125mm Gatling AutoCannon II, EMP S
        [Empty High slot]
        Light Missile Launcher I, Scourge Light Missile
        125mm Gatling AutoCannon II, EMP S

        Small Core Defense Field Extender I


        Hobgoblin II x3

        High-grade Snake Alpha

        Standard Blue Pill Booster

        EMP S x200
    """.trimIndent()

    @Test
    fun fitIsParsedAndExportedBackToTheSameText() {
        val fit = fitFromEft(eveData, eft)!!
        assertEquals(eft, with(eveData) { fit.toEft() })
    }

    @Test
    fun lineRightAfterTheSubsystemsIsRead() {
        // No blank line separates the subsystems from the drone line, and that line must still be
        // read as a drone group of three.
        val fit = fitFromEft(eveData, """
            [Loki, Picket]
            Loki Core - Dissolution Sequencer
            Loki Defensive - Augmented Durability
            Loki Offensive - Projectile Scoping Array
            Loki Propulsion - Intercalated Nanofibers
            Hobgoblin II x3
        """.trimIndent())!!
        assertEquals(3, fit.droneGroups.single().size)
    }

    @Test
    fun mutationDescriptionWithWindowsLineEndingsIsRead() {
        // Each \r\n ends a line as \n would, and the attribute pairs come back as name to number
        // in the order written.
        val mutation = "Stasis Webifier I\r\n  Unstable Stasis Webifier Mutaplasmid\r\n  cpu 20, maxRange 11000".toEftMutationDescriptor()
        assertEquals(listOf("cpu" to 20.0, "maxRange" to 11000.0), mutation?.attributeNamesAndValues)
    }

    @Test
    fun textWithoutFitHeaderIsReported() {
        // substringAfter drops the header and the blank line after it, so the text starts at a
        // module line and parsing gives null.
        assertNull(fitFromEft(eveData, eft.substringAfter("\n\n")))
    }
}
