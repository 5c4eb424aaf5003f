/*
 * Checks the data from EveData.load() against known items. It covers lookups by name and id,
 * module coverage of racks and rig sizes, subsystems and tactical modes, charges per module, item
 * predicates, variant comparators and value formatting. The data is loaded in a field, so JUnit 4,
 * which creates a new instance for each test, loads it once per test.
 */
package eve.data

import eve.data.ordering.CLASSIC_BOOSTER_COMPARATOR
import eve.data.ordering.IMPLANT_NUMBERS_COMPARATOR
import eve.data.ordering.LEARNING_IMPLANTS_COMPARATOR
import eve.data.ordering.SAME_SLOT_PIRATE_IMPLANTS_COMPARATOR
import eve.data.typeid.isAfterburner
import eve.data.typeid.isElitePirateFactionItem
import eve.data.typeid.isEmpireNavyFactionItem
import eve.data.typeid.isFuryMissile
import eve.data.typeid.isLowTierPirateFactionItem
import eve.data.typeid.isMicrowarpdrive
import eve.data.typeid.isMissileLauncher
import eve.data.typeid.isProjectileWeapon
import eve.data.typeid.isTech2Item
import eve.data.types.SubsystemType
import eve.data.types.TacticalModeType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EveDataTest {

    private val eveData = EveData.load()

    @Test
    fun findsTypesByIdAndName() {
        val rifter = eveData.shipType("Rifter")
        // assertSame requires the name and id lookups to return the same instance, not just equal
        // ones.
        assertSame(rifter, eveData.shipType(rifter.itemId))
        assertEquals(3, rifter.fitting.slots.low)
        val damageControl = eveData.moduleTypeOrNull("Damage Control II")!!
        assertSame(damageControl, eveData.moduleType(damageControl.itemId))
        assertEquals(ModuleSlotType.LOW, damageControl.slotType)
        // A module's name must not resolve as a charge.
        assertNull(eveData.chargeTypeOrNull("Damage Control II"))
        // single() fails unless there is exactly one implant set, and the named implant must be
        // its last type.
        assertSame(eveData.implantTypes.getOrNull("High-grade Snake Omega"), eveData.implantTypes.implantSets.single().implantTypes.last())
        val mutaplasmid = eveData.mutaplasmidOrNull("Decayed Light Drone Damage Mutaplasmid")!!
        assertTrue(mutaplasmid.appliesTo(eveData.droneTypeOrNull("Hobgoblin I")!!))
    }

    @Test
    fun everyRackAndRigSizeOfTheShipsHasModules() {
        // Pairs each module's slot type with its rig size. High, medium and low modules are
        // expected to have a null rig size.
        val keys = eveData.moduleTypes.map { it.slotType to it.rigSize }.toSet()
        for (slotType in listOf(ModuleSlotType.HIGH, ModuleSlotType.MEDIUM, ModuleSlotType.LOW))
            assertTrue(slotType to null in keys)
        for (ship in eveData.shipTypes)
            // The ship's name is the failure message, so the ship whose rig size has no rigs is
            // named.
            assertTrue(ship.name, ModuleSlotType.RIG to ship.fitting.rigSize in keys)
    }

    @Test
    fun shipsGetTheirSubsystemsAndTacticalModes() {
        val loki = eveData.shipType("Loki")
        assertTrue(loki.usesSubsystems)
        val subsystems = eveData.defaultSubsystemsOrNull(loki)!!
        // Expects one subsystem per kind, in the order of the Kind entries.
        assertEquals(SubsystemType.Kind.entries, subsystems.values.map { it.kind })
        assertEquals(TacticalModeType.Kind.DEFENSE, eveData.defaultTacticalMode(eveData.shipType("Svipul"))!!.kind)
        // Loki has no tactical mode, and Rifter has no default subsystems.
        assertNull(eveData.defaultTacticalMode(loki))
        assertNull(eveData.defaultSubsystemsOrNull(eveData.shipType("Rifter")))
    }

    @Test
    fun chargesFitTheirModules() {
        val autocannon = eveData.moduleTypeOrNull("125mm Gatling AutoCannon I")!!
        assertTrue(autocannon.isProjectileWeapon)
        // Compares as sets, so the order of the charges does not matter.
        assertEquals(setOf("EMP S", "Fusion S", "Republic Fleet EMP S", "Arch Angel EMP S", "Domination EMP S", "Barrage S"), eveData.chargesForModule(autocannon).map { it.name }.toSet())
        val launcher = eveData.moduleTypeOrNull("Light Missile Launcher I")!!
        assertTrue(launcher.isMissileLauncher)
        assertEquals(listOf("Scourge Fury Light Missile"), eveData.chargesForModule(launcher).filter { it.isFuryMissile }.map { it.name })
        val emp = eveData.chargeTypeOrNull("EMP S")!!
        assertEquals(DamageType.EM, emp.primaryDamageType)
        // A delta of 0.0 requires the total damage to be exactly 12.
        assertEquals(12.0, emp.totalDamage, 0.0)
    }

    @Test
    fun predicatesTellModulesApart() {
        val propulsionModules = eveData.moduleTypesByGroup(eveData.groups.propulsionModule)
        assertEquals(3, propulsionModules.count { it.isAfterburner() })
        assertEquals(listOf("5MN Microwarpdrive II"), propulsionModules.filter { it.isMicrowarpdrive() && it.isTech2Item() }.map { it.name })
        assertTrue(eveData.chargeTypeOrNull("Republic Fleet EMP S")!!.isEmpireNavyFactionItem)
        assertTrue(eveData.isOffensive(eveData.moduleTypeOrNull("Stasis Webifier I")!!))
        assertTrue(eveData.isAssistive(eveData.droneTypeOrNull("Light Armor Maintenance Bot I")!!))
        val factionCharges = listOf("Arch Angel EMP S", "Domination EMP S", "EMP S").map { eveData.chargeTypeOrNull(it)!! }
        // Each position is one charge: only Arch Angel is low-tier pirate and only Domination is
        // elite.
        assertEquals(listOf(true, false, false), factionCharges.map { eveData.isLowTierPirateFactionItem(it) })
        assertEquals(listOf(false, true, false), factionCharges.map { it.isElitePirateFactionItem })
    }

    @Test
    fun comparatorsOrderVariants() {
        fun implants(vararg names: String) = names.map { eveData.implantTypes.getOrNull(it)!! }
        // Expects NN-601, 603 and 605 in number order, ahead of Ocular Filter - Standard.
        assertEquals(
            implants("Eifyr and Co. 'Rogue' Navigation NN-601", "Eifyr and Co. 'Rogue' Navigation NN-603", "Eifyr and Co. 'Rogue' Navigation NN-605", "Ocular Filter - Standard"),
            implants("Ocular Filter - Standard", "Eifyr and Co. 'Rogue' Navigation NN-605", "Eifyr and Co. 'Rogue' Navigation NN-601", "Eifyr and Co. 'Rogue' Navigation NN-603")
                .sortedWith(IMPLANT_NUMBERS_COMPARATOR)
        )
        assertEquals(
            implants("Ocular Filter - Standard", "Ocular Filter - Improved"),
            implants("Ocular Filter - Improved", "Ocular Filter - Standard").sortedWith(LEARNING_IMPLANTS_COMPARATOR)
        )
        // Mid-grade sorts before High-grade, and Alpha before Beta within a grade.
        assertEquals(
            implants("Mid-grade Snake Alpha", "High-grade Snake Alpha", "High-grade Snake Beta"),
            implants("High-grade Snake Beta", "High-grade Snake Alpha", "Mid-grade Snake Alpha").sortedWith(SAME_SLOT_PIRATE_IMPLANTS_COMPARATOR)
        )
        // Only the first two boosters in comparator order are checked.
        assertEquals(
            listOf("Synth Blue Pill Booster", "Standard Blue Pill Booster"),
            eveData.boosterTypes.sortedWith(CLASSIC_BOOSTER_COMPARATOR).take(2).map { it.name }
        )
    }

    @Test
    fun formatsValues() {
        assertEquals("1.2346", 1.23456789.toDecimalWithSignificantDigitsAtMost(5))
        // Rounds to 5 significant digits and shows the dropped digit as 0, with no exponent.
        assertEquals("123460", 123456.7.toDecimalWithSignificantDigitsAtMost(5))
        // A resonance of 0.75 is shown as 25% resistance.
        assertEquals("25%", 0.75.resonanceAsResistancePercentageWithPrecisionAtMost(0))
        assertEquals("12.35 km", 12345.0.asDistance(true, fractionDigits = 2))
        // 1234567 is shown as "1.23M ISK".
        assertEquals("1.23M ISK", asIsk(1234567.0, true))
    }
}
