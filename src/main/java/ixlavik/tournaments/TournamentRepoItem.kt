package ixlavik.tournaments

/** An item of the tournament repository. */
sealed class TournamentRepoItem {
	/**
	 * StoredComposition doesn't override equals, so two of these are equal only when they wrap the
	 * same instance.
	 */
	data class Composition(val storedComp: StoredComposition) : TournamentRepoItem()
}
