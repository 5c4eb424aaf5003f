package ixlavik.tournaments

import eve.data.EveData

/** A tournament (or the doctrines): its rules, and its compositions kept in [repository]. */
class Tournament(
	descriptor: TournamentDescriptor,
	val eveData: EveData,
	val repository: TournamentRepository,
) {
	/**
	 * Built once, when the tournament is created.
	 */
	val rules: TournamentRules = descriptor.createRules(eveData)
}
