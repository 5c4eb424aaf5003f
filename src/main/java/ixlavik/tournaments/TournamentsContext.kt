package ixlavik.tournaments

/**
 * The app's tournaments, as [ixlavik.IxlavikContext.tournaments]. For now only the rules in
 * force, of which there are none until the tournaments (and their rules) are in the build.
 */
class TournamentsContext {
    /** The rules of the active tournament; none is active. */
    val activeRules: Nothing? = null
}
