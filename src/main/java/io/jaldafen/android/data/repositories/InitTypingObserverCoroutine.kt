package io.jaldafen.android.data.repositories

import appstate.AppStateHolder

// Collects until cancelled; never returns normally.
internal suspend fun initTypingObserver(
    repository: MessagesRepository,
): Nothing {
    // Same collector type as in collectMessageHandlers, but built with 0 instead of 1.
    AppStateHolder.getEvents().typingFlow.collect(
        MessageHandlerFlowCollector(repository, 0),
    )
}
