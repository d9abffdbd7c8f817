package io.jaldafen.android.presentation.mvp.dialog.view

import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Накопитель сообщений [MessagesCollector] относится к компоненту диалога Carrot SDK ([DialogFragment]).
 * При каждом полученном ответе с сообщениями он сообщает фрагменту, что сообщения загружены.
 *
 * @property fragment [DialogFragment], с которым накопитель взаимодействует.
 */
private class MessagesCollector(
    private val fragment: DialogFragment,
) : FlowCollector<MessagesResponse> {

    override suspend fun emit(value: MessagesResponse) {
        handleMessages(value)
    }

    private suspend fun handleMessages(response: MessagesResponse) = with(fragment) {
        // The response content is ignored. Every emission, including a repeated one, calls
        // onMessagesLoaded() again.
        onMessagesLoaded()
    }
}
