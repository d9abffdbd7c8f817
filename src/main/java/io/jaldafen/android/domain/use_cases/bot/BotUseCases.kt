package io.jaldafen.android.domain.use_cases.bot

import appstate.AppStateHolder
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData

/** The chat's bots: the routing bot that picks the team for a conversation, and the answers on its branches. */
object BotUseCases {

    /** Asks through [lookup] which routing bot answers the conversation; null when the lookup failed. */
    suspend fun findRoutingBot(conversationId: String, lookup: BotLookupCoroutine): ChooseRoutingBotData? =
        lookup.run(conversationId)

    /**
     * Sends the user's answer on the bot's branch; failures reach the caller. The conversation the server
     * answers with (one the bot opened, when there was none) is stored with the user's conversations.
     */
    suspend fun sendBotBranch(
        botId: String,
        branchId: String,
        answerBody: String,
        randomId: String,
        conversationId: String,
    ) {
        val userId = checkNotNull(SettingsRepository.getInstance().settings?.userId) { "The chat has not connected yet" }
        val conversation = AppStateHolder.component().apiClient.service
            .sendBotBranch(userId, botId, branchId, answerBody, randomId, conversationId).data
        conversation?.let { ConversationRepository.getInstance().addConversation(it) }
    }
}
