package ixlavik.ui.fiteditor

import ixlavik.utils.UndoRedoAction

/**
 * Undoable changes to the slot groups of one rack (see [rememberRackSlotGroupingActions]).
 */
interface RackSlotGroupingActions {
    /**
     * Each returns an undoable step that changes this rack's groups through the editor's undo-redo
     * context.
     */
    fun assembleGroupAction(group: MultiModuleSlot): UndoRedoAction<FitEditorUndoRedoContext>

    fun disbandGroupAction(group: MultiModuleSlot): UndoRedoAction<FitEditorUndoRedoContext>

    fun addSlotAction(group: MultiModuleSlot, slotIndex: Int): UndoRedoAction<FitEditorUndoRedoContext>

    fun removeSlotAction(group: MultiModuleSlot, slotIndex: Int): UndoRedoAction<FitEditorUndoRedoContext>
}
