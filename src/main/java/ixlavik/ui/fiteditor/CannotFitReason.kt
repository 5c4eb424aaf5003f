package ixlavik.ui.fiteditor

/**
 * Why an item can't be fitted. Choosing it shows [reason]; unless [blocksFitting], the user may
 * confirm with [fitAnywayText] to fit it anyway.
 */
class CannotFitReason(val blocksFitting: Boolean, val fitAnywayText: String, val reason: String)
