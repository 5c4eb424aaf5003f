package ixlavik.esi

/**
 * The EVE SSO tokens of one character: what a character skill set keeps to ask ESI for the
 * character's skills again.
 */
data class EveSsoTokens(
    val characterId: Int,
    val characterName: String,
    val accessToken: String,
    val refreshToken: String,
)
