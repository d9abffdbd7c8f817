/*
 * Loads a conversation by id, starts caching it unless its type is a BLOCK_POPUP one, marks it
 * read, then loads its messages and checks the settings. Errors go to the presenter's error
 * callbacks; success calls onConversationLoaded at once and resets the view one second later.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import types.ConversationType
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.domain.use_cases.conversations.markConversationAsRead
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitDoneConversationSubscribesCoroutine(
    private val conversationId: String?,
    private val presenter: DialogPresenter,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // The value kept is what markConversationAsRead returns; if that is null the run ends
        // without any further call.
        val conversation: DataConversation? = try {
            //Получаем данные о диалоге
            val loadedConversation: DataConversation? = getConversationById(conversationId ?: "")
            if (loadedConversation == null) {
                // No return here, so markConversationAsRead still runs with null.
                presenter.onConversationError(null)
            } else if (loadedConversation.type != ConversationType.BLOCK_POPUP_BIG.stringValue &&
                loadedConversation.type != ConversationType.BLOCK_POPUP_SMALL.stringValue
            ) {
                //Если тип диалога не BLOCK_POPUP
                presenter.presenterScope.launch {
                    CacheConversationCoroutine(conversationId).run()
                }
            }

            markConversationAsRead(loadedConversation)
        } catch (e: Throwable) {
            // Cancellation is rethrown; any other error becomes onConversationRequestFailed.
            if (e is CancellationException) throw e
            presenter.onConversationRequestFailed()
            return
        }
        if (conversation == null) {
            return
        }

        try {
            //Получаем список сообщений
            val messageResponse: MessagesResponse? = MessageUseCases.loadMessages(conversation)
            // The messages and settings are only checked for null; neither is used afterwards.
            if (messageResponse == null) {
                presenter.onConversationError(null)
                return
            }

            val appConfig = io.jaldafen.android.data.repositories.SettingsRepository.getInstance().settings
            if (appConfig == null) {
                presenter.onConversationError(null)
                return
            }
        } catch (e: Throwable) {
            presenter.onConversationError(e)
            return
        }

        //Через секунду обновляем состояние экрана
        coroutineScope.launch {
            DoneConversationDelayCoroutine(presenter).run()
        }
        presenter.onConversationLoaded()
    }
}
