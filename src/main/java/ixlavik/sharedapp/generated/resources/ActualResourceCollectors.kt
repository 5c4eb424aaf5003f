package ixlavik.sharedapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built once on first access through lazy; later reads return the same map.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()
  // Only the common drawable collector fills this map, so it holds exactly those entries.
  _collectCommonMainDrawable0Resources(map)
  map
}

/**
 * These maps are always empty because no resources of these kinds exist.
 */
public val Res.allStringResources: Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()
  // No string resource collector methods available.
  map
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()
  // No string array resource collector methods available.
  map
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()
  // No plural string resource collector methods available.
  map
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()
  // No font resource collector methods available.
  map
}
