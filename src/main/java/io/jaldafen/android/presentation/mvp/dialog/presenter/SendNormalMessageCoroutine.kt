/*
 * Sends a text message, with any attachments already uploaded, to a conversation, then reloads
 * that conversation's messages. The send and the reload each have their own catch. A failed send
 * is logged and clears the input. It then either resets the dialog when the error marks the
 * conversation as closed, or shows the back control. After that it returns, so no reload happens.
 * A failed reload is only logged, since the message has already gone out.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import errors.ClosedConversationErrors
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import sdklog.SdkLogger

internal suspend fun DialogPresenterSendMessageSegment.sendNormalMessageCoroutine(
    textMessage: String,
    conversationId: String,
    repliedTo: RepliedTo?,
    uploadedAttachments: List<Attachment>,
    inputAttachmentsIds: String,
    inputMetadata: String
) {
    try {
        val messageRequest = MessageUseCases.loadMessageForReply(
            textMessage,
            conversationId,
            repliedTo
        )
        // Attachments are set only for a non-empty list, so an empty list keeps whatever
        // loadMessageForReply put on the request.
        if (uploadedAttachments.isNotEmpty()) {
            messageRequest.attachments = ArrayList(uploadedAttachments)
        }
        MessageUseCases.sendMessage(messageRequest, inputAttachmentsIds, inputMetadata)
        view?.clearInput()
    } catch (t: Throwable) {
        SdkLogger.error(logTag, t.toString(), t)
        view?.clearInput()
        // The == true comparison treats a null result the same as false, so only a definite
        // closed-conversation error resets the dialog.
        if (ClosedConversationErrors.isClosedConversation(t) == true) {
            resetDialog()
        } else {
            view?.showBack()
        }
        return
    }

    try {
        // If no conversation matches the id, the reload is skipped without any error.
        getConversationById(conversationId)?.let { conversation ->
            val messagesLoaded = MessageUseCases.loadMessages(conversation)

            messagesLoaded?.let { response ->
                response.data.forEach { message ->
                    MessagesRepository.getInstance()
                    // Each message in the loaded response has its expiration entry removed by its
                    // id.
                    MessagesRepository.removeExpirationMessage(message.id)
                }
            }
        }
    } catch (t: Throwable) {
        SdkLogger.error(logTag, t.toString(), t)
    }
}
