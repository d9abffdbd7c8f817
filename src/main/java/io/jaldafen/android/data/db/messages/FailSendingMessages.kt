package io.jaldafen.android.data.db.messages

import com.google.gson.Gson
import database.DatabaseProvider
import io.jaldafen.android.lib.network.responses.messages.MessageData

/** Keeps a chat message whose sending failed, so that it can be sent again later. */
object FailSendingMessages {

    /** Stores [data] with the local file of its attachment and its attachments as JSON, either may be null. */
    @JvmStatic
    fun save(data: MessageData, attachPath: String?, attachmentsJson: String?) {
        val entity = FailSendingMessage(data.id).apply {
            randomId = data.randomId
            conversationId = data.conversation
            created = data.created
            body = data.body
            bodyJson = data.bodyJson?.toString()
            type = data.type
            sentVia = data.sentVia
            first = data.isFirst
            direction = data.direction
            status = data.status
            messageFrom = data.messageFrom?.let { Gson().toJson(it) }
            this.attachPath = attachPath
            inSendingProcess = false
            attachmentsCached = attachmentsJson
            repliedToId = data.repliedTo?.id
            repliedToType = data.repliedTo?.type
            repliedToText = data.repliedTo?.body
            repliedToSenderName = data.repliedTo?.messageFrom?.name
            repliedToRemoved = data.repliedTo?.removed
        }
        DatabaseProvider.getInstance().getDb().failSendingMessageDao().addOrUpdate(entity)
    }
}
