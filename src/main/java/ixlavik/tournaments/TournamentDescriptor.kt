package ixlavik.tournaments

import eve.data.EveData
import org.jetbrains.compose.resources.DrawableResource

/** Describes a tournament; its [id] also names the file of its compositions. */
class TournamentDescriptor(
	val id: String,
	val name: String,
	val shortName: String,
	val icon: DrawableResource,
	val supportUrl: String?,
	val createRules: (EveData) -> TournamentRules,
	val longName: String,
)
