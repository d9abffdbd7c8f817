/*
 * Builds a TicketCardUiItem from a TicketEntity and caller-supplied texts. Identifiers, counts,
 * colour and details are copied from the entity, while the number label and status title are
 * derived.
 */
package io.jaldafen.android.presentation.tickets

import data.TicketEntity

internal object TicketItemFactory {
    fun create(
        ticket: TicketEntity,
        inProgressLabel: String,
        previewText: String,
    ): TicketCardUiItem {
        val state = ticket.status
        // A null number gives an empty label; number 42 becomes "#42".
        val ticketNumber = ticket.number?.let { "#$it" } ?: ""
        val titleSource = state.name
        val globalStatus = state.stage
        // statusLabel comes from TicketUtils.resolveTitle, which receives the status name, stage
        // and inProgressLabel.
        return TicketCardUiItem(
            id = ticket.id,
            conversationId = ticket.conversationId,
            shortIdLabel = ticketNumber,
            stage = globalStatus,
            statusLabel = TicketUtils.resolveTitle(titleSource, globalStatus, inProgressLabel),
            statusColorHex = state.colorHex,
            previewText = previewText,
            unreadCount = ticket.unreadCount,
            title = ticket.details,
        )
    }
}
