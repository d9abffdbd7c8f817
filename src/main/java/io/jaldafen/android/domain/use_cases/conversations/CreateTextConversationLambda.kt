package io.jaldafen.android.domain.use_cases.conversations

import appstate.AppStateHolder
import io.jaldafen.android.data.repositories.SettingsRepository

/**
 * Opens a conversation on the chat server with the user's first message (and its attachments'
 * JSON). Returns the new conversation's id, or null before connect has given the user's id.
 */
internal class CreateTextConversationLambda(
    private val body: String,
    private val attachments: String?,
) {
    suspend fun run(): String? {
        val userId = SettingsRepository.getInstance().settings?.userId ?: return null
        return AppStateHolder.component().apiClient.service.createConversation(userId, body, attachments).data?.id
    }
}
