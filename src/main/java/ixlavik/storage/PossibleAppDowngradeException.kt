package ixlavik.storage

/**
 * Thrown when the stored data appears corrupted and could be due to an app downgrade
 * causing it to read files created by a later version.
 */
class PossibleAppDowngradeException : IllegalStateException()
