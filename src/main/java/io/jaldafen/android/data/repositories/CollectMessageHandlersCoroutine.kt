package io.jaldafen.android.data.repositories

// Collects until cancelled; never returns normally.
internal suspend fun collectMessageHandlers(
    repository: MessagesRepository,
): Nothing {
    // Each call builds its own collector bound to this repository.
    repository.newMessagesEmitter.collect(
        MessageHandlerFlowCollector(repository, 1),
    )
}
