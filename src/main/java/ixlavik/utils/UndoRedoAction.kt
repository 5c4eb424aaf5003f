/*
 * Pairs suspending perform and revert steps on one context; the grouping helpers revert them in
 * reverse order.
 */
package ixlavik.utils

interface UndoRedoAction<C> {
    suspend fun perform(ctx: C)
    suspend fun revert(ctx: C)
}
