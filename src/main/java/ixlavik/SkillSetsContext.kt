/*
 * Manages built-in skill sets and user or character skill sets stored in the repository. It keeps
 * three views of each in step: the stored record, an observable handle list with an id map, and a
 * fitting engine SkillSet created lazily and cached on the handle. The default skill set works by
 * copying levels into the engine's single default SkillSet rather than by swapping objects. Edits
 * change engine skill sets inside fittingEngine.modify first and then replace the stored record.
 * Deletion detaches fits and the default before dropping the set from the lists, the engine and
 * the handle.
 */
package ixlavik

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import eve.data.types.SkillType
import eve.esi.models.GetCharactersCharacterIdSkillsOk

import ixlavik.esi.EveSsoTokens
import ixlavik.fits.FitHandle
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.SkillSet
import ixlavik.storage.FittingRepository
import ixlavik.storage.StoredSkillSet
import ixlavik.utils.addNotNull

/**
 * This level is used for any skill that is absent from character data or from a stored level map.
 */
private const val UNKNOWN_SKILL_LEVEL = 0

val SkillSetHandle.isBuiltInSkillSet: Boolean
    get() = this is BuiltInSkillSetHandle

/**
 * A character skill set is a user skill set whose stored record carries SSO tokens.
 */
val SkillSetHandle.isCharacterSkillSet: Boolean
    get() = this is UserSkillSetHandle && requireStoredSkillSet().ssoTokens != null

/**
 * This is valid only for character skill sets: the cast fails on built-ins and !! fails when there
 * are no tokens.
 */
val SkillSetHandle.ssoTokens: EveSsoTokens
    get() = (this as UserSkillSetHandle).requireStoredSkillSet().ssoTokens!!

/**
 * This is valid only where a time was stored; setSkillLevels writes null here for non-character
 * sets.
 */
val SkillSetHandle.lastUpdateTimeUtcMillis: Long
    get() = (this as UserSkillSetHandle).requireStoredSkillSet().lastUpdateTimeUtcMillis!!

/**
 * The when covers both sealed subtypes without an else, and each branch uses the smart-cast
 * subtype's own engineSkillSet.
 */
internal var SkillSetHandle.engineSkillSet: SkillSet?
    get() = when (this) {
        is UserSkillSetHandle -> this.engineSkillSet
        is BuiltInSkillSetHandle -> this.engineSkillSet
    }
    set(value) {
        when (this) {
            is UserSkillSetHandle -> this.engineSkillSet = value
            is BuiltInSkillSetHandle -> this.engineSkillSet = value
        }
    }

class SkillSetsContext(
    private val repo: FittingRepository,
    private val fittingEngine: FittingEngine,
) {
    /**
     * builtInHandles is a getter with no backing field, so reading it here, before its
     * declaration, still returns BuiltInSkillSets.All instead of null.
     */
    private val builtInHandleById: Map<Int, SkillSetHandle> = builtInHandles.associateBy { it.skillSetId }
    /**
     * Compose state, so readers of default are notified; null stands for the built-in default.
     */
    private var _defaultSkillSetHandle: SkillSetHandle? by mutableStateOf(null)
    /**
     * Loaded sorted by stored id; later additions are appended at the end.
     */
    private val mutableUserHandles: SnapshotStateList<UserSkillSetHandle> =
        repo.skillSets.sortedBy { it.id }.map { UserSkillSetHandle(it) }.toMutableStateList()
    /**
     * Mirrors mutableUserHandles by id. add and delete update both together.
     */
    private val userHandleById: MutableMap<Int, UserSkillSetHandle> = mutableUserHandles.associateBy { it.skillSetId }.toMutableMap()

    val builtInHandles: List<SkillSetHandle> get() = BuiltInSkillSets.All
    val default: SkillSetHandle get() = _defaultSkillSetHandle ?: BuiltInSkillSets.Default
    val userHandles: List<SkillSetHandle> get() = mutableUserHandles

    /**
     * Persists first and updates the handle after, so if the repository call throws, the handle
     * keeps its old record.
     */
    private suspend fun replaceStoredSkillSet(handle: UserSkillSetHandle, replacement: (StoredSkillSet) -> StoredSkillSet) {
        val current = handle.requireStoredSkillSet()
        val updated = replacement(current)
        repo.replaceSkillSet(current, updated)
        handle.storedSkillSet = updated
    }

    /**
     * Writes to the repository before the handle appears in the list or the id map.
     */
    private suspend fun add(skillSet: StoredSkillSet): SkillSetHandle {
        repo.addSkillSet(skillSet)
        val handle = UserSkillSetHandle(skillSet)
        mutableUserHandles.add(handle)
        userHandleById[handle.skillSetId] = handle
        return handle
    }

    /**
     * Builds a level for every skill type the engine knows, so a function that always returns 5
     * gives an all-five set.
     */
    suspend fun add(name: String, levelOfSkill: (SkillType) -> Int): SkillSetHandle {
        val levels: Map<Int, Int> =
            fittingEngine.eveData.skillTypes.associate { skillType ->
                skillType.itemId to levelOfSkill(skillType)
            }
        return add(
            StoredSkillSet(
                name = name,
                levelBySkillId = levels,
            )
        )
    }

    suspend fun add(
        ssoTokens: EveSsoTokens,
        characterSkillsInfo: GetCharactersCharacterIdSkillsOk
    ): SkillSetHandle {
        // Uses active levels only. Skills the character lacks get UNKNOWN_SKILL_LEVEL, and skill
        // ids outside eveData's skill types are dropped.
        val activeLevelBySkillId = characterSkillsInfo.skills.associate { it.skillId to it.activeSkillLevel }
        val characterName = ssoTokens.characterName
        val levels: Map<Int, Int> =
            fittingEngine.eveData.skillTypes.associate { skillType ->
                skillType.itemId to (activeLevelBySkillId[skillType.itemId] ?: UNKNOWN_SKILL_LEVEL)
            }
        return add(
            StoredSkillSet(
                name = characterName,
                levelBySkillId = levels,
                ssoTokens = ssoTokens,
                lastUpdateTimeUtcMillis = System.currentTimeMillis(),
            )
        )
    }

    suspend fun setName(handle: SkillSetHandle, name: String) {
        // require throws IllegalArgumentException before the cast below can fail.
        require(!handle.isBuiltInSkillSet) {"Built-in skill sets can't be renamed"}
        handle as UserSkillSetHandle
        replaceStoredSkillSet(handle) { it.copy(name = name) }
    }

    suspend fun setEveSsoTokens(handle: SkillSetHandle, eveSsoTokens: EveSsoTokens) {
        // Only character skill sets pass this check, and it runs before the cast below.
        require(handle.isCharacterSkillSet) {"Only character skill sets have EVE SSO tokens"}
        handle as UserSkillSetHandle
        replaceStoredSkillSet(handle) { it.copy(eveSsoTokens = eveSsoTokens) }
    }

    suspend fun delete(handle: SkillSetHandle) {
        // The steps run in order: remove from the repository, find the fits using the set, reset
        // the default, reassign those fits, drop the handle from the list and map, then remove the
        // engine set. Fits are found before any handle state changes.
        require(!handle.isBuiltInSkillSet) {"Built-in skill sets can't be deleted"}
        handle as UserSkillSetHandle
        handle.storedSkillSet?.let { repo.deleteSkillSets(listOf(it)) }
        // Fits that used the deleted skill set fall back to the default one
        val usingFits = IxlavikContext.fits.handles.filter { it.storedFit?.skillSetId == handle.skillSetId }
        // A deleted default skill set gives way to the built-in default, in the engine too
        if (handle == _defaultSkillSetHandle) setDefaultSkillSet(null)
        IxlavikContext.fits.setSkillSet(usingFits, null)
        mutableUserHandles.remove(handle)
        userHandleById.remove(handle.skillSetId)
        // The engine set is removed only if one was ever created.
        handle.engineSkillSet?.let { eng -> fittingEngine.modify { eng.remove() } }
        handle.storedSkillSet = null
        // Clearing this keeps engineSkillSetOf from returning the removed engine set for this
        // stale handle.
        handle.engineSkillSet = null
    }

    /**
     * A null handle maps to the engine's default SkillSet. Otherwise a cached engine set is
     * returned, or one is created once: built-ins take levels from the handle, and user sets take
     * them from the stored map, with UNKNOWN_SKILL_LEVEL for missing skills.
     */
    suspend fun engineSkillSetOf(handle: SkillSetHandle?): SkillSet {
        if (handle == null) return fittingEngine.getDefaultSkillSet()
        handle.engineSkillSet?.let { return it }
        val engineSkillSet: SkillSet =
            when (handle) {
                is BuiltInSkillSetHandle -> {
                    fittingEngine.modify { newSkillSet { skillType -> handle.levelOfSkill(skillType) } }
                }
                is UserSkillSetHandle -> {
                    val storedSkillSet = handle.requireStoredSkillSet()
                    fittingEngine.modify {
                        newSkillSet { skillType -> storedSkillSet.levelBySkillId[skillType.itemId] ?: UNKNOWN_SKILL_LEVEL }
                    }
                }
            }
        handle.engineSkillSet = engineSkillSet
        return engineSkillSet
    }

    /**
     * Built-in ids are checked first, so a user skill set sharing a built-in id would not be found
     * here.
     */
    fun handleByIdOrNull(id: Int): SkillSetHandle? = builtInHandleById[id] ?: userHandleById[id]
    fun handleById(id: Int): SkillSetHandle = handleByIdOrNull(id) ?: throw IllegalArgumentException("Unknown skill set id: $id")
    /**
     * Returns null when the fit stores no skill set id; an id that matches no handle throws.
     */
    fun skillSetHandleOfFit(fitHandle: FitHandle): SkillSetHandle? =
        IxlavikContext.fits.storedFitOf(fitHandle).skillSetId?.let { handleById(it) }

    suspend fun setDefaultSkillSet(handle: SkillSetHandle?) {
        val defaultHandle = handle ?: BuiltInSkillSets.Default
        setEngineDefaultSkillSetLevelsFrom(defaultHandle)
        // A null handle is stored as null rather than as the built-in default, so the default
        // getter falls back to BuiltInSkillSets.Default. The engine levels are copied before the
        // state changes.
        _defaultSkillSetHandle = handle
    }

    /**
     * Overwrites every skill level of the engine's one default SkillSet in a single modify call,
     * so anything holding that SkillSet sees the new levels without being given another object.
     */
    private suspend fun setEngineDefaultSkillSetLevelsFrom(handle: SkillSetHandle) {
        val defaultSkillSet = fittingEngine.getDefaultSkillSet()
        fittingEngine.modify {
            for (skillType in fittingEngine.eveData.skillTypes) {
                setLevel(defaultSkillSet, skillType, handle.levelOfSkill(skillType))
            }
        }
    }

    suspend fun setSkillLevel(handle: SkillSetHandle, skillType: SkillType, level: Int) =
        setSkillLevels(handle, listOf(skillType to level))

    /**
     * Setting skill X to 4 on the current default updates the handle's cached engine set and the
     * engine default set. It then merges (X id to 4) into the stored map, where + lets the new
     * level replace an old one for the same id.
     */
    suspend fun setSkillLevels(handle: SkillSetHandle, skillAndLevelList: Collection<Pair<SkillType, Int>>) {
        require(handle !is BuiltInSkillSetHandle) {"Built-in skill sets cannot be edited"}
        handle as UserSkillSetHandle
        val engineSkillSetsToModify: MutableList<SkillSet> = mutableListOf()
        engineSkillSetsToModify.addNotNull(handle.engineSkillSet)
        // The engine default only holds copied levels, so it must be edited alongside the handle's
        // own engine set.
        if (handle == _defaultSkillSetHandle) engineSkillSetsToModify += fittingEngine.getDefaultSkillSet()
        // The modify call is skipped when no engine set exists yet; engineSkillSetOf later builds
        // one from the stored map.
        if (engineSkillSetsToModify.isNotEmpty())
            fittingEngine.modify {
                for (skillSet in engineSkillSetsToModify) {
                    skillSet.setLevels(skillAndLevelList)
                }
            }
        // Character sets record the edit time, and all other user sets store null.
        val updateTime = if (handle.isCharacterSkillSet) System.currentTimeMillis() else null
        val skillIdsAndLevels = skillAndLevelList.map { (type, level) -> type.itemId to level }
        replaceStoredSkillSet(handle) { it.copy(levelBySkillId = it.levelBySkillId + skillIdsAndLevels, lastUpdateTimeUtcMillis = updateTime) }
    }
}
