package io.jaldafen.android.data.repositories

// Collects until cancelled; never returns normally.
internal suspend fun startMessageHandlers(
    repository: MessagesRepository,
): Nothing {
    // Uses the single shared MessageHandlerCollector rather than a new collector.
    repository.newMessagesEmitter.collect(
        MessageHandlerCollector,
    )
}
