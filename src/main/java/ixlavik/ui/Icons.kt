/*
 * Draws the app's icons as composables. Each public icon goes through one of two private helpers:
 * Material for vector icons and Drawable for the app's drawable resources. Most icons have an
 * English content description that the caller can override. Slot and state icons choose their
 * drawable with an exhaustive when over an enum and build the description from the lowercased enum
 * name. EveItemType draws no picture, only a colored rounded box that carries the item's name for
 * accessibility. The object holds no state, so the calls can be made in any order.
 */
package ixlavik.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import eve.data.ModuleSlotType
import eve.data.types.BoosterType
import eve.data.types.ChargeType
import eve.data.types.DroneType
import eve.data.types.ImplantType
import eve.data.types.ModuleType
import eve.data.types.ShipType
import eve.data.types.SubsystemType
import ixlavik.fitting.items.Module
import ixlavik.sharedapp.generated.resources.Res
import ixlavik.sharedapp.generated.resources.copy_with_options
import ixlavik.sharedapp.generated.resources.duplicate
import ixlavik.sharedapp.generated.resources.item_active
import ixlavik.sharedapp.generated.resources.item_offline
import ixlavik.sharedapp.generated.resources.item_online
import ixlavik.sharedapp.generated.resources.item_overloaded
import ixlavik.sharedapp.generated.resources.slot_default_empty
import ixlavik.sharedapp.generated.resources.slot_drone
import ixlavik.sharedapp.generated.resources.slot_high
import ixlavik.sharedapp.generated.resources.slot_high_thin
import ixlavik.sharedapp.generated.resources.slot_low
import ixlavik.sharedapp.generated.resources.slot_low_thin
import ixlavik.sharedapp.generated.resources.slot_medium
import ixlavik.sharedapp.generated.resources.slot_medium_thin
import ixlavik.sharedapp.generated.resources.slot_rig
import ixlavik.sharedapp.generated.resources.slot_rig_thin
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import androidx.compose.material.icons.Icons as MaterialIcons

/**
 * The app's icons: Material icons where one fits, the app's drawables otherwise.
 */
object Icons {

    /**
     * Material3 Icon tints the vector with the current content color, so these icons follow the
     * surrounding text color.
     */
    @Composable
    private fun Material(imageVector: ImageVector, contentDescription: String?, modifier: Modifier) =
        Icon(imageVector, contentDescription, modifier)

    /**
     * Image draws the painter in the drawable's own colors with no tint, so these icons look the
     * same on any background.
     */
    @Composable
    private fun Drawable(resource: DrawableResource, contentDescription: String?, modifier: Modifier) =
        Image(painterResource(resource), contentDescription, modifier)

    /**
     * Passing null as contentDescription makes the icon decorative, so accessibility services skip
     * it; the default gives it a spoken label.
     */
    @Composable
    fun Search(modifier: Modifier = Modifier, contentDescription: String? = "Search") =
        Material(MaterialIcons.Default.Search, contentDescription, modifier)

    @Composable
    fun Close(modifier: Modifier = Modifier, contentDescription: String? = "Close") =
        Material(MaterialIcons.Default.Close, contentDescription, modifier)

    @Composable
    fun Copy(modifier: Modifier = Modifier, contentDescription: String? = "Copy") =
        Drawable(Res.drawable.duplicate, contentDescription, modifier)

    @Composable
    fun Edit(modifier: Modifier = Modifier, contentDescription: String? = "Edit") =
        Material(MaterialIcons.Default.Edit, contentDescription, modifier)

    @Composable
    fun Delete(modifier: Modifier = Modifier, contentDescription: String? = "Delete") =
        Material(MaterialIcons.Default.Delete, contentDescription, modifier)

    @Composable
    fun Add(modifier: Modifier = Modifier, contentDescription: String? = "Add") =
        Material(MaterialIcons.Default.Add, contentDescription, modifier)

    /**
     * The auto-mirrored List vector flips horizontally in right-to-left layouts.
     */
    @Composable
    fun ImportFromFile(modifier: Modifier = Modifier, contentDescription: String? = "Import from file") =
        Material(MaterialIcons.AutoMirrored.Filled.List, contentDescription, modifier)

    @Composable
    fun Paste(modifier: Modifier = Modifier, contentDescription: String? = "Paste") =
        Drawable(Res.drawable.copy_with_options, contentDescription, modifier)

    /**
     * Undo and Redo use auto-mirrored arrows, so in right-to-left layouts the back arrow points
     * right and the forward arrow points left.
     */
    @Composable
    fun Undo(modifier: Modifier = Modifier, contentDescription: String? = "Undo") =
        Material(MaterialIcons.AutoMirrored.Filled.ArrowBack, contentDescription, modifier)

    @Composable
    fun Redo(modifier: Modifier = Modifier, contentDescription: String? = "Redo") =
        Material(MaterialIcons.AutoMirrored.Filled.ArrowForward, contentDescription, modifier)

    /**
     * Only the vector is returned here, not a drawn icon, so the caller decides how to draw it;
     * the getter reads it again on each access.
     */
    val menuImageVector: ImageVector
        get() = MaterialIcons.Default.MoreVert

    /**
     * The description is fixed here, unlike the icons above that take a contentDescription
     * parameter.
     */
    @Composable
    fun EmptySlot(modifier: Modifier = Modifier) =
        Drawable(Res.drawable.slot_default_empty, "Empty slot", modifier)

    @Composable
    fun DroneSlot(modifier: Modifier = Modifier) =
        Drawable(Res.drawable.slot_drone, "Drone slot", modifier)

    /**
     * The rack's slot picture; the thin one for a fitted slot.
     */
    @Composable
    fun ModuleSlotType(slotType: ModuleSlotType, isEmpty: Boolean, modifier: Modifier = Modifier) {
        // This when has no else branch, so it must map every ModuleSlotType value; a new value
        // will not compile until it is added here.
        val resource = when (slotType) {
            // An empty slot gets the full picture and a fitted one the thin picture; for example
            // HIGH with isEmpty false gives slot_high_thin.
            ModuleSlotType.HIGH -> if (isEmpty) Res.drawable.slot_high else Res.drawable.slot_high_thin
            ModuleSlotType.MEDIUM -> if (isEmpty) Res.drawable.slot_medium else Res.drawable.slot_medium_thin
            ModuleSlotType.LOW -> if (isEmpty) Res.drawable.slot_low else Res.drawable.slot_low_thin
            ModuleSlotType.RIG -> if (isEmpty) Res.drawable.slot_rig else Res.drawable.slot_rig_thin
        }
        // The description ignores isEmpty; for example MEDIUM gives "medium slot" for both
        // pictures.
        Drawable(resource, "${slotType.name.lowercase()} slot", modifier)
    }

    @Composable
    fun ModuleState(state: Module.State, modifier: Modifier = Modifier) {
        // As with the slot types, every Module.State value needs a branch here.
        val resource = when (state) {
            Module.State.OFFLINE -> Res.drawable.item_offline
            Module.State.ONLINE -> Res.drawable.item_online
            Module.State.ACTIVE -> Res.drawable.item_active
            Module.State.OVERLOADED -> Res.drawable.item_overloaded
        }
        // For example OVERLOADED gives the description "overloaded".
        Drawable(resource, state.name.lowercase(), modifier)
    }

    /**
     * An inactive drone group shows the item_online picture, not item_offline, and is described as
     * "inactive".
     */
    @Composable
    fun DroneGroupState(active: Boolean, modifier: Modifier = Modifier) =
        Drawable(if (active) Res.drawable.item_active else Res.drawable.item_online, if (active) "active" else "inactive", modifier)

    /**
     * Enabled and disabled reuse the online and offline pictures of modules, with their own
     * descriptions.
     */
    @Composable
    fun ItemEnabledState(enabled: Boolean, modifier: Modifier = Modifier) =
        Drawable(if (enabled) Res.drawable.item_online else Res.drawable.item_offline, if (enabled) "enabled" else "disabled", modifier)

    /**
     * A placeholder for the type's picture: a rounded square in the color of its kind.
     */
    @Composable
    fun EveItemType(itemType: eve.data.EveItemType, modifier: Modifier = Modifier) {
        // The is checks run in order and the first match wins; any other EveItemType gets the else
        // color.
        val color = when (itemType) {
            is ShipType -> Color(0xFF546E7A)
            is ModuleType -> Color(0xFF1E88E5)
            is ChargeType -> Color(0xFFFB8C00)
            is DroneType -> Color(0xFF26A69A)
            is ImplantType -> Color(0xFF8E24AA)
            is BoosterType -> Color(0xFFD81B60)
            is SubsystemType -> Color(0xFF6D4C41)
            else -> Color(0xFF9E9E9E)
        }
        // The Box has no content of its own, so its size comes only from the modifier and
        // constraints. RoundedCornerShape(20) rounds each corner by 20 percent of the size. The
        // semantics step supplies the description that a Box lacks.
        Box(modifier.semantics { contentDescription = itemType.name }.background(color, RoundedCornerShape(20)))
    }

    /**
     * The star vector is tinted like the other Material icons, and its description is fixed.
     */
    @Composable
    fun PirateImplants(modifier: Modifier = Modifier) =
        Material(MaterialIcons.Default.Star, "Implant set", modifier)
}
