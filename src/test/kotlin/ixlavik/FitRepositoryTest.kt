/*
 * Writes fits and a skill set through FitsContext and SkillSetsContext over one repository file
 * and closes it. It then opens a second set of the same objects on that file and checks that
 * names, tags, modules with charges, drones, the skill set's tokens and levels, and the next fit
 * id all come back. Storage bundles what is opened over a file, so both phases build it the same
 * way.
 */
package ixlavik

import eve.data.EveData
import eve.data.ModuleSlotType
import eve.esi.models.GetCharactersCharacterIdSkillsOk
import eve.esi.models.GetCharactersCharacterIdSkillsSkill
import ixlavik.esi.EveSsoTokens
import ixlavik.fits.FitsContext
import ixlavik.fitting.FittingEngine
import ixlavik.storage.FittingRepository
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Fits and skill sets saved, and found as they were when the repository is opened again. */
class FitRepositoryTest {
    @get:Rule val tmp = TemporaryFolder()

    private val eveData = EveData.load()

    /** What [IxlavikContext.initialize] opens over the repository file. */
    private inner class Storage(file: File) {
        // Each Storage opens its own repository on the file, and the engine and both contexts
        // share it.
        val repo = FittingRepository.create(file)
        val engine = FittingEngine(eveData)
        val fits = FitsContext(repo, engine)
        val skillSets = SkillSetsContext(repo, engine)
    }

    @Test
    fun fitsAndSkillSetsComeBackAfterRestart(): Unit = runBlocking {
        val file = tmp.newFile()
        val rifter = eveData.shipType("Rifter")
        val gunnery = eveData.skillTypes.single { it.name == "Gunnery" }
        val tokens = EveSsoTokens(90000001, "Pilot", "access", "refresh")
        Storage(file).apply {
            val kept = fits.addNew(rifter, "Brawler")
            val deleted = fits.addNew(rifter, "Gone")
            fits.setName(kept, "Kiter")
            fits.setTags(kept, listOf("pvp", "solo"))
            val fit = fits.engineFitOf(kept)
            fits.modifyAndSave {
                // Slot index 1 of the high rack, the index the reopened fit reads back through
                // slotsInRack.
                fit.fitModule(eveData.moduleTypeOrNull("125mm Gatling AutoCannon I")!!, 1)
                    .setCharge(eveData.chargeTypeOrNull("EMP S")!!)
                fit.addDroneGroup(eveData.droneTypeOrNull("Hobgoblin I")!!, 2)
            }
            fits.delete(listOf(deleted))
            val skills = listOf(GetCharactersCharacterIdSkillsSkill(activeSkillLevel = 3, skillId = gunnery.itemId,
                skillpointsInSkill = 40000, trainedSkillLevel = 3))
            skillSets.add(tokens, GetCharactersCharacterIdSkillsOk(skills, totalSp = 40000))
            // Closed before the second Storage opens the same file, so the reload reads only what
            // was written here.
            repo.close()
        }
        Storage(file).apply {
            val kept = fits.handles.single()
            assertEquals("Kiter", kept.name)
            assertEquals(listOf("pvp", "solo"), kept.requireStoredFit().tags)
            val fit = fits.engineFitOf(kept)
            // The charge survives the reload along with the module it was set on.
            assertEquals("EMP S", fit.modules.slotsInRack(ModuleSlotType.HIGH)[1]!!.loadedCharge!!.type.name)
            assertEquals(2, fit.drones.all.single().size)
            // Ids are never reused, not even the deleted fit's
            assertEquals(3, fits.addNew(rifter, "New").fitId)

            val skillSet = skillSets.userHandles.single()
            assertEquals(tokens, skillSet.ssoTokens)
            assertEquals(3, skillSet.levelOfSkill(gunnery))
            // Skills left out of the stored list read as level 0.
            assertEquals(0, skillSet.levelOfSkill(eveData.skillTypes.first { it != gunnery }))
        }
    }
}
