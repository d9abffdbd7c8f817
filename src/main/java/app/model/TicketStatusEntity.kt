/*
 * Immutable record of a ticket status with its stage and optional display color.
 */
package app.model

import ticket.TicketStage

data class TicketStatusEntity(
    val id: String,
    val name: String,
    val stage: TicketStage,
    val colorHex: String?,
)
