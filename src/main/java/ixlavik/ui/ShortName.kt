package ixlavik.ui

import eve.data.types.ImplantType

/**
 * The implant's name without its maker and line, e.g. "Navigation NN-601" for
 * "Eifyr and Co. 'Rogue' Navigation NN-601"; names without a quoted line stay whole.
 */
fun shortName(implantType: ImplantType): String {
    val name = implantType.name
    val lineEnd = name.indexOf("' ", startIndex = name.indexOf('\'') + 1)
    // Both checks are needed: with no quote the search starts at index 0 and could still find a
    // quote followed by a space.
    return if (name.indexOf('\'') >= 0 && lineEnd > 0) name.substring(lineEnd + 2) else name
}
