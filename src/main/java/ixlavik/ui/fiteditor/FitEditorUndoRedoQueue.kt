package ixlavik.ui.fiteditor

import androidx.compose.runtime.compositionLocalOf
import ixlavik.utils.UndoRedoAction
import ixlavik.utils.UndoRedoQueue

/**
 * The fit editor's undo-redo queue: each call performs its actions right away (in the editor's
 * [FitEditorUndoRedoContext]) and records them as one undoable entry.
 */
interface FitEditorUndoRedoQueue {
    val queue: UndoRedoQueue<*>

    fun performAndAppend(action: UndoRedoAction<in FitEditorUndoRedoContext>, restoreSelection: Boolean = true)

    /**
     * merge receives the current top entry, or null when there is none, and returns the action to
     * perform paired with a Boolean.
     */
    fun performAndMergeOrAppend(
        merge: (stackTop: UndoRedoAction<in FitEditorUndoRedoContext>?)
            -> Pair<UndoRedoAction<in FitEditorUndoRedoContext>, Boolean>
    )

    /**
     * Every action performed inside block goes into one entry, so a single undo reverts them all
     * together.
     */
    fun performAndAppendComposite(
        restoreSelection: Boolean = true,
        block: suspend UndoRedoQueue.CompositeUndoRedoScope<FitEditorUndoRedoContext>.() -> Unit
    )

    fun append(action: UndoRedoAction<in FitEditorUndoRedoContext>, restoreSelection: Boolean = true)
}

/**
 * Performs and records [action]; a null action (nothing to change) does neither.
 */
fun FitEditorUndoRedoQueue.performAndAppendIfNotNull(action: UndoRedoAction<in FitEditorUndoRedoContext>?) {
    if (action != null) performAndAppend(action)
}

/**
 * Reading this without a provider above throws, so every composable that edits the fit must sit
 * under one.
 */
val LocalFitEditorUndoRedoQueue = compositionLocalOf<FitEditorUndoRedoQueue> {
    error("Missing local FitEditorUndoRedoQueue")
}
