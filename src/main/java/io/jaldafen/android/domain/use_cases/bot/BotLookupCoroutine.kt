package io.jaldafen.android.domain.use_cases.bot

import appstate.AppStateHolder
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import sdklog.SdkLogger

/**
 * The routing-bot lookup on the chat server. A failed lookup answers null, so the caller may try again;
 * [completion], when given, is resumed with the answer too.
 */
class BotLookupCoroutine(private val completion: Continuation<ChooseRoutingBotData?>?) {

    suspend fun run(conversationId: String): ChooseRoutingBotData? {
        val answer = try {
            // Before connect has given the user's id there is nothing to ask.
            SettingsRepository.getInstance().settings?.userId?.let { userId ->
                AppStateHolder.component().apiClient.service.chooseRoutingBot(userId, conversationId).data
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SdkLogger.error("BotUseCases", e.toString(), e)
            null
        }
        completion?.resume(answer)
        return answer
    }
}
