/*
 * Immutable view data for one ticket card, combining identifiers, stage, status label and color,
 * preview text and unread count.
 */
package io.jaldafen.android.presentation.tickets

import ticket.TicketStage

data class TicketCardUiItem(
    val id: String,
    val title: String,
    val shortIdLabel: String,
    val stage: TicketStage,
    val statusLabel: String,
    val statusColorHex: String?,
    val previewText: String,
    val unreadCount: Int,
    val conversationId: String?,
)
