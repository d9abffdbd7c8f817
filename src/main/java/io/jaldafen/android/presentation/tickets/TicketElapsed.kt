package io.jaldafen.android.presentation.tickets

/** A quantity of elapsed time, expressed in one of the units from [TicketElapsedUnit]. */
data class TicketElapsed(val unit: TicketElapsedUnit, val count: Int)
