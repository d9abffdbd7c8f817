package io.jaldafen.android.presentation.tickets

import model.Ticket

internal object TicketItemFactory {
    fun create(
        ticket: Ticket,
        inProgressLabel: String,
        previewText: String,
    ): TicketCardUiItem {
        val state = ticket.state
        // A null number gives an empty string instead of "#null". For example, number 42 gives
        // "#42".
        val ticketNumber = ticket.number?.let { "#$it" } ?: ""
        val titleSource = state.title
        val globalStatus = state.globalStatus
        return TicketCardUiItem(
            threadId = ticket.threadId,
            conversationId = ticket.conversationId,
            ticketNumber = ticketNumber,
            statusStyle = globalStatus,
            statusText = TicketUtils.resolveTitle(titleSource, globalStatus, inProgressLabel),
            statusValue = state.value,
            previewText = previewText,
            conversations = ticket.conversationsCount,
            details = ticket.details,
        )
    }
}
