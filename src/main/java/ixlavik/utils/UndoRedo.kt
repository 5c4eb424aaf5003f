package ixlavik.utils

/**
 * Null actions are skipped. Revert runs the actions in the reverse order, so each is undone after the
 * actions that followed it.
 */
fun <C> undoRedoTogether(
    action1: UndoRedoAction<in C>?,
    action2: UndoRedoAction<in C>?,
    action3: UndoRedoAction<in C>? = null
): UndoRedoAction<C> =
    object : UndoRedoAction<C> {
        override suspend fun perform(ctx: C) {
            action1?.perform(ctx)
            action2?.perform(ctx)
            action3?.perform(ctx)
        }
        
        override suspend fun revert(ctx: C) {
            action3?.revert(ctx)
            action2?.revert(ctx)
            action1?.revert(ctx)
        }
        
    }

/**
 * Reverting walks the list backwards, so each action is undone after the actions that followed it.
 */
fun <C> groupUndoRedoActions(actions: List<UndoRedoAction<in C>>): UndoRedoAction<C> =
    object : UndoRedoAction<C> {
        override suspend fun perform(ctx: C) {
            actions.forEach { it.perform(ctx) }
        }
        
        override suspend fun revert(ctx: C) {
            actions.asReversed().forEach { it.revert(ctx) }
        }
    }
