/*
 * Loads the messages for one conversation and hands them to MessagesRepository, after a bounded
 * wait for SDK readiness. A missing conversation, a null result or an exception leads to showError
 * when showErrorOnFailure is set. Otherwise the view's loading state is hidden, and exceptions are
 * logged.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import kotlinx.coroutines.withTimeoutOrNull
import io.jaldafen.android.data.repositories.MessagesRepository
import app.scope.SdkStateHolder
import sdklog.SdkLogger
import java.util.concurrent.CancellationException

suspend fun DialogPresenter.runUpdateMessages(
    conversationId: String,
    needHardUpdate: Boolean,
    showErrorOnFailure: Boolean,
) {
    try {
        if (!SdkStateHolder.isSdkReady()) {
            // Waits at most 15 seconds for the SDK to become ready.
            withTimeoutOrNull(15000L) {
                updateDelay()
            }
        }
        val conversation = getConversationById(conversationId)
        val latest = if (conversation == null) {
            null
        } else {
            MessageUseCases.loadMessages(conversation)
        }
        if (latest != null) {
            // The loaded data is copied into a new ArrayList before it is passed on with
            // needHardUpdate.
            val messages = ArrayList(latest.data)
            MessagesRepository.getInstance().c(messages, needHardUpdate)
            view?.hideLoading()
        } else if (showErrorOnFailure) {
            showError(null)
        } else {
            view?.hideLoading()
        }
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (error: Throwable) {
        if (showErrorOnFailure) {
            showError(error)
        } else {
            SdkLogger.error("Conversations", error.toString(), error)
            view?.hideLoading()
        }
    }
}
