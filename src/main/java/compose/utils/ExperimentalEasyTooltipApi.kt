package compose.utils

/**
 * Marks the tooltip machinery (guest nodes and host) whose shape may still change.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalEasyTooltipApi
