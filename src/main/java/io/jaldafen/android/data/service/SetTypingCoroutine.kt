package io.jaldafen.android.data.service

import compose.ComposeNodeFactory
import java.util.concurrent.CancellationException

/**
 * Sends the typing state of a conversation; failures other than cancellation are only logged.
 */
internal class SetTypingCoroutine(
    private val service: CarrotService,
    private val conversationId: String,
    private val messageBody: String
) {
    suspend fun invoke() {
        try {
            service.apiClient.setTyping(conversationId, messageBody)
        } catch (e: CancellationException) {
            // Cancellation must pass through, or the caller's coroutine would keep running.
            throw e
        } catch (e: Throwable) {
            // Other failures only go to a debug log and are not retried.
            ComposeNodeFactory.debug("CarrotService", e.toString())
        }
    }
}
