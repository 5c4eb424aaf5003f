package ixlavik.formats

/**
 * Names a fit and its ship type by text only, with no resolved type objects.
 */
class UnloadedFit(
    val name: String,
    val shipTypeName: String,
)
