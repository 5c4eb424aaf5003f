package ixlavik.ui.fiteditor

/**
 * Thrown by a fit editor action that can't be performed or reverted; the queue shows
 * [errorMessage] to the user.
 */
class FitEditorUndoRedoActionFailed(val errorMessage: String) : Exception(errorMessage)
