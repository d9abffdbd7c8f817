package io.jaldafen.android.presentation.tickets

/** Unit in which a [TicketElapsed] count is shown. */
enum class TicketElapsedUnit {
    MINUTES,
    HOURS,
    DAYS,
    MONTHS,
}
