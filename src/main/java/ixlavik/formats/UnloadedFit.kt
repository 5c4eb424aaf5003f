package ixlavik.formats

/**
 * Names a fit and its ship type by text only, with no resolved type objects.
 * [reason] tells why it couldn't be loaded.
 */
class UnloadedFit(
    val name: String,
    val shipTypeName: String,
    val reason: String,
)
