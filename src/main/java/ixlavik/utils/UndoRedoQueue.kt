/*
 * Keeps a linear history of undoable actions, with index as a cursor: actions below it are done,
 * and actions at or above it can be redone. Each perform or revert call gets a fresh context from
 * contextProvider. New actions are performed first and then appended at the cursor. Undo reverts
 * and moves the cursor back; redo performs again and moves it forward.
 */
package ixlavik.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class UndoRedoQueue<C>(val contextProvider: () -> C) {
  private val actions: MutableList<UndoRedoAction<in C>> = mutableListOf()

  // Observable mirror of actions.size, so that canRedo can be observed
  private var actionsSize by mutableStateOf(0)

  /**
   * Count of applied actions: undo reverts actions[index - 1] and redo performs actions[index].
   */
  private var index by mutableStateOf(0)

  suspend fun performAndAppend(action: UndoRedoAction<in C>) {
    contextProvider().let {
      action.perform(it)
    }
    append(action)
  }

  suspend fun performAndMergeOrAppend(
    merge: (lastAction: UndoRedoAction<in C>?) -> Pair<UndoRedoAction<in C>, Boolean>,
  ) {
    // lastAction is null when nothing is done. If replaceLast is true, the cursor steps back past
    // the last action before merged is performed and appended, and the old action is never
    // reverted.
    val (merged, replaceLast) = merge(actions.getOrNull(index - 1))
    if (replaceLast) {
      if (index == 0) {
        throw IllegalStateException("No last action; it can't be replaced")
      }
      --index
    }
    performAndAppend(merged)
  }

  fun append(action: UndoRedoAction<in C>) {
    actions.removeTailFrom(index)
    actions.add(action)
    ++index
    // Kept in sync after every change so canRedo reads observable state instead of the plain list.
    actionsSize = actions.size
  }

  val canUndo: Boolean
    get() = index > 0

  val canRedo: Boolean
    get() = index < actionsSize

  suspend fun undo(): Boolean {
    if (index == 0) {
      return false
    }
    contextProvider().let { ctx ->
      actions[index - 1].revert(ctx)
    }
    --index
    return true
  }

  suspend fun redo(): Boolean {
    if (index == actions.size) {
      return false
    }
    contextProvider().let { ctx ->
      actions[index].perform(ctx)
    }
    ++index
    return true
  }

  fun isEmpty(): Boolean {
    return actions.isEmpty()
  }

  fun clear() {
    actions.clear()
    index = 0
    actionsSize = 0
  }

  interface CompositeUndoRedoScope<C> {
    suspend fun performAndAddStep(action: UndoRedoAction<in C>)
  }

  suspend fun performAndAppendComposite(block: suspend CompositeUndoRedoScope<C>.() -> Unit) {
    val steps = mutableListOf<UndoRedoAction<in C>>()
    val scope = object : CompositeUndoRedoScope<C> {
      override suspend fun performAndAddStep(action: UndoRedoAction<in C>) {
        contextProvider().let { ctx ->
          action.perform(ctx)
        }
        steps.add(action)
      }
    }
    scope.block()
    // A block that adds no steps leaves no history entry.
    if (steps.isEmpty()) {
      return
    }
    // The steps already ran above, so this wrapper is only appended. Redo replays the steps in
    // order, and undo reverts them last-first.
    append(object : UndoRedoAction<C> {
      override suspend fun perform(ctx: C) {
        steps.forEach { it.perform(ctx) }
      }

      override suspend fun revert(ctx: C) {
        steps.reversed().forEach { it.revert(ctx) }
      }
    })
  }
}
