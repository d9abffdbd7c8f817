/*
 * Sends the first message of a new conversation: builds a loading message, caches it and tells the
 * presenter, then creates the conversation on the IO dispatcher. On success it stores the new id,
 * reloads the conversation and marks the message loaded; an empty id or a failed create passes the
 * message, text and attachments to presenter.onCreateConversationFailed.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import android.text.TextUtils
import compose.ComposeNodeFactory
import status.MessageStatus
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.domain.use_cases.conversations.CreateTextConversationLambda
import io.jaldafen.android.domain.use_cases.conversations.messages.CreateMessageCoroutine
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdklog.SdkLogger
import java.util.Locale
import java.util.concurrent.CancellationException

internal class CreateConversationCoroutine(
    private val textMessage: String,
    private val attachments: List<Attachment>,
    private val presenter: DialogPresenter,
    private val attachmentsCached: String?,
) {
    suspend fun run() {
        // If building or caching the message throws, the error is only logged and the run stops,
        // so the presenter is never told.
        val sendingMessage: MessageData = try {
            //Сохраняем неотправленное сообщение из кеша
            val messageBefore: MessageData? = MessagesRepository.getInstance().c
            // Any value held in c is handed to n and then c is cleared, so it is passed on once.
            if (messageBefore != null) {
                MessagesRepository.getInstance().n(messageBefore)
                MessagesRepository.getInstance().c = null
            }

            val message: MessageData = withContext(Dispatchers.IO) {
                CreateMessageCoroutine(
                    "",
                    textMessage,
                    true,
                    MessageStatus.LOADING,
                    null,
                ).run()
            }

            //Сообщение с вложениями
            if (attachments.isNotEmpty()) {
                // A copy is set, so later changes to the caller's list do not reach the message.
                message.setAttachments(ArrayList(attachments))
            }

            //Добавляем его в кеш
            MessagesRepository.getInstance().b(message)
            message
        } catch (err: Throwable) {
            SdkLogger.error(presenter.tag, err.toString(), err)
            return
        }

        // Runs only after the message is cached, before the network request.
        presenter.onMessageCached()

        try {
            //Отправку сообщения выполняем на background thread.
            val conversationId: String? = withContext(Dispatchers.IO) {
                CreateTextConversationLambda(
                    textMessage,
                    attachmentsCached,
                ).run()
            }

            // TextUtils.isEmpty covers both null and empty, so the !! below cannot throw.
            if (!TextUtils.isEmpty(conversationId)) {
                presenter.pendingRetry = null
                presenter.dialogState.setId(conversationId!!)
                presenter.getView()?.hideLoading()
                try {
                    // Errors from here on are only logged: the id stays set and
                    // onCreateConversationFailed is not called.
                    val conversationResponse: DataConversation? = getConversationById(conversationId!!)
                    presenter.onConversationLoaded()
                    // Takes the id from the reloaded conversation; a null response throws here and
                    // lands in the inner catch.
                    val id: String = conversationResponse?.id!!
                    // Lowercasing "LOADED" gives the status "loaded".
                    sendingMessage.status = "LOADED".lowercase(Locale.getDefault())
                    MessagesRepository.getInstance().r(sendingMessage)
                    MessageUseCases.updateMessage(
                        id,
                        sendingMessage
                    )
                    presenter.getView()?.clearInput()
                } catch (e: Throwable) {
                    ComposeNodeFactory.logMessage(presenter.tag, e.message)
                }
            } else {
                presenter.onCreateConversationFailed(
                    sendingMessage,
                    textMessage,
                    attachments,
                    attachmentsCached,
                    null,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed create.
            throw e
        } catch (err: Throwable) {
            SdkLogger.error(presenter.tag, err.toString(), err)
            presenter.onCreateConversationFailed(
                sendingMessage,
                textMessage,
                attachments,
                attachmentsCached,
                err,
            )
        }
    }
}
