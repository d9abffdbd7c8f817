package io.jaldafen.android.data.repositories

import data.TicketEntity
import io.jaldafen.android.domain.use_cases.tickets.LoadTicketsResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat user's support tickets as last loaded, their unread count and the result of the last
 * load; writers that change several of these together lock on the repository.
 */
class TicketsRepository {

    val ticketsFlow = MutableStateFlow<List<TicketEntity>>(emptyList())

    val tickets: StateFlow<List<TicketEntity>> get() = ticketsFlow

    val countFlow = MutableStateFlow(0)

    val unreadCount: MutableStateFlow<Int> get() = countFlow

    /** Rises each time the history is cleared, so a load begun before that can tell. */
    var generation = 0

    var lastResult: LoadTicketsResult? = null

    fun getUnreadCount(): Int = countFlow.value

    fun updateTickets(tickets: List<TicketEntity>) {
        ticketsFlow.value = tickets
    }

    companion object {
        @JvmField
        val instance = TicketsRepository()

        @JvmStatic
        fun getInstance(): TicketsRepository = instance
    }
}
