package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import app.model.AppConfig
import sdklog.SdkLogger

/**
 * Builds the reply message from the given settings; failures are only logged.
 */
internal class ConversationSettingsCoroutine(
    private val settings: AppConfig,
) {
    suspend fun run() {
        // Any Throwable is caught and only logged, so a failed build never propagates to the
        // caller.
        try {
            MessageUseCases.buildReplyMessage(settings)
        } catch (t: Throwable) {
            SdkLogger.error("Conversations", t.toString(), t)
        }
    }
}
