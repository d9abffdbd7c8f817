package io.jaldafen.android.presentation.mvp.dialog.view

import io.jaldafen.android.presentation.chat.RoutingTemplateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Накопитель чатов [ChatCollector] относится к компоненту диалога Carrot SDK ([DialogFragment]).
 * Он передаёт каждое полученное значение презентеру.
 *
 * @property fragment [DialogFragment], с которым накопитель взаимодействует.
 */
private class ChatCollector(
    private val fragment: DialogFragment,
) : FlowCollector<RoutingTemplateState> {

    override suspend fun emit(value: RoutingTemplateState) {
        handleChat(value)
    }

    private suspend fun handleChat(chat: RoutingTemplateState) = with(fragment) {
        // Every state is passed on unfiltered, so repeated equal states also reach the presenter.
        presenter.onChatUpdated(chat)
    }
}
