package ixlavik.tournaments

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app's tournaments, as [ixlavik.IxlavikContext.tournaments]: the doctrines, with their
 * compositions, and the rules in force.
 */
class TournamentsContext(val doctrines: Tournament) {
    /** The rules of the active tournament; null when none is active. Compose-observable. */
    var activeRules: TournamentRules? by mutableStateOf(null)
}
