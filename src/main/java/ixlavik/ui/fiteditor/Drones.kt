package ixlavik.ui.fiteditor

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import compose.widgets.SingleLineText
import eve.data.toDecimalWithSignificantDigitsAtMost
import eve.data.types.DroneType
import ixlavik.IxlavikContext
import ixlavik.fitting.Fit
import ixlavik.fitting.FittingEngine
import ixlavik.fitting.canDroneTypeBeFitted
import ixlavik.fitting.items.DroneGroup

/**
 * "Drones", with the bandwidth the active drones use and, with [showActiveCount], how many of
 * them are active; [compact] leaves out the units.
 */
@Composable
fun droneSectionTitle(fit: Fit, showActiveCount: Boolean, compact: Boolean): AnnotatedString {
    // The error colour is read here because MaterialTheme can only be read in composable code, and
    // the builder lambda is not composable.
    val errorColor = MaterialTheme.colorScheme.error
    return buildAnnotatedString {
        append("Drones")
        appendSectionTitleExtraInfo {
            val (bandwidthText, isBandwidthValid) = resourceUseText(fit.drones.bandwidth) { value, _ -> value.toDecimalWithSignificantDigitsAtMost(3) }
            append(bandwidthText.withValidUsageStyle(isBandwidthValid, errorColor))
            if (!compact) append(" Mbit/s")
            if (showActiveCount) {
                val (activeText, isActiveCountValid) = resourceUseText(fit.drones.activeCount) { value, _ -> "$value" }
                append("  ")
                append(activeText.withValidUsageStyle(isActiveCountValid, errorColor))
                if (!compact) append(" active")
            }
        }
    }
}

/**
 * The actions on the drone group at [slotIndex], performed through the editor's undo-redo queue.
 */
@Composable
fun rememberDroneSlotActions(fit: Fit, slotIndex: Int): DroneSlotActions {
    val undoRedoQueue = LocalFitEditorUndoRedoQueue.current
    return rememberSlotActions(fit, slotIndex, undoRedoQueue) {
        // The group is looked up on each call and not captured, because edits replace the group
        // object at this index.
        fun group() = fit.drones.all[slotIndex]

        fun setActive(active: Boolean) {
            // wasActive is read when the action is queued, so undo returns to the state before
            // this change. No action is queued when the state would not change.
            val wasActive = group().active
            if (wasActive != active) {
                undoRedoQueue.performAndAppend(fitEditingAction(
                    { fit.drones.all[slotIndex].setActive(active) },
                    { fit.drones.all[slotIndex].setActive(wasActive) }
                ))
            }
        }

        fun canAddAmount(amount: Int): Boolean {
            val group = group()
            val capacity = fit.drones.capacity
            // Example: a group of 2 drones of 5 m3 in a bay with 20 of 25 used can take one more,
            // since 20 + 5 <= 25, but not a second. A negative amount skips the capacity check and
            // only keeps at least one drone, so a group of 1 can't drop to 0.
            return (group.size + amount >= 1) && ((amount <= 0) || (capacity.used + amount * group.type.volume <= capacity.total))
        }

        DroneSlotActions(
            fit = { droneType, count ->
                undoRedoQueue.performAndAppend(replaceDroneGroupAction(fit, slotIndex, droneType, count))
            },
            clear = { undoRedoQueue.performAndAppend(replaceDroneGroupAction(fit, slotIndex, null, 0)) },
            setActive = ::setActive,
            toggleActive = { setActive(!group().active) },
            canAddAmount = ::canAddAmount,
            addAmount = { amount ->
                val oldSize = group().size
                undoRedoQueue.performAndAppend(fitEditingAction(
                    { fit.drones.all[slotIndex].setSize(oldSize + amount) },
                    { fit.drones.all[slotIndex].setSize(oldSize) }
                ))
            },
        )
    }
}

/**
 * Replaces the drone group at [slotIndex] with [count] drones of [droneType], as active as it
 * was, or removes it when [droneType] is null.
 */
private fun replaceDroneGroupAction(fit: Fit, slotIndex: Int, droneType: DroneType?, count: Int): FitEditingAction {
    val old = fit.drones.all[slotIndex]
    // These values are captured when the action is built, so undo rebuilds the group as it was
    // then, including its active state.
    val (oldType, oldSize, wasActive) = Triple(old.type, old.size, old.active)

    fun FittingEngine.ModificationScope.put(type: DroneType?, size: Int) {
        // The group is found by index each time, because the previous put replaced the object.
        // Re-adding at slotIndex keeps the group's position, and both redo and undo apply the old
        // active state.
        fit.removeDroneGroup(fit.drones.all[slotIndex])
        if (type != null) fit.addDroneGroup(type, size, slotIndex).setActive(wasActive)
    }
    return fitEditingAction({ put(droneType, count) }, { put(oldType, oldSize) })
}

/**
 * Adds a group of [amount] drones of [droneType] after the others.
 */
fun addDroneGroupAction(fit: Fit, droneType: DroneType, amount: Int): FitEditingAction {
    // The index is the group count before adding, which is the new group's position. Undo removes
    // whatever group is at that index when it runs.
    val slotIndex = fit.drones.all.size
    return fitEditingAction(
        { fit.addDroneGroup(droneType, amount, slotIndex) },
        { fit.removeDroneGroup(fit.drones.all[slotIndex]) }
    )
}

/**
 * The size of a group of [droneType] replacing [existingGroup] (or added, when null): the size of
 * the replaced group, or as many drones as the fit can take and launch, but at least one.
 */
fun replacementGroupSize(fit: Fit, existingGroup: DroneGroup?, droneType: DroneType): Int {
    if (existingGroup != null) return existingGroup.size
    val drones = fit.drones
    // Example: with 25 m3 of bay capacity, 10 used and a 5 m3 drone, this gives 3. With 75
    // bandwidth, 50 used and 10 per drone, bandwidth allows 2. With 5 active drones allowed, the
    // result is 2. toInt truncates, and a full fit gives 0, which is then raised to 1.
    val byCapacity = ((drones.capacity.total - drones.capacity.used) / droneType.volume).toInt()
    // A type that uses no bandwidth is never limited by bandwidth, so only capacity and the active
    // count cap it.
    val byBandwidth = if (droneType.bandwidthUsed > 0)
        ((drones.bandwidth.total - drones.bandwidth.used) / droneType.bandwidthUsed).toInt()
    else Int.MAX_VALUE
    return minOf(byCapacity, byBandwidth, drones.activeCount.total).coerceAtLeast(1)
}

fun DroneGroup.displayText() = "${size}x ${type.name}"

/**
 * The drone types of the same group as this one that the fit can take.
 */
@Composable
fun DroneType.rememberCarouselDroneTypes(fit: Fit): List<DroneType> {
    val drones = fit.drones
    val bandwidth = drones.bandwidth.total
    // The capacity is truncated to Int for canDroneTypeBeFitted and for the remember key.
    val capacity = drones.capacity.total.toInt()
    val maxActiveDrones = drones.activeCount.total
    // The list is recomputed only when the type or these totals change. It is not recomputed when
    // the used amounts change.
    return remember(this, bandwidth, capacity, maxActiveDrones) {
        IxlavikContext.eveData.droneTypes
            .filter { (it.groupId == groupId) && canDroneTypeBeFitted(it, bandwidth, capacity, maxActiveDrones) }
            .sortedBy { it.name }
    }
}

@Composable
fun Fit.SuggestedDroneGroupText(droneType: DroneType, count: Int) {
    SingleLineText("${count}x ${droneType.name}")
}
