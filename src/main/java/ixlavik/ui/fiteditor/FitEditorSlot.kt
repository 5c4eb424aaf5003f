package ixlavik.ui.fiteditor

/**
 * A row of the fit editor, as told to the sections' `onCompletedEditing` and `flashModifierForSlot`.
 */
sealed interface FitEditorSlot {
    /**
     * Module and charge rows are named by their slot group and the other rows by slot index. Each
     * empty row is a single object.
     */
    data class Module(val slotGroup: ModuleSlotGroup) : FitEditorSlot
    data class Charge(val slotGroup: ModuleSlotGroup) : FitEditorSlot
    data class Drone(val slotIndex: Int) : FitEditorSlot
    data object EmptyDroneSlot : FitEditorSlot
    data class Implant(val slotIndex: Int) : FitEditorSlot
    data object EmptyImplantSlot : FitEditorSlot
    data class Booster(val slotIndex: Int) : FitEditorSlot
    data object EmptyBoosterSlot : FitEditorSlot
}
