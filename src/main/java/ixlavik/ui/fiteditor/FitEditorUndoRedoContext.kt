package ixlavik.ui.fiteditor

/**
 * What the fit editor's undo-redo actions act on besides the fits: the module slot groups, the
 * selection of slots (none in this editor) and the user, who is shown errors.
 */
class FitEditorUndoRedoContext(
    val moduleSlotGroupsState: ModuleSlotGroupsState,
    val showError: (String) -> Unit,
    val selectionModel: SelectionModel? = null,
) {
    /**
     * A selection of editor slots, told about changes to the module slot groups.
     */
    interface SelectionModel {
        fun selectIndex(index: Int)
        /**
         * Actions call these as they assemble, disband or change module slot groups, so a
         * selection can follow. The context defaults to no selection model.
         */
        fun onGroupAssembled(group: MultiModuleSlot)
        fun onGroupDisbanded(group: MultiModuleSlot)
        fun onSlotAddedToGroup(group: MultiModuleSlot, slotIndex: Int)
        fun onSlotRemovedFromGroup(group: MultiModuleSlot, slotIndex: Int)
    }
}
