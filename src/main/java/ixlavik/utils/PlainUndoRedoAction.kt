package ixlavik.utils

/**
 * A simplified variant of [UndoRedoAction] that ignores its context object.
 */
abstract class PlainUndoRedoAction : UndoRedoAction<Any?> {
    abstract suspend fun plainPerform()
    abstract suspend fun plainRevert()
    /**
     * The context is ignored; perform and revert only forward to the plain variants.
     */
    override suspend fun perform(ctx: Any?) {
        plainPerform()
    }

    override suspend fun revert(ctx: Any?) {
        plainRevert()
    }
}
