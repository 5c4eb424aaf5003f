/*
 * Tests UndoRedoQueue on a StringBuilder. Each action appends text, and its revert checks for that
 * text and strips it, so a revert run out of order fails. One test walks undo and redo and checks
 * that a new action drops the redo history; the other checks that grouped actions are undone and
 * redone as one step.
 */
package ixlavik.utils

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class UndoRedoQueueTest {
    private class Append(val s: String) : UndoRedoAction<StringBuilder> {
        override suspend fun perform(ctx: StringBuilder) { ctx.append(s) }
        /**
         * check fails unless the text ends with s, which catches a revert run out of order.
         */
        override suspend fun revert(ctx: StringBuilder) { check(ctx.endsWith(s)); ctx.setLength(ctx.length - s.length) }
    }

    @Test fun undoAndRedoWalkTheHistoryAndANewActionDropsTheRedoTail() = runBlocking {
        val text = StringBuilder()
        val queue = UndoRedoQueue { text }
        queue.performAndAppend(Append("a"))
        queue.performAndAppend(Append("b"))
        queue.performAndAppend(Append("c"))
        // After a, b and c, two undos leave only a.
        queue.undo(); queue.undo()
        assertEquals("a", text.toString())
        queue.redo()
        assertEquals("ab", text.toString())
        queue.performAndAppend(Append("x"))
        // Appending x after an undo drops the pending redo of c, so redo returns false.
        assertFalse(queue.redo())
        assertEquals("abx", text.toString())
        queue.undo(); queue.undo(); queue.undo()
        // undo returns false once the history is at its start.
        assertFalse(queue.undo())
        assertEquals("", text.toString())
    }

    @Test fun compositeRevertsItsStepsInReverse() = runBlocking {
        val text = StringBuilder()
        val queue = UndoRedoQueue { text }
        queue.performAndAppendComposite {
            performAndAddStep(Append("1"))
            performAndAddStep(object : UndoRedoAction<StringBuilder> {
                // Applied to "1" this gives "12"; the single undo later reverts both steps, last
                // first: "12" to "1" to "".
                override suspend fun perform(ctx: StringBuilder) { ctx.replace(0, ctx.length, ctx.reverse().toString() + "2") }
                override suspend fun revert(ctx: StringBuilder) { ctx.setLength(ctx.length - 1) }
            })
        }
        assertEquals("12", text.toString())
        queue.undo()
        assertEquals("", text.toString())
        queue.redo()
        assertEquals("12", text.toString())

        // undoRedoTogether makes two actions one history entry, so a single undo removes both 3
        // and 45.
        queue.performAndAppend(undoRedoTogether(Append("3"), Append("45")))
        assertEquals("12345", text.toString())
        queue.undo()
        assertEquals("12", text.toString())
    }
}
