/*
 * Builds fits in one FittingEngine over the bundled EveData and checks the numbers it derives: CPU
 * and power, shield HP, weapon and drone damage, stacking penalties, drone bandwidth, projected
 * effects, and copying out of a temporary fit. Every change goes through modify, which runs
 * engine.modify inside runBlocking and returns the block's result. Modules, drone groups and
 * effects made in one call can therefore be changed in later calls, while the fit's computed
 * values are read outside. Skill levels are picked by skill name when a fit is made, 5 for all
 * unless a test passes its own function.
 */
package ixlavik.fitting

import eve.data.EveData
import ixlavik.fits.TempFittingScope
import ixlavik.fitting.items.Module
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.math.exp

class FittingEngineTest {

    private val eveData = EveData.load()
    private val engine = FittingEngine(eveData)
    private val attributes = eveData.attributes

    private fun <T> modify(block: FittingEngine.ModificationScope.() -> T) = runBlocking { engine.modify(block = block) }

    private fun newFit(shipName: String, skillLevel: (String) -> Int = { 5 }) =
        modify { newFit(eveData.shipType(shipName), newSkillSet { skillLevel(it.name) }) }

    /**
     * Fits the named module into the given slot and sets its state, ACTIVE unless a test asks
     * otherwise.
     */
    private fun FittingEngine.ModificationScope.fit(fit: Fit, moduleName: String, slotIndex: Int = 0, state: Module.State = Module.State.ACTIVE) =
        fit.fitModule(eveData.moduleTypeOrNull(moduleName)!!, slotIndex).also { it.setState(state) }

    @Test
    fun onlineModulesUseCpuAndPowerAndApplyTheirEffectsOfflineOnesDont() {
        val fit = newFit("Rifter")
        // ONLINE is enough for the extender to draw CPU and power and add its shield HP.
        val extender = modify { fit(fit, "Medium Shield Extender I", state = Module.State.ONLINE) }
        assertEquals(130 * 1.25, fit.fitting.cpu.total, 1e-9) // CPU Management V
        assertEquals(41 * 1.25, fit.fitting.power.total, 1e-9) // Power Grid Management V
        assertEquals(17.0, fit.fitting.cpu.used, 1e-9)
        assertEquals(20.0, fit.fitting.power.used, 1e-9)
        // 450 base plus 1050 from the extender, times 1.25, gives 1875.
        assertEquals((450 + 1050) * 1.25, fit.defenses.shield.hp.doubleValue, 1e-9) // Shield Management V

        modify { extender.setState(Module.State.OFFLINE) }
        assertEquals(0.0, fit.fitting.cpu.used, 1e-9)
        // Offline, the extender frees its CPU and its HP bonus is gone: 450 × 1.25 = 562.5.
        assertEquals(450 * 1.25, fit.defenses.shield.hp.doubleValue, 1e-9)
    }

    @Test
    fun weaponDpsComesFromTheChargeAndTheDamageSkill() {
        // Only Small Projectile Turret is trained, so the damage multiplier gets no other skill
        // bonus.
        val fit = newFit("Rifter") { if (it == "Small Projectile Turret") 5 else 0 }
        val autocannon = modify {
            fit(fit, "125mm Gatling AutoCannon I").also { it.setCharge(eveData.chargeTypeOrNull("EMP S")!!) }
        }
        // EMP S deals 9 + 2 + 1; the damage multiplier 2.2 gets 5% per level; one shot per 2.25 s
        assertEquals(12 * 2.2 * 1.25, fit.firepower.weaponVolleyDamage, 1e-9)
        assertEquals(12 * 2.2 * 1.25 / 2.25, fit.firepower.weaponDps, 1e-9)

        modify { autocannon.setState(Module.State.ONLINE) }
        // Online but not active, the turret adds no DPS.
        assertEquals(0.0, fit.firepower.weaponDps, 1e-9)
    }

    @Test
    fun gunneryAndDroneSkillsRaiseTurretAndDroneDamage() {
        // Builds the same Exequror with every skill at the given level, a loaded blaster and an
        // active group of five Hammerheads, and returns weapon and drone DPS.
        fun dps(skillLevel: Int): Pair<Double, Double> {
            val fit = newFit("Exequror") { skillLevel }
            modify {
                fit(fit, "Light Neutron Blaster I").setCharge(eveData.chargeTypeOrNull("Antimatter Charge S")!!)
                fit.addDroneGroup(eveData.droneTypeOrNull("Hammerhead I")!!, 5).setActive(true)
            }
            return fit.firepower.weaponDps to fit.firepower.droneDps
        }
        // Comparing ratios cancels the base values: 1.25 × 1.15 / 0.9 ≈ 1.597 for the turret and
        // 1.25 × 1.5 × 1.5 = 2.8125 for the drones.
        val (weaponDps0, droneDps0) = dps(0)
        val (weaponDps5, droneDps5) = dps(5)
        // Small Hybrid Turret 25% and Surgical Strike 15% more damage; Gunnery 10% faster fire
        assertEquals(1.25 * 1.15 / 0.9, weaponDps5 / weaponDps0, 1e-9)
        // Medium Drone Operation 25%, Drone Interfacing 50% and the hull's 10% per Gallente Cruiser level
        assertEquals(1.25 * 1.5 * 1.5, droneDps5 / droneDps0, 1e-9)
    }

    @Test
    fun identicalModulesAreStackingPenalized() {
        // Skills at 0, so the two Gyrostabilizers are the only modifiers on the turret's damage
        // multiplier.
        val fit = newFit("Rifter") { 0 }
        val autocannon = modify {
            fit(fit, "Gyrostabilizer I", 0)
            fit(fit, "Gyrostabilizer I", 1)
            fit(fit, "125mm Gatling AutoCannon I")
        }
        // The first module's 7% applies in full. The second's is scaled by exp(−(1/2.67)²) ≈
        // 0.869, giving 2.2 × 1.07 × 1.0608 ≈ 2.497.
        val secondFactor = exp(-(1 / 2.67) * (1 / 2.67))
        assertEquals(2.2 * 1.07 * (1 + 0.07 * secondFactor), autocannon.property(attributes.damageMultiplier).doubleValue, 1e-9)

        // The same bonus given as a percent multiplier, 107%, is penalized the same way
        val percentData = EveData.load(EveData::class.java.getResourceAsStream(EveData.RESOURCE_PATH)!!.reader().readText()
            .replace("\"damageMultiplier\":1.07,", "\"damageMultiplier\":107,")
            .replace("\"modifying\":\"damageMultiplier\",\"op\":\"POST_MULTIPLY\"", "\"modifying\":\"damageMultiplier\",\"op\":\"MULTIPLY_PERCENT\"")
            .byteInputStream())
        // A separate engine for the rewritten data. Its Gyrostabilizers are set ONLINE, so their
        // bonus needs only that state.
        val percentAutocannon = runBlocking {
            FittingEngine(percentData).modify {
                val fit = newFit(percentData.shipType("Rifter"), newSkillSet { 0 })
                fit.fitModule(percentData.moduleTypeOrNull("Gyrostabilizer I")!!, 0).setState(Module.State.ONLINE)
                fit.fitModule(percentData.moduleTypeOrNull("Gyrostabilizer I")!!, 1).setState(Module.State.ONLINE)
                fit.fitModule(percentData.moduleTypeOrNull("125mm Gatling AutoCannon I")!!, 0)
            }
        }
        assertEquals(autocannon.property(attributes.damageMultiplier).doubleValue,
            percentAutocannon.property(percentData.attributes.damageMultiplier).doubleValue, 1e-9)
    }

    @Test
    fun activeDronesUseBandwidth() {
        val fit = newFit("Exequror")
        // The added drones fill 25 of the drone bay at once but use no bandwidth until the group
        // is active.
        val drones = modify { fit.addDroneGroup(eveData.droneTypeOrNull("Hobgoblin I")!!, 5) }
        assertEquals(50.0, fit.drones.bandwidth.total, 1e-9)
        assertEquals(0.0, fit.drones.bandwidth.used, 1e-9)
        assertEquals(25.0, fit.drones.capacity.used, 1e-9)

        modify { drones.setActive(true) }
        assertEquals(25.0, fit.drones.bandwidth.used, 1e-9)
        assertEquals(5, fit.drones.activeCount.used)
        assertEquals(5, fit.drones.activeCount.total) // Drones V
    }

    @Test
    fun hostileEffectsApplyTheActiveWebifierOfTheSourceWhileEnabled() {
        // Target skills at 0, so its velocity is the Rifter's bare 365 until the web applies.
        val target = newFit("Rifter") { 0 }
        val source = newFit("Rifter")
        val effect = modify {
            fit(source, "Stasis Webifier I")
            // The web is fitted ACTIVE on the source, so the hostile effect halves the target's
            // speed to 182.5.
            target.addHostileEffect(source)
        }
        // This property object is kept and read again after each change, and gives the current
        // value each time.
        val velocity = target.ship.property(attributes.maxVelocity)
        assertEquals(365 * 0.5, velocity.doubleValue, 1e-9)
        assertEquals(listOf("Stasis Webifier I"), effect.affectingModules.map { it.type.name })

        modify { effect.setEnabled(false) }
        assertEquals(365.0, velocity.doubleValue, 1e-9)

        // The same module projected as a module effect, from an auxiliary fit
        val moduleEffect = modify { target.addModuleEffect(eveData.moduleTypeOrNull("Stasis Webifier I")!!)!! }
        assertEquals(365 * 0.5, velocity.doubleValue, 1e-9)
        modify { target.removeModuleEffect(moduleEffect) }
        assertEquals(365.0, velocity.doubleValue, 1e-9)
    }

    @Test
    fun temporaryFitIsCopiedIntoARealFitAndOtherFitsAreOutOfItsReach() {
        val realFit = newFit("Rifter")
        // The temporary fit gets its own scope on the engine, starting from the real fit's ship
        // type.
        val temporary = TempFittingScope(engine, realFit.ship.type)
        runBlocking { temporary.modify { fit(temporary.tempFit, "Medium Shield Extender I", state = Module.State.ONLINE) } }
        // A fit outside the temporary scope can't be changed through it; the attempt throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { temporary.modify { fit(realFit, "Damage Control I") } }
        }

        // The copy runs inside the engine's own modify with the temporary scope as receiver, and
        // it must come before dispose.
        modify { with(temporary) { copyFit(temporary.tempFit, realFit) } }
        temporary.dispose()
        assertEquals(listOf("Medium Shield Extender I"), realFit.modules.all.map { it.type.name })
        // The copied extender is live on the real fit: 1500 × 1.25 = 1875.
        assertEquals((450 + 1050) * 1.25, realFit.defenses.shield.hp.doubleValue, 1e-9)
    }
}
