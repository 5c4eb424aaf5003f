package compose.widgets

/** Determines the duration for the snackbar. */
enum class SnackbarDuration
{
    // Plain enum; the actual time spans for Short and Long are chosen wherever the duration is
    // consumed.
    Short,

    Long,

    /** Until an active dismiss. */
    Indefinite
}
