/*
 * Looks up a routing bot with retries and shows the result on the view. When a bot is found and no
 * routing conversation id is set, it takes the first matching conversation from the repository,
 * waiting on the repository's update flows if none is cached. It then stores that conversation's
 * id, removes the conversation and calls onRoutingConversationReady.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import app.util.getNetworkManager
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.domain.use_cases.bot.BotLookupCoroutine
import io.jaldafen.android.domain.use_cases.bot.BotUseCases
import io.jaldafen.android.domain.use_cases.conversations.removeConversation
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import java.util.concurrent.CancellationException
import sdklog.SdkLogger
import appstate.AppStateHolder

/**
 * True only for a non-empty routing id that equals the conversation's randomId.
 */
fun DialogPresenter.isRoutingConversation(conversation: DataConversation): Boolean =
    routingState.conversationId.isNotEmpty() && routingState.conversationId == conversation.randomId

suspend fun DialogPresenter.requestRoutingBot() {
    // Up to three attempts, waiting one second longer after each failed one.
    var chooseResponse: ChooseRoutingBotData? = null
    for (attempt in 1..3) {
        chooseResponse = BotUseCases.findRoutingBot(routingState.conversationId, BotLookupCoroutine(null))
        if (chooseResponse != null) {
            break
        }
        // The pauses are 1, 2 and 3 seconds, including one after the last failure.
        delay(attempt * 1000L)
    }
    if (chooseResponse == null) {
        SdkLogger.debug("CQ_BotInput", "commonSubscribes: chooseRoutingBot failed after retries, keep needStartRoutingBot=${routingState.needStartRoutingBot}")
        // A null bot is shown only when the network is connected.
        if (getNetworkManager(AppStateHolder.context).isConnected()) {
            view?.showRoutingBot(null)
        }
        return
    }
    view?.showRoutingBot(chooseResponse)
    val isFound = chooseResponse.found == true
    // A found bot that has no id keeps the previous botId.
    routingState.setFound(isFound)
    if (isFound) {
        chooseResponse.bot?.id?.let { botId -> routingState.botId = botId }
    }
    if (isFound && routingState.conversationId.isEmpty()) {
        try {
            // The second null check inside the lock stops two threads from each creating a
            // repository.
            val repository = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
                ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
            }
            // merge takes whichever update source matches first. first() throws if both flows end
            // without a match, and the generic catch below handles that.
            val predicate: (DataConversation) -> Boolean = { isRoutingConversation(it) }
            // Take a known conversation, or wait for the first one that arrives.
            val conversation = repository.allConversations().firstOrNull(predicate)
                ?: merge(repository.conversationUpdates.filter(predicate), FilteredFlow(repository.getConversationsFlow(), predicate))
                    .first()

            routingState.setFound(false)
            routingState.conversationId = conversation.getId()
            removeConversation(conversation.getId())
            onRoutingConversationReady()
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (error: Throwable) {
            SdkLogger.error("Conversations", error.toString(), error)
        }
    }
}
