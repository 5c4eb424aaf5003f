package ixlavik.ui.fiteditor

import ixlavik.IxlavikContext
import ixlavik.fitting.FitItemWithEnabledState
import ixlavik.fitting.FittingEngine
import ixlavik.utils.UndoRedoAction

/**
 * An undoable edit of the fits, performed and reverted in a modification scope whose changes are
 * saved ([ixlavik.fits.FitsContext.modifyAndSave]).
 *
 * An edit overrides either [performEdit] and [revertEdit], or their forms that also see the
 * editor's undo-redo context.
 */
interface FitEditingAction : UndoRedoAction<FitEditorUndoRedoContext> {
    fun FittingEngine.ModificationScope.performEdit() {}

    fun FittingEngine.ModificationScope.revertEdit() {}

    context(ctx: FitEditorUndoRedoContext)
    /**
     * The default forwards to the context-free form, so an action that overrides only performEdit
     * still works when called with a context.
     */
    fun FittingEngine.ModificationScope.performEditWithContext() = performEdit()

    context(ctx: FitEditorUndoRedoContext)
    fun FittingEngine.ModificationScope.revertEditWithContext() = revertEdit()

    /**
     * Each perform and each revert runs in its own modifyAndSave, so every undo or redo step is
     * saved by itself.
     */
    override suspend fun perform(ctx: FitEditorUndoRedoContext) =
        IxlavikContext.fits.modifyAndSave { with(ctx) { performEditWithContext() } }

    override suspend fun revert(ctx: FitEditorUndoRedoContext) =
        IxlavikContext.fits.modifyAndSave { with(ctx) { revertEditWithContext() } }
}

/**
 * An action that does [doEdit] and is undone by [undoEdit]. Both should find the items they change
 * anew (e.g. by slot), as undoing and redoing replaces fitted items with new ones.
 */
fun fitEditingAction(
    doEdit: FittingEngine.ModificationScope.() -> Unit,
    undoEdit: FittingEngine.ModificationScope.() -> Unit,
): FitEditingAction = object : FitEditingAction {
    override fun FittingEngine.ModificationScope.performEdit() = doEdit()
    override fun FittingEngine.ModificationScope.revertEdit() = undoEdit()
}

/**
 * Enables or disables the item that [item] finds; null when it is missing or already so.
 */
fun setEnabledAction(item: () -> FitItemWithEnabledState?, enabled: Boolean): FitEditingAction? {
    // The current state is read once, when the action is built. Undo restores this value, not the
    // state at revert time.
    val wasEnabled = item()?.enabled ?: return null
    if (wasEnabled == enabled) return null
    // The item is looked up again on perform and on revert; when it is gone by then, nothing
    // changes.
    return fitEditingAction({ item()?.setEnabled(enabled) }, { item()?.setEnabled(wasEnabled) })
}
