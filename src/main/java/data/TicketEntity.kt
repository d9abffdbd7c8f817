package data

import app.model.TicketStatusEntity
import app.util2.parseTicket
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.jaldafen.android.lib.network.responses.messages.MessageData

/** A support ticket of the chat user as the ticket screens show it: its status, number, times and conversation. */
data class TicketEntity(
    val id: String,
    val number: Long?,
    val status: TicketStatusEntity,
    val startedAt: Long?,
    val updatedAt: Long?,
    val details: String,
    val conversationId: String?,
    val message: MessageData?,
    val unreadCount: Int,
) {
    companion object {
        /** The ticket of one element of the server's ticket list; null when it has no id or no status stage. */
        fun parse(element: JsonElement): TicketEntity? {
            val data = parseTicket(element, Gson()) ?: return null
            val status: TicketStatusEntity? = data.status
            if (data.id == null || status?.stage == null) return null
            val conversation = data.conversation
            return TicketEntity(
                id = data.id,
                number = data.number,
                status = status,
                startedAt = data.startedAt,
                updatedAt = data.updatedAt,
                details = data.details.orEmpty(),
                conversationId = conversation?.id,
                message = conversation?.partLast,
                unreadCount = conversation?.unreadPartsCount ?: 0,
            )
        }
    }
}
