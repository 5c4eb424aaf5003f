package ixlavik.ui.fiteditor

import ixlavik.utils.UndoRedoQueue
import java.util.concurrent.atomic.AtomicReference

/**
 * The editor's state of one fit: its undo-redo queue, the context the queue's actions run in
 * (set while the editor is shown, see [ProvideContextToUndoRedoQueue]), and whether weapons are
 * grouped.
 */
class FitEditorFitSavedState {
    val undoRedoQueueContext = AtomicReference<FitEditorUndoRedoContext?>(null)

    var groupWeapons: Boolean = true

    /**
     * selectedIndex always yields null, so this queue never records a selection. Its actions throw
     * while undoRedoQueueContext is unset.
     */
    val undoRedoQueue = FitEditorUndoRedoQueueImpl(
        selectedIndex = { null },
        delegate = UndoRedoQueue { checkNotNull(undoRedoQueueContext.get()) { "The fit editor isn't shown" } }
    )
}
