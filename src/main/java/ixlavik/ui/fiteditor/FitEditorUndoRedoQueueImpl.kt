/*
 * Wraps an undo-redo queue for fit edits so every operation runs to completion on the calling
 * thread via runBlocking. performAndAppend and performAndAppendComposite both go through one
 * private helper that opens a single composite on the delegate, optionally puts a
 * selection-restoring step first, and hands the caller's block a scope that turns
 * FitEditorUndoRedoActionFailed into an error message. append records an action without performing
 * it, while performAndMergeOrAppend goes straight to the delegate without either addition.
 */
package ixlavik.ui.fiteditor

import kotlinx.coroutines.runBlocking
import ixlavik.utils.UndoRedoAction
import ixlavik.utils.UndoRedoQueue
import ixlavik.utils.undoRedoTogether

/**
 * Implementation of [FitEditorUndoRedoQueue] which adds methods to also affect the selection state when
 * a new action is added (and delegates the rest to an underlying [UndoRedoQueue]).
 */
class FitEditorUndoRedoQueueImpl(
    private val selectedIndex: () -> Int?,
    val delegate: UndoRedoQueue<FitEditorUndoRedoContext>
) : FitEditorUndoRedoQueue {
    override val queue: UndoRedoQueue<*> get() = delegate
    /**
     * The lambda is read each time this is called, so the index reflects the selection at the
     * moment an action is built.
     */
    private fun currentlySelectedIndex() = selectedIndex()

    /** Creates an undo-redo action to restore the current selection. */
    private fun restoreSelectionAction(): UndoRedoAction<FitEditorUndoRedoContext> {
        // Captured once here, so both undo and redo reselect the row selected when the edit was
        // recorded; null means nothing is reselected.
        val selectedIndex = currentlySelectedIndex()
        return object : UndoRedoAction<FitEditorUndoRedoContext> {
            override suspend fun perform(ctx: FitEditorUndoRedoContext) {
                // perform and revert do the same thing, so the selection is restored in either
                // direction; a null selectionModel skips it.
                selectedIndex?.let { ctx.selectionModel?.selectIndex(it) }
            }

            override suspend fun revert(ctx: FitEditorUndoRedoContext) {
                selectedIndex?.let { ctx.selectionModel?.selectIndex(it) }
            }
        }
    }

    override fun performAndAppend(
        action: UndoRedoAction<in FitEditorUndoRedoContext>,
        restoreSelection: Boolean
    ) {
        // A single action is run as a one-step composite so it gets the same selection step and
        // error handling as a composite.
        performAndAppendCompositeRestoringSelection(restoreSelection) { performAndAddStep(action) }
    }

    override fun performAndMergeOrAppend(
        merge: (stackTop: UndoRedoAction<in FitEditorUndoRedoContext>?)
            -> Pair<UndoRedoAction<in FitEditorUndoRedoContext>, Boolean>
    ) = runBlocking {
        // No selection-restoring step or error catching is added on this path.
        delegate.performAndMergeOrAppend(merge)
    }

    override fun performAndAppendComposite(
        restoreSelection: Boolean,
        block: suspend UndoRedoQueue.CompositeUndoRedoScope<FitEditorUndoRedoContext>.() -> Unit
    ) {
        performAndAppendCompositeRestoringSelection(restoreSelection, block)
    }

    /**
     * @see performAndAppendComposite
     */
    private fun performAndAppendCompositeRestoringSelection(
        restoreSelection: Boolean,
        block: suspend UndoRedoQueue.CompositeUndoRedoScope<FitEditorUndoRedoContext>.() -> Unit
    ) = runBlocking {
        // The restore step is added before the block runs, so it is the first step of the
        // composite.
        delegate.performAndAppendComposite {
            if (restoreSelection) performAndAddStep(restoreSelectionAction())
            // Steps the block adds go through the wrapper; the restore step above is added to the
            // unwrapped scope.
            block(exceptionCatchingCompositeUndoRedoScope(this))
        }
    }

    override fun append(action: UndoRedoAction<in FitEditorUndoRedoContext>, restoreSelection: Boolean) {
        // The action is recorded without being performed; undoRedoTogether pairs it with the
        // selection step so both are one entry.
        delegate.append(if (restoreSelection) undoRedoTogether(restoreSelectionAction(), action) else action)
    }

    /**
     * Wraps the given undo-redo composite scope for fit edit actions in another composite scope, that catches
     * [FitEditorUndoRedoActionFailed] thrown by the actions in it and reports their error messages to the user.
     */
    private fun exceptionCatchingCompositeUndoRedoScope(
        delegateScope: UndoRedoQueue.CompositeUndoRedoScope<FitEditorUndoRedoContext>
    ): UndoRedoQueue.CompositeUndoRedoScope<FitEditorUndoRedoContext> {
        return object : UndoRedoQueue.CompositeUndoRedoScope<FitEditorUndoRedoContext> {
            override suspend fun performAndAddStep(action: UndoRedoAction<in FitEditorUndoRedoContext>) {
                // An action wrapper which catches FitEditorUndoRedoActionFailed and displays its error message
                delegateScope.performAndAddStep(
                    object : UndoRedoAction<FitEditorUndoRedoContext> {
                        override suspend fun perform(ctx: FitEditorUndoRedoContext) {
                            try {
                                action.perform(ctx)
                            } catch (e: FitEditorUndoRedoActionFailed) {
                                // The exception is not rethrown, so the delegate scope sees a
                                // normal return and the rest of the block keeps running.
                                ctx.showError(e.errorMessage)
                            }
                        }

                        override suspend fun revert(ctx: FitEditorUndoRedoContext) {
                            try {
                                action.revert(ctx)
                            } catch (e: FitEditorUndoRedoActionFailed) {
                                ctx.showError(e.errorMessage)
                            }
                        }
                    }
                )
            }
        }
    }
}
