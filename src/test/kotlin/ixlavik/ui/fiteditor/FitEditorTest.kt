/*
 * Exercises the fit editor composable on its own, in a plain ComponentActivity wrapped in the
 * theme, dialogs and snackbar host it uses. editNewFit stores a fresh fit and shows the editor for
 * it, so each test acts on the screen and then reads the saved fit back with
 * handle.requireStoredFit(). Taps go by visible text: slot placeholders and search dialogs lead to
 * modules, charges, drones, implants and boosters. One test instead checks that
 * rememberEngineFitOf never pairs a handle with another handle's fit while a newly chosen fit is
 * loading.
 */
package ixlavik.ui.fiteditor

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.robolectric.RuntimeEnvironment
import compose.widgets.ProvideLocalSnackbarHostState
import ixlavik.IxlavikContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import ixlavik.fits.FitHandle
import ixlavik.fitting.Fit
import ixlavik.fitting.items.Module
import ixlavik.ui.widgets.ProvideStandardDialogs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FitEditorTest {
    /**
     * An empty rule: each test builds its own activity and sets its content, so the rule is used
     * only to find nodes and to wait.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val eveData get() = IxlavikContext.eveData

    /** Shows the editor of a new fit of the ship; returns its handle, whose stored fit is what was saved. */
    private fun editNewFit(shipName: String): FitHandle {
        // Initializing and adding the fit are suspending calls, so they run blocking on the test
        // thread before any content exists.
        val handle = runBlocking {
            IxlavikContext.initialize(RuntimeEnvironment.getApplication()) {}
            IxlavikContext.fits.addNew(eveData.shipType(shipName), "Test fit")
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            MaterialTheme {
                ProvideStandardDialogs {
                    ProvideLocalSnackbarHostState {
                        // The editor gets both the handle and the engine fit remembered for it;
                        // changes made on screen reach the stored fit with no further call from
                        // the test.
                        FitEditor(handle, IxlavikContext.fits.rememberEngineFitOf(handle))
                    }
                }
            }
        }
        return handle
    }

    /** Clicks the first node with the text, scrolled into view in the editor (dialogs don't scroll). */
    private fun click(text: String) =
        compose.onAllNodesWithText(text).onFirst().apply { runCatching { performScrollTo() } }.performClick()

    private fun search(query: String, result: String) {
        // Assumes the search field is the only node on screen that accepts text input.
        compose.onNode(hasSetTextAction()).performTextInput(query)
        // Results may not appear right away, so this waits up to ten seconds for the result text
        // before clicking it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(result).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(result).performClick()
    }

    @Test
    fun moduleFittedItsStateChangedChargeLoadedAndUndoneAndRedone() {
        val handle = editNewFit("Rifter")
        // A local function rather than a value, so each call reads the fit as stored at that
        // moment.
        fun highSlot() = handle.requireStoredFit().highSlotRack.first()

        click("Empty high slot")
        search("125mm", "125mm Gatling AutoCannon I")
        // A newly fitted module is stored in ACTIVE state.
        assertEquals(eveData.moduleTypeOrNull("125mm Gatling AutoCannon I")!!.itemId, highSlot()?.itemId)
        assertEquals(Module.State.ACTIVE, highSlot()?.state)

        // The state control is labelled with the current state; clicking "active" moves the module
        // to ONLINE.
        compose.onNodeWithContentDescription("active").performClick()
        assertEquals(Module.State.ONLINE, highSlot()?.state)

        val autocannon = eveData.moduleTypeOrNull("125mm Gatling AutoCannon I")!!
        val emp = eveData.chargeTypeOrNull("EMP S")!!
        click("No charge loaded")
        // The charge row's text is built by chargeSlotText for this weapon and charge, so the test
        // follows whatever format that function produces.
        click(chargeSlotText(autocannon, emp))
        assertEquals(emp.itemId, highSlot()?.chargeId)

        // Loading the charge was the last change, so Undo removes it and Redo puts it back.
        compose.onNodeWithContentDescription("Undo").performClick()
        assertNull(highSlot()?.chargeId)
        compose.onNodeWithContentDescription("Redo").performClick()
        assertEquals(emp.itemId, highSlot()?.chargeId)
    }

    @Test
    fun editedFitFollowsTheHandleWhileTheNextFitLoads() {
        // The first fit has its engine fit loaded in advance and the second does not, so switching
        // to the second goes through a loading period.
        val (loaded, notLoaded) = runBlocking {
            IxlavikContext.initialize(RuntimeEnvironment.getApplication()) {}
            val fits = IxlavikContext.fits
            // engineFitOf is called only to load this fit; its result is dropped.
            fits.addNew(eveData.shipType("Rifter"), "Loaded").also { fits.engineFitOf(it) } to
                fits.addNew(eveData.shipType("Exequror"), "Not loaded")
        }
        var handle by mutableStateOf(loaded)
        // Records the handle and fit of every composition, so the final check covers every frame,
        // not just the last.
        val shown = mutableListOf<Pair<FitHandle, Fit?>>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            shown += handle to IxlavikContext.fits.rememberEngineFitOf(handle)
        }
        compose.waitForIdle()
        // The state changes outside composition; sending apply notifications makes the content
        // recompose with the new handle.
        handle = notLoaded
        Snapshot.sendApplyNotifications()
        // Waits until the last recorded pair is the second handle with its fit loaded.
        compose.waitUntil(10_000) { shown.last().let { (h, fit) -> h == notLoaded && fit != null } }
        // null is allowed while a fit loads; any non-null fit must belong to the handle it was
        // shown with.
        assertTrue(shown.all { (h, fit) -> fit == null || IxlavikContext.fits.handleOf(fit) == h })
    }

    @Test
    fun identicalWeaponsAreGroupedAndOneIsRemovedFromTheGroup() {
        val handle = editNewFit("Rifter")
        click("Empty high slot")
        search("125mm", "125mm Gatling AutoCannon I")
        click("Empty high slot")
        search("125mm", "2x 125mm Gatling AutoCannon I")

        click("2x 125mm Gatling AutoCannon I")
        click("Remove One")
        // Removing one from the group of two leaves the first high slot fitted and the second
        // empty.
        val highSlots = handle.requireStoredFit().highSlotRack
        assertEquals(eveData.moduleTypeOrNull("125mm Gatling AutoCannon I")!!.itemId, highSlots[0]?.itemId)
        assertNull(highSlots.getOrNull(1))
    }

    @Test
    fun moduleReplacedByAVariationKeepingItsStateThenRemoved() {
        val handle = editNewFit("Rifter")
        click("Empty high slot")
        search("125mm", "125mm Gatling AutoCannon I")
        // The module is switched to ONLINE before it is replaced, so the check below shows the
        // state carries over.
        compose.onNodeWithContentDescription("active").performClick()

        click("125mm Gatling AutoCannon I")
        // Clicking the fitted module offers its variations; choosing the II replaces it in the
        // same slot.
        click("125mm Gatling AutoCannon II")
        assertEquals(eveData.moduleTypeOrNull("125mm Gatling AutoCannon II")!!.itemId, handle.requireStoredFit().highSlotRack[0]?.itemId)
        assertEquals(Module.State.ONLINE, handle.requireStoredFit().highSlotRack[0]?.state)

        click("125mm Gatling AutoCannon II")
        click("Remove Module")
        // getOrNull also passes if the rack has no entry at index 0.
        assertNull(handle.requireStoredFit().highSlotRack.getOrNull(0))
    }

    @Test
    fun fitMenuCopiesTheFitToTheClipboard() {
        editNewFit("Rifter")
        compose.onNodeWithContentDescription("Fit menu").performClick()
        click("Copy to Clipboard")
        // Reads the clipboard of the Robolectric application, which the editor's copy writes to.
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("[Rifter, Test fit]"))
    }

    @Test
    fun droneGroupAddedResizedActivatedAndRemoved() {
        val handle = editNewFit("Exequror")
        click("Empty drone slot")
        // Choosing Hobgoblin adds a group of five, as its "5x" label shows.
        search("Hobgoblin", "5x Hobgoblin I")
        assertEquals(5, handle.requireStoredFit().droneGroups.single().size)

        click("5x Hobgoblin I")
        click("Add One")
        assertEquals(6, handle.requireStoredFit().droneGroups.single().size)
        click("Active")
        assertTrue(handle.requireStoredFit().droneGroups.single().active)

        // The group's label now reads 6x after the added drone.
        click("6x Hobgoblin I")
        click("Remove Drone Group")
        assertEquals(emptyList<Any>(), handle.requireStoredFit().droneGroups)
    }

    @Test
    fun implantFittedDisabledAndRemovedAndBoosterFittedWithASideEffect() {
        val handle = editNewFit("Rifter")
        click("Empty implant slot")
        search("Rogue", "Eifyr and Co. 'Rogue' Navigation NN-601")
        assertEquals(27070, handle.requireStoredFit().implants.single().itemId)
        compose.onNodeWithContentDescription("enabled").performClick()
        assertEquals(false, handle.requireStoredFit().implants.single().enabled)
        // The fitted implant's row shows a shorter name than the search result.
        click("Navigation NN-601")
        click("Remove Implant")
        assertEquals(emptyList<Any>(), handle.requireStoredFit().implants)

        click("Empty booster slot")
        search("Blue Pill", "Standard Blue Pill Booster")
        assertEquals(15464, handle.requireStoredFit().boosters.single().itemId)

        click("Standard Blue Pill Booster")
        // After opening the booster's row, its side effect switch is the first toggleable node on
        // screen.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        val capacitorCapacity = eveData.attributes["capacitorCapacity"]!!.id
        // The enabled side effect is stored as the ID of the penalized attribute, looked up here
        // by the attribute's name.
        assertEquals(listOf(capacitorCapacity), handle.requireStoredFit().boosters.single().activeSideEffectPenalizedAttributeIds)
    }
}
