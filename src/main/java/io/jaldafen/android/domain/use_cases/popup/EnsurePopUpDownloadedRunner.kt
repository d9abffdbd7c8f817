/*
 * Makes sure a conversation's pop-up gets shown once the SDK is usable. If the state is not ready
 * yet, it waits up to fifteen seconds for a ready or connected state, then pauses three seconds.
 * It then looks for a stored pop-up on the IO dispatcher. Only when none is stored does it turn
 * the fetched conversation into a pop-up and pass it to PopupUseCases.showPopUp. Failures are
 * logged rather than thrown, except cancellation.
 */
package io.jaldafen.android.domain.use_cases.popup

import app.scope.SdkStateHolder
import app.scope.SdkStateReady
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.domain.use_cases.conversations.toPopUpMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import sdklog.SdkLogger
import java.util.concurrent.CancellationException

// Makes sure the pop-up of a conversation is stored, loading it from the conversation when missing.
private val EnsurePopUpDownloadedRunner: suspend (String) -> Unit = ensure@{ conversationId ->
    try {
        if (SdkStateHolder.state.value !is SdkStateReady) {
            val state = withTimeout(15_000) { SdkStateFetcher() }
            // SdkStateFetcher also stops on a connected state, which ends up here, so the pop-up
            // is left for a later connect.
            if (state !is SdkStateReady) {
                SdkLogger.logFields(
                    SdkLogLevel.INFO, SdkLogCategory.PUSH, "EnsurePopUpDownloaded",
                    "sdk not ready ($state), pop-up $conversationId will be shown after next connect",
                )
                return@ensure
            }
            delay(3_000)
        }
        val existing = withContext(Dispatchers.IO) {
            FindPopUpEntityByConversation(conversationId)
        }
        if (existing == null) {
            val popUp = getConversationById(conversationId)
                ?.let(::toPopUpMessage)
            if (popUp == null) {
                SdkLogger.logFields(
                    SdkLogLevel.WARN, SdkLogCategory.PUSH, "EnsurePopUpDownloaded",
                    "no pop-up content for conversation $conversationId",
                )
            } else {
                PopupUseCases.showPopUp(popUp)
            }
        }
    } catch (ce: CancellationException) {
        // Rethrown so that cancellation, including a withTimeout expiry, reaches the caller
        // instead of being logged as a failure.
        throw ce
    } catch (t: Throwable) {
        SdkLogger.logFields(
            SdkLogLevel.ERROR, SdkLogCategory.PUSH, "EnsurePopUpDownloaded",
            "ensurePopUpDownloaded($conversationId) failed", t,
        )
    }
}
