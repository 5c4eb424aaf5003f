package ixlavik.fits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList

import eve.data.types.ShipType

import java.util.concurrent.CancellationException

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ixlavik.SkillSetHandle
import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.formats.FitsImportResult
import ixlavik.formats.ImportedRemoteFitEffect
import ixlavik.storage.FittingRepository
import ixlavik.storage.StoredFit
import ixlavik.storage.StoredFit.FitTimes
import ixlavik.storage.isFlagship
import ixlavik.utils.bfsSequence

/**
 * Provides access to the user's fits and functions to add, modify, and delete them.
 */
class FitsContext(
    private val repo: FittingRepository,
    private val fittingEngine: FittingEngine
) {
    interface ChangeListener {
        fun onFitAdded(fitHandle: FitHandle)
        fun onFitNameChanged(fitHandle: FitHandle)
        fun onFitTagsChanged(fitHandle: FitHandle)

        suspend fun onFitsDeleted(deletedFitHandles: Collection<FitHandle>, affectedFits: Collection<Fit>)
    }

    /**
     * All fit handles, sorted by ID.
     */
    val handles: List<FitHandle> get() = mutableHandles

    /**
     * Backed by Compose state, so composables that read handlesKey recompose when it is bumped.
     */
    private var _handlesKey by mutableIntStateOf(0)

    /**
     * A key that changes whenever fits are added, deleted, renamed or retagged.
     */
    val handlesKey: Any get() = _handlesKey

    /**
     * Listeners are only ever appended and are called in registration order.
     */
    private val changeListeners = mutableListOf<ChangeListener>()

    /**
     * Adds a fit change listener.
     *
     * The listener cannot be removed afterward, so it should remain valid throughout the lifetime
     * of the application.
     */
    fun addChangeListener(listener: ChangeListener) {
        changeListeners += listener
    }

    /**
     * Sorted once here. add() keeps the order by inserting in place.
     */
    private val mutableHandles = repo.fits.sortedBy { it.id }.map { FitHandleImpl(it) }.toMutableStateList()
    private val handleById = mutableHandles.associateBy { it.fitId }.toMutableMap()

    /**
     * Maps loaded engine fits to their handles.
     */
    private val handleByEngineFit = mutableMapOf<Fit, FitHandle>()

    private suspend fun replaceStoredFit(handle: FitHandle, updated: (StoredFit) -> StoredFit) {
        // Every handle passed in must come from this context.
        handle as FitHandleImpl
        val currentStoredFit = handle.requireStoredFit()
        val updatedStoredFit = updated(currentStoredFit)
        // The repository is updated first. If it throws, the handle keeps its previous stored fit.
        repo.updateFit(currentStoredFit, updatedStoredFit)
        handle.storedFit = updatedStoredFit
    }

    suspend fun addNew(shipType: ShipType, name: String, tags: List<String> = listOf()): FitHandle {
        val eveData = fittingEngine.eveData
        return add(
            StoredFit.newEmpty(
                name, tags, null, shipType, eveData.defaultTacticalMode(shipType),
                eveData.defaultSubsystemsOrNull(shipType)
            )
        )
    }

    suspend fun add(storedFit: StoredFit): FitHandle {
        val newId = repo.addFit(storedFit)
        val fitHandle = FitHandleImpl(storedFit)

        val lastFitId = handles.lastOrNull()?.fitId ?: -1
        // When the new ID is above the last one, or the list is empty (last ID -1), the handle is
        // appended without a search.
        val insertionIndex =
            if (newId > lastFitId) handles.size
            else -handles.binarySearch { it.fitId.compareTo(newId) } - 1
        mutableHandles.add(insertionIndex, fitHandle)
        handleById[newId] = fitHandle
        _handlesKey += 1

        for (listener in changeListeners) {
            listener.onFitAdded(fitHandle)
        }

        return fitHandle
    }

    suspend fun addImportedFits(importResult: FitsImportResult, fits: Collection<StoredFit>) {
        // Assign fit IDs to the fits in order to remap remote effects to IDs.
        val fitById = mutableMapOf<Int, StoredFit>()
        for (fit in fits) {
            // IDs are assigned before anything is stored so that remote effects between imported
            // fits can refer to them.
            fitById[repo.assignFitId(fit)] = fit
        }

        // This must run before the loop below replaces the map values with copies. The effect maps
        // are keyed by the original StoredFit instances, and the loop looks them up with those
        // same instances.
        val commandEffectsByAffectedFit = buildRemoteEffects(fitById, importResult.commandFitEffects)
        val friendlyEffectsByAffectedFit = buildRemoteEffects(fitById, importResult.friendlyFitEffects)
        val hostileEffectsByAffectedFit = buildRemoteEffects(fitById, importResult.hostileFitEffects)

        for (fit in fits) {
            fitById[fit.id!!] = fit.copy(
                fitTimes = StoredFit.FitTimes.Unchanged,
                commandEffects = commandEffectsByAffectedFit[fit] ?: listOf(),
                friendlyEffects = friendlyEffectsByAffectedFit[fit] ?: listOf(),
                hostileEffects = hostileEffectsByAffectedFit[fit] ?: listOf(),
            )
        }

        for (fit in fitById.values) {
            val id = repo.addFit(fit)
            val fitHandle = FitHandleImpl(fit)
            // Imported handles are appended in iteration order rather than inserted by ID.
            mutableHandles.add(fitHandle)
            handleById[id] = fitHandle

            for (listener in changeListeners) {
                listener.onFitAdded(fitHandle)
            }
        }
        // The key is bumped once for the whole batch.
        _handlesKey += 1
    }

    private fun buildRemoteEffects(
        fitById: Map<Int, StoredFit>,
        importedEffects: List<ImportedRemoteFitEffect>
    ): Map<StoredFit, List<StoredFit.StoredRemoteEffect>> {
        return buildMap<StoredFit, MutableList<StoredFit.StoredRemoteEffect>> {
            for (importedEffect in importedEffects) {
                // Effects that involve a fit outside the imported set are dropped.
                val affectingFit = fitById[importedEffect.affectingFit.id] ?: continue
                val affectedFit = fitById[importedEffect.affectedFit.id] ?: continue
                val list = getOrPut(affectedFit) { mutableListOf() }

                list += StoredFit.StoredRemoteEffect(affectingFit.id!!, importedEffect.enabled)
            }
        }
    }

    suspend fun duplicate(
        fitHandle: FitHandle,
        name: String,
        tags: List<String> = fitHandle.requireStoredFit().tags
    ): FitHandle {
        val newStoredFit = fitHandle.requireStoredFit().copy(
            id = null,
            name = name,
            tags = tags,
            fitTimes = FitTimes.NewFit
        )
        return add(newStoredFit)
    }

    suspend fun setName(handle: FitHandle, name: String) {
        // Renaming uses FitTimes.Unchanged, whereas engine saves use FitTimes.ModifiedFit.
        replaceStoredFit(handle) { it.copy(name = name, fitTimes = FitTimes.Unchanged) }
        _handlesKey += 1

        for (listener in changeListeners) {
            listener.onFitNameChanged(handle)
        }
    }

    suspend fun setTags(handle: FitHandle, tags: List<String>) {
        replaceStoredFit(handle) { it.copy(tags = tags, fitTimes = FitTimes.Unchanged) }
        _handlesKey += 1

        for (listener in changeListeners) {
            listener.onFitTagsChanged(handle)
        }
    }

    suspend fun setSkillSet(handles: Collection<FitHandle>, skillSetHandle: SkillSetHandle?) {
        val engineFits = handles.mapNotNull {
            it as FitHandleImpl
            it.engineFit
        }
        // The engine is touched only for loaded fits. Stored fits are updated either way.
        if (engineFits.isNotEmpty()) {
            val engineSkillSet = IxlavikContext.skillSets.engineSkillSetOf(skillSetHandle)
            fittingEngine.modify { for (engineFit in engineFits) engineFit.setSkillSet(engineSkillSet) }
        }
        for (handle in handles) {
            replaceStoredFit(handle) {
                it.copy(skillSetId = skillSetHandle?.skillSetId, fitTimes = FitTimes.Unchanged)
            }
        }
    }

    suspend fun setSkillSet(handle: FitHandle, skillSetHandle: SkillSetHandle?) {
        setSkillSet(listOf(handle), skillSetHandle)
    }

    /**
     * Sets whether the engine [Fit] is a flagship and saves the fit.
     */
    suspend fun setFlagship(fit: Fit, value: Boolean) {
        fit.isFlagship = value
        save(fit)
    }

    private suspend fun save(fit: Fit) {
        // handleOf throws for an engine fit that was not loaded through this context.
        replaceStoredFit(handleOf(fit)) {
            // Remote effects are stored by fit ID. Every engine fit they reference must be
            // registered in handleByEngineFit.
            with(StoredFit) { it.withUpdatesFrom(fit, FitTimes.ModifiedFit) { fit -> handleByEngineFit[fit]!!.fitId } }
        }
    }

    suspend fun delete(handles: Collection<FitHandle>) {
        // Immediately delete all fits from DB
        val storedFits = handles.mapNotNull { it.storedFit }
        repo.deleteFits(storedFits)
        // A set makes each membership check in removeAll constant time.
        mutableHandles.removeAll(handles.toSet())
        for (handle in handles) {
            handleById.remove(handle.fitId)
        }

        // Remove the engine fits and collect the fits affected by their removal
        val deletedEngineFits = handles.mapNotNull { (it as FitHandleImpl).engineFit }.toSet()
        // Deleted engine fits are unmapped before the engine removes them. remove() returns the
        // fits whose effects changed.
        handleByEngineFit.keys.removeAll(deletedEngineFits)
        val affectedFits = mutableSetOf<Fit>()
        fittingEngine.modify {
            for (deleted in deletedEngineFits) {
                affectedFits.addAll(deleted.remove())
            }
        }

        // Notify change listeners
        for (listener in changeListeners) {
            // Listeners run before the handles are cleared, so they can still read storedFit and
            // engineFit of the deleted fits.
            listener.onFitsDeleted(handles, affectedFits)
        }

        // Set all handles to reflect deletion
        for (handle in handles) {
            handle as FitHandleImpl
            handle.storedFit = null
            handle.engineFit = null
        }
        _handlesKey += 1
    }

    /**
     * Get an engine [Fit] for [handle].
     *
     * Throws [IllegalStateException] if called on a deleted fit.
     *
     * @see engineFitOfOrNull
     */
    suspend fun engineFitOf(handle: FitHandle): Fit {
        return engineFitOfOrNull(handle) ?: error("Fit has been deleted or ship type no longer exists")
    }

    /**
     * Get an engine [Fit] for [handle].
     *
     * If called on a deleted fit, returns null.
     *
     * @see engineFitOf
     */
    suspend fun engineFitOfOrNull(handle: FitHandle): Fit? {
        // Fast path: the fit is already loaded
        loadedEngineFitOf(handle)?.let { return it }

        // Another coroutine may already be loading the requested fit, so wait for the mutex and check loaded fits
        // again.
        return engineFitLoadingMutex.withLock {
            // Second check inside the lock. Another coroutine may have loaded this fit while we
            // waited.
            loadedEngineFitOf(handle)?.also { return@withLock it }

            // Load the entire dependency tree
            loadInto((handle as FitHandleImpl).storedFit ?: return null, fittingEngine)
        }
    }

    /**
     * Mutex to not load the same fit concurrently into the fitting engine.
     */
    private val engineFitLoadingMutex = Mutex()



    fun loadedEngineFitOf(handle: FitHandle): Fit? {
        return (handle as FitHandleImpl).engineFit
    }

    /**
     * Remember the engine fit instance for [handle]. When [handle] changes, a new instance is loaded according to
     * [engineFitOf].
     *
     * If the fit is already loaded, it is returned immediately; otherwise, a coroutine is launched to load the fit.
     */
    @Composable
    fun rememberEngineFitOf(
        handle: FitHandle?,
        onError: (Throwable) -> Unit = { throw it }
    ): Fit? {
        handle ?: return null

        // Keyed by the handle, so a fit still loading shows nothing rather than the previous fit
        val engineFit = remember(handle) { mutableStateOf<Fit?>(null) }
        // An already loaded fit is returned synchronously, and no load is launched.
        loadedEngineFitOf(handle)?.let {
            engineFit.value = it
            return it
        }

        // The running effect always calls the latest onError without restarting when the lambda
        // changes.
        val currentOnError by rememberUpdatedState(onError)
        LaunchedEffect(handle) {
            val result = try {
                Result.success(engineFitOf(handle))
            } catch (e: Throwable) {
                // Cancellation, for example when the handle changes and the effect restarts, is
                // rethrown instead of being reported through onError.
                if (e is CancellationException) throw e
                Result.failure(e)
            }
            // On failure onError is called and the state becomes null.
            engineFit.value = result.onFailure(currentOnError).getOrNull()
        }
        return engineFit.value
    }

    fun storedFitOf(handle: FitHandle): StoredFit {
        return (handle as FitHandleImpl).requireStoredFit()
    }

    /**
     * Get the [FitHandle] for the loaded engine [fit].
     *
     * @see handleOfOrNull
     */
    fun handleOf(fit: Fit): FitHandle {
        return checkNotNull(handleOfOrNull(fit)) { "No fit handle exists for $fit" }
    }

    /**
     * Get the [FitHandle] for the loaded engine [fit], or null if there is none.
     *
     * @see handleOf
     */
    fun handleOfOrNull(fit: Fit): FitHandle? {
        return handleByEngineFit[fit]
    }

    /**
     * Get the [FitHandle] for a fit by its DB ID, or null if no such fit currently exists.
     */
    fun handleById(id: Int): FitHandle? {
        return handleById[id]
    }

    /**
     * Load [storedFit] and its dependencies into [fittingEngine]. Returns the loaded instance of [storedFit].
     */
    private suspend fun loadInto(storedFit: StoredFit, fittingEngine: FittingEngine): Fit? {
        // Breadth-first search the entire dependency tree
        val fitId = storedFit.id!!

        val rootHandle = handleById[fitId]!!
        // The result is collected into a set, so a fit reached by several effect paths is loaded
        // once.
        val fitHandles = rootHandle.bfsSequence({ handle ->
            handle.requireStoredFit().run {
                // Every fit referenced by an effect must still have a handle. Otherwise the !!
                // throws.
                commandEffects.map { handleById[it.fitId]!! } +
                        hostileEffects.map { handleById[it.fitId]!! } +
                        friendlyEffects.map { handleById[it.fitId]!! }
            }
        }).toSet()

        // Step 1: Get engine fits that have not yet been loaded
        val fitById = mutableMapOf<Int, Fit>()

        val fitHandlesToLoad = mutableListOf<FitHandle>()
        for (fitHandle in fitHandles) {
            val engineFit = fitHandle.engineFit
            if (engineFit != null) fitById[fitHandle.fitId] = engineFit
            else fitHandlesToLoad += fitHandle
        }

        // Step 2: Load self-modules into the engine (not effects from other fits)
        for (fitHandle in fitHandlesToLoad) {
            val storedFit = fitHandle.requireStoredFit()
            // A fit that fails to load is left out of fitById. Later steps skip it, and the root
            // may then come back null.
            fitById[fitHandle.fitId] = loadSelfEffects(storedFit, fittingEngine) ?: continue
        }

        // Step 3: Load effects from dependency fits
        for (fitHandle in fitHandlesToLoad) {
            val engineFit = fitById[fitHandle.fitId] ?: continue
            val storedFit = fitHandle.requireStoredFit()
            loadEffectsFromDependencyFits(storedFit, engineFit, fittingEngine, fitById)
        }

        // Step 4: Put loaded engine fits into dependent handles
        for (fitHandle in fitHandlesToLoad) {
            val engineFit = fitById[fitHandle.fitId] ?: continue

            fitHandle as FitHandleImpl
            // Handles get their engine fit only after effects from dependencies are applied. This
            // keeps the unlocked fast path in loadedEngineFitOf from returning a half-loaded fit.
            fitHandle.engineFit = engineFit
            handleByEngineFit[engineFit] = fitHandle
        }

        // The entire dependency tree has been loaded
        return fitById[fitId]
    }

    /**
     * Perform a modification on the fitting engine via [block] and save the fits it modified. Returns the result of
     * [block].
     *
     * Modified fits are saved even if [block] throws an exception.
     */
    suspend fun <T> modifyAndSave(
        silent: Boolean = false,
        block: FittingEngine.ModificationScope.() -> T
    ): T {
        var fittingScope: FitSavingModificationScope? = null
        return try {
            fittingEngine.modify(silent) {
                val scope = FitSavingModificationScope(fittingEngine, this)
                fittingScope = scope
                scope.run(block)
            }
        } catch (e: Throwable) {
            // fittingScope stays null if modify fails before the block starts; then nothing is
            // saved.
            fittingScope?.let { scope ->
                for (fit in scope.modifiedFits) {
                    save(fit)
                }
            }
            throw e
        }.also {
            // On success, saving happens after modify has returned, outside the modification
            // block.
            fittingScope?.let { scope ->
                for (fit in scope.modifiedFits) {
                    save(fit)
                }
            }
        }
    }

    suspend fun <T> withTemporaryFit(shipType: ShipType, block: suspend TempFittingScope.() -> T): T {
        val context = makeTempFittingScope(shipType)
        try {
            return context.block()
        } finally {
            // The scope is disposed even when the block throws.
            context.dispose()
        }
    }

    /**
     * Create a new temporary fitting scope (convenience function for obtaining [TempFittingScope] instance).
     *
     * It is the obligation of the creator to dispose of the context after use.
     */
    fun makeTempFittingScope(shipType: ShipType): TempFittingScope {
        return TempFittingScope(fittingEngine, shipType)
    }

    /**
     * Remember a temporary fitting scope keyed by [key] and [shipType].
     *
     * The fitting scope will be properly disposed of when it is no longer needed.
     */
    @Composable
    fun rememberTempFittingScope(key: Any?, shipType: ShipType): TempFittingScope {
        val context = remember(key, shipType) { makeTempFittingScope(shipType) }
        // The scope is disposed when key or shipType replaces it, or when it leaves composition.
        DisposableEffect(context) { onDispose { context.dispose() } }
        return context
    }

}
