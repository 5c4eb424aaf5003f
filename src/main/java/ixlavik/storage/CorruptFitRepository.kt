package ixlavik.storage

/**
 * Thrown when the fit repository's file holds data that can't be read.
 */
class CorruptFitRepository(message: String) : Exception(message)
