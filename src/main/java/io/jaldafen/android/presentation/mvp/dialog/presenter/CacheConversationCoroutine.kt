/*
 * Opens the conversation in the shared ConversationRepository, creating that repository if needed,
 * then cancels notifications for the same id.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.presentation.mvp.notifications.NotificationSender

internal class CacheConversationCoroutine(private val conversationId: String?) {
    suspend fun run() {
        // Ленивая инициализация синглтона репозитория
        val repository = ConversationRepository.instance
            ?: synchronized(ConversationRepository::class.java) {
                ConversationRepository.instance
                    ?: ConversationRepository().also { ConversationRepository.instance = it }
            }
        repository.openConversation(conversationId ?: "")
        NotificationSender.getInstance().cancelNotifications(conversationId ?: "")
    }
}
