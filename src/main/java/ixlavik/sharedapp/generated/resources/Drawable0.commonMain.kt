/*
 * Declares lazily built handles for drawable files bundled through Compose Multiplatform
 * resources, and a function that registers all of them in a caller-supplied map. Each property
 * builds one DrawableResource the first time it is read. That resource pairs an id of the form
 * "drawable:<name>" with a single unqualified file under the shared path prefix. The collector
 * function reads every property, which builds any that were not built yet, and files each under
 * its bare name. Nothing else here holds state beyond the cached lazy values.
 */
package ixlavik.sharedapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/ixlavik.sharedapp.generated.resources/"

/**
 * The lazy delegate builds the object on first read and returns the same instance on later reads,
 * so equality and any per-resource caching keyed on it stay stable. The default lazy mode is
 * synchronized, so concurrent first reads still build only one instance.
 */
internal val Res.drawable.add_to_cargo: DrawableResource by lazy {
      // The id and the file name are kept in step by hand, for example "drawable:add_to_cargo"
      // with "drawable/add_to_cargo.xml". Renaming one without the other makes the id and the
      // loaded file disagree.
      DrawableResource(
  id = "drawable:add_to_cargo",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/add_to_cargo.xml", -1, -1),
    )
)
}

/**
 * An empty qualifier set makes this the only variant, chosen whatever the locale, theme or
 * density. The two -1 arguments are the offset and size, which ask for the whole file rather than
 * a slice of a packed archive.
 */
internal val Res.drawable.ag7: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:ag7",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/ag7.png", -1, -1),
    )
)
}

internal val Res.drawable.atxxi: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:atxxi",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/atxxi.png", -1, -1),
    )
)
}

internal val Res.drawable.copy_with_options: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:copy_with_options",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/copy_with_options.xml", -1, -1),
    )
)
}

internal val Res.drawable.delete: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:delete",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/delete.xml", -1, -1),
    )
)
}

internal val Res.drawable.dmg_em: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:dmg_em",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/dmg_em.png", -1, -1),
    )
)
}

internal val Res.drawable.dmg_explosive: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:dmg_explosive",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/dmg_explosive.png", -1, -1),
    )
)
}

internal val Res.drawable.dmg_kinetic: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:dmg_kinetic",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/dmg_kinetic.png", -1, -1),
    )
)
}

internal val Res.drawable.dmg_thermal: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:dmg_thermal",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/dmg_thermal.png", -1, -1),
    )
)
}

internal val Res.drawable.doctrine: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:doctrine",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/doctrine.png", -1, -1),
    )
)
}

/**
 * Files ending in .xml, like this one, are vector drawables, while the .png entries are raster
 * images. The library picks the decoder from the file, so swapping an extension here without
 * swapping the file breaks loading.
 */
internal val Res.drawable.duplicate: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:duplicate",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/duplicate.xml", -1, -1),
    )
)
}

internal val Res.drawable.item_active: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:item_active",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/item_active.xml", -1, -1),
    )
)
}

internal val Res.drawable.item_offline: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:item_offline",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/item_offline.xml", -1, -1),
    )
)
}

internal val Res.drawable.item_online: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:item_online",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/item_online.xml", -1, -1),
    )
)
}

internal val Res.drawable.item_overloaded: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:item_overloaded",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/item_overloaded.xml", -1, -1),
    )
)
}

internal val Res.drawable.minus_one: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:minus_one",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/minus_one.xml", -1, -1),
    )
)
}

internal val Res.drawable.optimize: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:optimize",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/optimize.xml", -1, -1),
    )
)
}

internal val Res.drawable.pack_for_battle: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:pack_for_battle",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/pack_for_battle.xml", -1, -1),
    )
)
}

internal val Res.drawable.plus_one: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:plus_one",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/plus_one.xml", -1, -1),
    )
)
}

/**
 * Entries whose names differ only by a trailing "_thin" are separate resources with their own
 * files. Neither falls back to the other if its file is missing.
 */
internal val Res.drawable.slot_default_empty: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_default_empty",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_default_empty.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_drone: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_drone",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_drone.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_high: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_high",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_high.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_high_thin: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_high_thin",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_high_thin.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_low: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_low",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_low.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_low_thin: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_low_thin",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_low_thin.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_medium: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_medium",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_medium.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_medium_thin: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_medium_thin",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_medium_thin.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_rig: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_rig",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_rig.png", -1, -1),
    )
)
}

internal val Res.drawable.slot_rig_thin: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:slot_rig_thin",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/slot_rig_thin.png", -1, -1),
    )
)
}

internal val Res.drawable.spoolup_cycles: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:spoolup_cycles",
    items = setOf(
      ResourceItem(setOf(), "${MD}drawable/spoolup_cycles.xml", -1, -1),
    )
)
}

/**
 * Callers must opt in to InternalResourceApi to call this. The collector writes into the given map
 * and returns nothing, so the caller owns the map and decides its lifetime.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are the resource ids without the "drawable:" prefix, so "drawable:add_to_cargo" is stored
  // under "add_to_cargo". Reading the property here is what triggers its lazy construction, so
  // after one call every drawable in this file has been built.
  map.put("add_to_cargo", Res.drawable.add_to_cargo)
  map.put("ag7", Res.drawable.ag7)
  map.put("atxxi", Res.drawable.atxxi)
  map.put("copy_with_options", Res.drawable.copy_with_options)
  map.put("delete", Res.drawable.delete)
  map.put("dmg_em", Res.drawable.dmg_em)
  map.put("dmg_explosive", Res.drawable.dmg_explosive)
  map.put("dmg_kinetic", Res.drawable.dmg_kinetic)
  map.put("dmg_thermal", Res.drawable.dmg_thermal)
  // MutableMap.put replaces any earlier value for the same key. If another collector has already
  // stored "doctrine", this call silently overwrites it, and the last collector run wins.
  map.put("doctrine", Res.drawable.doctrine)
  map.put("duplicate", Res.drawable.duplicate)
  map.put("item_active", Res.drawable.item_active)
  map.put("item_offline", Res.drawable.item_offline)
  map.put("item_online", Res.drawable.item_online)
  map.put("item_overloaded", Res.drawable.item_overloaded)
  map.put("minus_one", Res.drawable.minus_one)
  map.put("optimize", Res.drawable.optimize)
  map.put("pack_for_battle", Res.drawable.pack_for_battle)
  map.put("plus_one", Res.drawable.plus_one)
  map.put("slot_default_empty", Res.drawable.slot_default_empty)
  map.put("slot_drone", Res.drawable.slot_drone)
  map.put("slot_high", Res.drawable.slot_high)
  map.put("slot_high_thin", Res.drawable.slot_high_thin)
  map.put("slot_low", Res.drawable.slot_low)
  map.put("slot_low_thin", Res.drawable.slot_low_thin)
  map.put("slot_medium", Res.drawable.slot_medium)
  map.put("slot_medium_thin", Res.drawable.slot_medium_thin)
  map.put("slot_rig", Res.drawable.slot_rig)
  map.put("slot_rig_thin", Res.drawable.slot_rig_thin)
  // The 30 puts match the 30 properties one for one. A new property must also be added here, or
  // lookups by name through the filled map will not find it even though direct property access
  // still works.
  map.put("spoolup_cycles", Res.drawable.spoolup_cycles)
}
