package ixlavik

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import eve.data.EveData
import ixlavik.fits.FitsContext
import ixlavik.fitting.FittingEngine
import ixlavik.storage.FittingRepository
import ixlavik.tournaments.DoctrinesTournamentDescriptor
import ixlavik.tournaments.Tournament
import ixlavik.tournaments.TournamentRepository
import ixlavik.tournaments.TournamentsContext
import ixlavik.ui.EveAutoSuggest
import ixlavik.utils.timeAction

/**
 * The app-wide context: the game data, the user's fits and skill sets, fit search, suggestions,
 * tournaments and market prices. Its members are available once [initialize] has finished.
 */
object IxlavikContext {
    /** Whether [initialize] has finished. Compose-observable. */
    var isInitialized: Boolean by mutableStateOf(false)
        private set

    lateinit var eveData: EveData
        private set

    lateinit var fits: FitsContext
        private set

    lateinit var skillSets: SkillSetsContext
        private set

    /** Searches the fits by name, ship name and `#tag`; follows the changes of [fits]. */
    lateinit var fitSearch: FitSearch
        private set

    lateinit var autoSuggest: EveAutoSuggest
        private set

    lateinit var tournaments: TournamentsContext
        private set

    /** The latest market prices, null until they are read or downloaded. Compose-observable. */
    var eveItemPrices: EveItemPrices? by mutableStateOf(null)
        private set

    /**
     * Loads the game data and the user's fits and skill sets (from [IxlavikPaths.USER_FILES_DIR]),
     * reporting what it does to [onStatus], then sets [isInitialized].
     */
    suspend fun initialize(context: Context, onStatus: (String) -> Unit) {
        // Must run first. USER_FILES_DIR is lateinit, and every file opened below is under it.
        IxlavikPaths.init(context)
        onStatus("Loading game data…")
        // Everything built below reads eveData, so the game data is loaded before any of it.
        eveData = withContext(Dispatchers.IO) { timeAction("Loading game data") { EveData.load() } }
        onStatus("Loading fits…")
        // Each lateinit below throws UninitializedPropertyAccessException if read before this
        // block has assigned it.
        withContext(Dispatchers.IO) {
            val fittingEngine = FittingEngine(eveData)
            val repo = FittingRepository.create(File(IxlavikPaths.USER_FILES_DIR, "fits.dat"))
            fits = FitsContext(repo, fittingEngine)
            skillSets = SkillSetsContext(repo, fittingEngine)
            // The search gets the current fits first, then follows later additions, renames and
            // deletions through the listener.
            fitSearch = FitSearch(eveData).also { search ->
                fits.handles.forEach(search::add)
                fits.addChangeListener(search.fitsChangeListener)
            }
            autoSuggest = EveAutoSuggest(eveData)
            // The tournament repository is created in this folder, so the folder is made first;
            // mkdirs does nothing if it already exists.
            val tournamentsDir = File(IxlavikPaths.USER_FILES_DIR, "tournaments").apply { mkdirs() }
            val doctrinesRepo = TournamentRepository.create(DoctrinesTournamentDescriptor, tournamentsDir)
            tournaments = TournamentsContext(Tournament(DoctrinesTournamentDescriptor, eveData, doctrinesRepo))
        }
        // Set only after every member is assigned, so code that waits on this flag never sees a
        // lateinit member unset.
        isInitialized = true
    }

    /**
     * Keeps [eveItemPrices] updated with the market prices (cached, and downloaded every few
     * hours) and the user's price overrides, until [scope] is cancelled.
     */
    suspend fun keepEveItemPricesUpdated(scope: CoroutineScope) {
        // Every update replaces the whole prices object, and Compose observers see each one.
        scope.keepEveItemPricesUpdated { eveItemPrices = it }
    }
}
