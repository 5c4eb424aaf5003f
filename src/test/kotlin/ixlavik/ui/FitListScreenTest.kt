/*
 * Drives the fit list through the real activity. Each test starts from an app context initialized
 * with no fits, then acts only through visible texts and content descriptions. It checks both the
 * screen and the fits stored in IxlavikContext.fits. Fits can be seeded with addFit before any
 * interaction, because the activity reads the same shared context. Waits allow up to ten seconds
 * because lists, searches and imports are not updated at once. Imports go through the system
 * clipboard and through the document picker, whose result the test feeds back via Robolectric's
 * activity shadow.
 */
package ixlavik.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import ixlavik.IxlavikContext
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.ixlavik.android.AppActivity
import stubs.esi.EsiStandIn

/** The fit list as the user drives it in the app. */
@RunWith(RobolectricTestRunner::class)
class FitListScreenTest {
    // A fresh app context, with no fits, before the activity starts
    private val app = RuntimeEnvironment.getApplication().also {
        // The value is discarded; reading it makes sure the shared object exists before initialize
        // runs.
        EsiStandIn.shared
        // Runs in the property initializer, before the compose rule declared below launches the
        // activity, so the activity sees this freshly initialized context.
        runBlocking { IxlavikContext.initialize(it) {} }
    }

    @get:Rule val compose = createAndroidComposeRule<AppActivity>()

    /**
     * A getter rather than a stored value, so each use reads the context's current fits.
     */
    private val fits get() = IxlavikContext.fits
    private val clipboard get() = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun addFit(name: String, shipName: String) =
        runBlocking { fits.addNew(IxlavikContext.eveData.shipType(shipName), name) }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Polls the semantics tree until at least one node has exactly this text, and fails after
     * 10,000 ms.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openNewFitsMenu() = compose.onNodeWithContentDescription("New Fit(s)").performClick()

    /** The fit editor (with its Undo button) shows the fit. */
    private fun assertOpened(fitName: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Undo").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(fitName).assertExists()
    }

    @Test
    fun newFitIsMadePreFittedListedAndOpened() {
        openNewFitsMenu()
        click("New Fit")
        compose.onNodeWithText("Ship type").performTextInput("Rift")
        // The suggestion may not be shown yet right after typing, so the click waits for it first.
        waitFor("Rifter")
        click("Rifter")
        compose.onNodeWithText("Fit name").performTextInput("Kiter")
        // With this option chosen, the created fit holds exactly one medium slot module, 5MN
        // Microwarpdrive II, as asserted below.
        click("Microwarpdrive")
        click("Create")

        assertOpened("Kiter")
        // single() also fails unless exactly one fit was stored.
        val fit = fits.handles.single().requireStoredFit()
        assertEquals("Kiter", fit.name)
        // Empty slots are null entries in the rack; mapNotNull drops them, so the list holds only
        // the names of fitted modules.
        assertEquals(listOf("5MN Microwarpdrive II"), fit.medSlotRack.mapNotNull { it?.let { IxlavikContext.eveData.moduleType(it.itemId).name } })
        // Going back from the editor must lead to the list, where the new fit is shown.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Kiter")
    }

    @Test
    fun searchNarrowsTheList() {
        addFit("Kiter", "Rifter")
        addFit("Hauler", "Exequror")
        // The query is lowercase and part of the ship's name, not the fit's, so matching ignores
        // case and covers ship names.
        compose.onNodeWithText("Fit or ship name").performTextInput("exeq")
        // Waits for Kiter to disappear instead of checking at once, since filtering may lag behind
        // the input.
        compose.waitUntil { compose.onAllNodesWithText("Kiter").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Hauler").assertExists()
        compose.onNodeWithContentDescription("Clear search query").performClick()
        waitFor("Kiter")
    }

    @Test
    fun fitIsRenamed() {
        val handle = addFit("Kiter", "Rifter")
        // With a single fit there is one Fit menu button; onNodeWithContentDescription fails on
        // more than one match.
        compose.onNodeWithContentDescription("Fit menu").performClick()
        click("Rename")
        compose.onNodeWithText("Fit name").performTextReplacement("Brawler")
        // onNodeWithText requires a single match, so this succeeds only once the menu item
        // labelled Rename has closed and only the dialog's button remains.
        click("Rename")
        waitFor("Brawler")
        // The handle itself carries the new name, not just the list row.
        assertEquals("Brawler", handle.name)
    }

    @Test
    fun fitIsDeletedFromTheMenuOrSwipedAndConfirmed() {
        addFit("Kiter", "Rifter")
        val hauler = addFit("Hauler", "Exequror")
        // A left swipe asks for confirmation; Cancel must leave the fit in place, which the second
        // swipe relies on.
        compose.onNodeWithText("Kiter").performTouchInput { swipeLeft() }
        click("Cancel")
        // Lets the cancelled dialog close before swiping again.
        compose.waitForIdle()
        compose.onNodeWithText("Kiter").performTouchInput { swipeLeft() }
        click("Delete")
        waitFor("Deleted \"Kiter\"")
        // Only the swiped fit is gone; the other handle is still the same object.
        assertEquals(listOf(hauler), fits.handles)

        // With only Hauler left there is a single Fit menu, and its Delete empties the list with
        // no further click.
        compose.onNodeWithContentDescription("Fit menu").performClick()
        click("Delete")
        compose.waitUntil { fits.handles.isEmpty() }
    }

    @Test
    fun fitIsCopiedToTheClipboardAsEft() {
        addFit("Kiter", "Rifter")
        compose.onNodeWithContentDescription("Fit menu").performClick()
        click("Copy to Clipboard")
        compose.waitForIdle()
        // The EFT text opens with the bracketed ship type and fit name.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("[Rifter, Kiter]"))
    }

    @Test
    fun eftFitFromTheClipboardIsImportedAndOpened() {
        // Invalid text first: the import must report the error instead of adding a fit.
        clipboard.setPrimaryClip(ClipData.newPlainText("fit", "Not a fit"))
        openNewFitsMenu()
        click("From Clipboard")
        waitFor("Clipboard doesn't contain a valid fit.\nSupported formats: EFT")

        // A minimal EFT fit: a header with ship and name, then one module line.
        clipboard.setPrimaryClip(ClipData.newPlainText("fit", "[Rifter, Pasted]\nDamage Control II\n"))
        openNewFitsMenu()
        click("From Clipboard")
        assertOpened("Pasted")
        // The ship type comes from the Rifter in the pasted header.
        assertEquals("Rifter", IxlavikContext.eveData.shipType(fits.handles.single().shipTypeId).name)
    }

    @Test
    fun fitsOfAnXmlFilePickedInThePickerAreImported() {
        val file = File(app.cacheDir, "fits.xml")
        // The file is in the app's cache directory, so a file URI for it can be handed back as the
        // picker's result.
        file.writeText("""<fittings><fitting name="Kiter"><shipType value="Rifter"/></fitting>
            <fitting name="Hauler"><shipType value="Exequror"/></fitting></fittings>""")
        openNewFitsMenu()
        click("From XML File")
        compose.waitForIdle()
        val activity = shadowOf(compose.activity)
        // Robolectric only records the picker intent without running it; peeking reads it without
        // removing it.
        val picker = activity.peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Delivers the file as if the user had picked it.
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor("Hauler")
        // The fits are added in the order of their fitting elements.
        assertEquals(listOf("Kiter", "Hauler"), fits.handles.map { it.name })
    }
}
