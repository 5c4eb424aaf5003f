/*
 * Defines the doctrines tournament kind. One shared rules object combines doctrine composition
 * rules with unrestricted fitting. The descriptor's rules factory ignores the EVE data and returns
 * that shared object. Doctrines are recognized by comparing a tournament's rules against it.
 */
package ixlavik.tournaments

import eve.data.EveData
import ixlavik.sharedapp.generated.resources.Res
import ixlavik.sharedapp.generated.resources.doctrine

private val DoctrineRules = TournamentRules(
	compositionRules = DoctrineCompositionRules,
	fittingRules = TournamentRules.FittingRules.everythingIsAllowed,
)

val DoctrinesTournamentDescriptor = TournamentDescriptor(
	id = "doctrines",
	name = "Doctrines",
	shortName = "Doctrines",
	icon = Res.drawable.doctrine,
	supportUrl = null,
	createRules = { _: EveData -> DoctrineRules },
	longName = "Doctrines",
)

/**
 * This check works only while doctrine tournaments get their rules from this descriptor's factory.
 */
fun Tournament.isDoctrines(): Boolean = rules == DoctrineRules

fun Composition.isDoctrine(): Boolean = this.tournament.isDoctrines()
