/*
 * An IllegalArgumentException subclass that carries only the given message.
 */
package ixlavik.tournaments

class CorruptTournamentRepository(
	message: String,
) : IllegalArgumentException(message)
