/*
 * Marks a message as loading, then sets a user property from the contact type and value on the IO
 * dispatcher. The returned flag is recorded as the replied state on both the conversation and the
 * message metadata. Any failure other than cancellation sets the message status to lowercase
 * WARNING and stops. Cancellation is rethrown so that coroutine cancellation still propagates. A
 * missing message or current user ends the call early without changing the status.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.domain.use_cases.user.CurrentUserProvider
import io.jaldafen.android.domain.use_cases.user.UserPropertyUseCases
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.jaldafen.android.data.repositories.MessagesRepository

internal suspend fun DialogPresenterSendMessageSegment.setContactDetailsCoroutine(
    messageId: String,
    type: String?,
    value: String?
) {
    // resolved takes the value returned by setUserProperty and is used later as the replied flag.
    val resolved = try {
        // обновляем isLoading
        val loadingMessage = MessageUseCases.getMessageById(messageId)
            ?: return
        MessageUseCases.setMessageLoading(loadingMessage.id)
        // пытаемся решить вопрос
        CurrentUserProvider.getCurrentUser()
            ?: return
        withContext(Dispatchers.IO) {
            UserPropertyUseCases.setUserProperty(type, value)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        // не получилось решить вопрос.

        val message = runCatching {
            MessageUseCases.getMessageById(messageId)
        }.getOrNull() ?: return

        // A message without an id is left unchanged and gets no WARNING status.
        if (message.id == null) return

        // ставим статус WARNING
        try {
            message.apply {
                status = "WARNING".lowercase(Locale.ROOT)
            }
            MessagesRepository.getInstance().updateMessage(message)
        } catch (t: Throwable) {
            // something went wrong
        }
        return
    }
    // If conversationId is null, the function returns here, so the loading flag set earlier stays
    // set.
    MessageUseCases.setConversationReplied(conversationId ?: return, resolved)

    // обновляем соответствующие поля
    val message = MessageUseCases.getMessageById(messageId)
        ?: return
    // A message without metadata is not updated, so its loading flag is not cleared.
    message.messageMetaData?.let { messageMetaData ->
        messageMetaData.isReplied = resolved
        messageMetaData.isLoading = false
        message.messageMetaData = messageMetaData
        MessagesRepository.getInstance().updateMessage(message)
    }
}
