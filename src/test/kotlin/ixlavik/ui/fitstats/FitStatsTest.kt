/*
 * Checks that the stats panel follows changes to the fit it shows. show adds a fit for a ship,
 * loads its engine fit and renders FitStats for it; modify applies a change through
 * IxlavikContext.fits.modifyAndSave. Values are read from the semantics tree as one flat list of
 * texts, with each value taken as the text right after its label. assertChanges records each
 * label's value, applies the change, waits for recomposition and requires every value to differ.
 * Some sections appear only for certain hulls or once the fit deals damage.
 */
package ixlavik.ui.fitstats

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.items.Module
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stats panel of a fit the app made, changed the way the fit editor changes it. */
@RunWith(RobolectricTestRunner::class)
class FitStatsTest {

    /**
     * Not a rule by itself; it runs inside the chain below, so the activity is registered before
     * the rule starts.
     */
    private val compose = createComposeRule()

    /** Registers the activity the compose rule starts, which the app's manifest doesn't list. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val app = RuntimeEnvironment.getApplication()
        // Must run before the compose rule starts its activity, hence the outer place in the
        // chain.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        base
    }.around(compose)

    private val eveData get() = IxlavikContext.eveData

    /**
     * Runs the change through modifyAndSave and returns only once it has finished, so later
     * assertions see it.
     */
    private fun <T> modify(block: FittingEngine.ModificationScope.() -> T) = runBlocking { IxlavikContext.fits.modifyAndSave(block = block) }

    private fun show(shipName: String): Fit = runBlocking {
        IxlavikContext.initialize(RuntimeEnvironment.getApplication()) {}
        // The ship name doubles as the fit name.
        val handle = IxlavikContext.fits.addNew(eveData.shipType(shipName), shipName)
        // The loaded fit is returned so tests can change it; the panel shows this same instance.
        IxlavikContext.fits.engineFitOf(handle).also { fit ->
            compose.setContent { MaterialTheme { FitStats(handle, fit, {}) } }
        }
    }

    /**
     * The unmerged tree gives each text node its own entry, in tree order, which the label lookup
     * relies on.
     */
    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The text shown after the label's last occurrence. */
    private fun shown(label: String) = texts().let { it[it.lastIndexOf(label) + 1] }

    private fun assertChanges(vararg labels: String, change: FittingEngine.ModificationScope.() -> Unit) {
        // For texts ["CPU", "a", "Power", "b"], shown("CPU") gives "a"; a missing label gives
        // index -1 + 1 = 0, the first text.
        val before = labels.map(::shown)
        modify(change)
        // Waits for recomposition, so the new values are in the semantics tree.
        compose.waitForIdle()
        // The label is the failure message, naming the section that did not change.
        labels.zip(before).forEach { (label, old) -> assertNotEquals(label, old, shown(label)) }
    }

    private fun FittingEngine.ModificationScope.fitModule(fit: Fit, name: String, slotIndex: Int, state: Module.State = Module.State.ACTIVE) =
        fit.fitModule(eveData.moduleTypeOrNull(name)!!, slotIndex).also { it.setState(state) }

    @Test
    fun eachSectionChangesWithTheModulesThatAffectIt() {
        val fit = show("Svipul")
        // The extender is left ONLINE; each of the three listed values must still change.
        assertChanges("CPU", "Power", "Shield") { fitModule(fit, "Medium Shield Extender I", 0, Module.State.ONLINE) }
        assertChanges("Shield") { fitModule(fit, "Multispectrum Shield Hardener I", 1) }
        assertChanges("Weapons") { fitModule(fit, "125mm Gatling AutoCannon I", 0).setCharge(eveData.chargeTypeOrNull("EMP S")!!) }
        assertChanges("Max. Velocity") { fitModule(fit, "1MN Afterburner I", 2) }
        // The tactical mode is found by name; first() throws if no mode matches.
        assertChanges("Targeting Range") { fit.setTacticalMode(eveData.tacticalModeTypes.first { it.name == "Svipul Sharpshooter Mode" }) }
        // This hull shows no Remote Repairs section, unlike the one in the next test.
        assertFalse("Remote Repairs" in texts())
    }

    @Test
    fun logisticsHullsShowRemoteRepairsAndShowFirepowerOnlyWithDamage() {
        val fit = show("Exequror")
        assertTrue("Remote Repairs" in texts())
        // With no weapons or drones fitted, Firepower is not shown.
        assertFalse("Firepower" in texts())
        // Active repair drones change the Armor value.
        assertChanges("Armor") { fit.addDroneGroup(eveData.droneTypeOrNull("Light Armor Maintenance Bot I")!!, 2).setActive(true) }
        // Active combat drones give the fit damage, after which Firepower appears.
        modify { fit.addDroneGroup(eveData.droneTypeOrNull("Hobgoblin I")!!, 2).setActive(true) }
        compose.waitForIdle()
        assertTrue("Firepower" in texts())
    }
}
