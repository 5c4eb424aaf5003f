/*
 * Starts IxlavikContext as the app does and exercises fit search, skill set deletion and the price
 * download loop over the files in IxlavikPaths.USER_FILES_DIR. Some tests put files there first: a
 * repository holding one fit before initialize, or a cut-short overrides file before the price
 * loop. The loop is launched on Dispatchers.IO inside runBlocking and stopped with cancelAndJoin
 * once the polled condition holds. runBlocking returns only after its children finish, so each
 * launch needs that cancel.
 */
package ixlavik

import eve.data.EveData
import ixlavik.fits.FitsContext
import ixlavik.fitting.FittingEngine
import ixlavik.storage.FittingRepository
import ixlavik.storage.StoredFit
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.esi.EsiStandIn

/** The app context as the app starts it, with the app's files folder. */
@RunWith(RobolectricTestRunner::class)
class IxlavikContextTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Blocks until IxlavikContext.initialize has finished with the app, passing an empty trailing
     * lambda.
     */
    private fun initialize() = runBlocking { IxlavikContext.initialize(app) {} }

    /**
     * Polls every 10 ms; if the condition isn't met within 20 s, withTimeout throws and the test
     * fails.
     */
    private suspend fun until(condition: () -> Boolean) = withTimeout(20_000) { while (!condition()) delay(10) }

    @Test
    fun fitSearchFindsFitsByNameShipAndTag(): Unit = runBlocking {
        // A fit saved before the app starts
        IxlavikPaths.init(app)
        val eveData = EveData.load()
        val repo = FittingRepository.create(File(IxlavikPaths.USER_FILES_DIR, "fits.dat"))
        FitsContext(repo, FittingEngine(eveData)).add(
            StoredFit.newEmpty("Kiter", listOf("pvp"), null, eveData.shipType("Rifter"), null, null))
        // Closed before initialize, so the context opens fits.dat afresh and finds this fit as its
        // only handle.
        repo.close()

        initialize()
        val fits = IxlavikContext.fits
        val search = IxlavikContext.fitSearch
        val kiter = fits.handles.single()
        val hauler = fits.addNew(eveData.shipType("Exequror"), "Hauler")
        // Lowercase fragments match the capitalised fit name and ship name, and a leading #
        // matches a tag.
        assertEquals(listOf(kiter), search.query("kit"))
        assertEquals(listOf(hauler), search.query("exeq"))
        assertEquals(listOf(kiter), search.query("#pvp"))

        fits.setName(kiter, "Brawler")
        fits.setTags(hauler, listOf("pvp"))
        // The search follows the rename, the tag change and the deletion below without being
        // rebuilt.
        assertEquals(emptyList<Any>(), search.query("kit"))
        assertEquals(listOf(kiter, hauler), search.query("#pvp"))
        fits.delete(listOf(kiter))
        assertEquals(listOf(hauler), search.query("#pvp"))
    }

    @Test
    fun fitsOfADeletedSkillSetMoveToTheDefault(): Unit = runBlocking {
        initialize()
        val (fits, skillSets) = IxlavikContext.fits to IxlavikContext.skillSets
        val gunnery = IxlavikContext.eveData.skillTypes.single { it.name == "Gunnery" }
        val skillSet = skillSets.add("Level 4") { 4 }
        val fitHandle = fits.addNew(IxlavikContext.eveData.shipType("Rifter"), "Rifter")
        val fit = fits.engineFitOf(fitHandle)
        fits.setSkillSet(fitHandle, skillSet)
        // The fit reads level 4 as soon as the set is assigned, through the same engine fit.
        assertEquals(4, fit.character.skillSet.levelOf(gunnery))

        // The deleted set was also the default, which goes back to the built-in one
        skillSets.setDefaultSkillSet(skillSet)
        skillSets.delete(skillSet)
        // Deleting the set clears the fit's stored skillSetId, and the engine fit falls back to
        // the built-in default, where Gunnery is 5.
        assertNull(fitHandle.requireStoredFit().skillSetId)
        assertEquals(BuiltInSkillSets.Default, skillSets.default)
        assertEquals(5, fit.character.skillSet.levelOf(gunnery))
        assertEquals(emptyList<Any>(), skillSets.userHandles)
    }

    @Test
    fun pricesAreCachedOverridesKeptAndFitTotalsCountEachUnit(): Unit = runBlocking {
        EsiStandIn.shared
        initialize()
        val rifter = IxlavikContext.eveData.shipType("Rifter")
        val exequror = IxlavikContext.eveData.shipType("Exequror")
        val cache = File(IxlavikPaths.USER_FILES_DIR, "prices.dat")
        val overrides = File(IxlavikPaths.USER_FILES_DIR, "price_overrides.dat")

        // Downloaded, published and cached
        var updates = launch(Dispatchers.IO) { IxlavikContext.keepEveItemPricesUpdated(this) }
        until { cache.exists() }
        val downloaded = IxlavikContext.eveItemPrices!!
        assertEquals(402500.0, downloaded[rifter])
        downloaded.setOverride(rifter, 1.0)
        // 16 bytes is one override in the layout the cut-short test writes: a 4-byte count, a
        // 4-byte type id and an 8-byte price.
        until { overrides.length() == 16L }
        updates.cancelAndJoin()

        // At the next start, both come from the files; the cache, an hour old, isn't downloaded again
        val cacheTime = System.currentTimeMillis() / 1000 * 1000 - 3_600_000
        cache.setLastModified(cacheTime)
        updates = launch(Dispatchers.IO) { IxlavikContext.keepEveItemPricesUpdated(this) }
        // Compared by identity: the wait ends when the loop publishes a new prices object built
        // from the files.
        until { IxlavikContext.eveItemPrices !== downloaded }
        updates.cancelAndJoin()
        val cached = IxlavikContext.eveItemPrices!!
        assertEquals(13650000.0, cached[exequror])
        assertEquals(1.0, cached[rifter])
        assertTrue(cached.isOverriden(rifter))
        // The unchanged modification time shows the cache file was read but not written again.
        assertEquals(cacheTime, cache.lastModified())

        // Each drone of a group and each unit of a cargo stack is priced
        val eveData = IxlavikContext.eveData
        val fit = FittingEngine(eveData).modify {
            newFit(exequror).also {
                it.addDroneGroup(eveData.droneTypeOrNull("Hobgoblin I")!!, 5)
                it.addCargoItem(eveData.chargeTypeOrNull("EMP S")!!, 20)
            }
        }
        // 13650000 + 5 × 4100 + 20 × 13.9 = 13670778. That is the hull, each of five Hobgoblins
        // and each of twenty EMP S in cargo.
        assertEquals(13650000.0 + 5 * 4100.0 + 20 * 13.9, with(cached) { fit.priceInfo(includeCharges = false) }.price, 1e-6)
    }

    @Test
    fun pricesArePublishedWhenTheOverridesFileIsCutShort(): Unit = runBlocking {
        EsiStandIn.shared
        initialize()
        // Possibly null if no prices were published yet. The test only needs a different object to
        // appear.
        val before = IxlavikContext.eveItemPrices
        // A count of 2, but only one override written
        File(IxlavikPaths.USER_FILES_DIR, "price_overrides.dat").writeBytes(
            ByteBuffer.allocate(16).putInt(2).putInt(IxlavikContext.eveData.shipType("Rifter").itemId).putDouble(1.0).array())
        val updates = launch(Dispatchers.IO) { IxlavikContext.keepEveItemPricesUpdated(this) }
        // Passing shows the loop still publishes prices though the file claims two overrides and
        // holds one.
        until { IxlavikContext.eveItemPrices !== before }
        updates.cancelAndJoin()
    }
}
