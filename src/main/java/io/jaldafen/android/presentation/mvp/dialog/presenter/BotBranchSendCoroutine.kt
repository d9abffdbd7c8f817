/*
 * Sends the user's chosen bot branch, then hides the dialog loader and pauses one second before
 * the presenter may send again. Failures are only logged.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.domain.use_cases.bot.BotUseCases
import kotlinx.coroutines.delay
import sdklog.SdkLogger

internal object BotBranchSendCoroutine {
    suspend fun run(
        botId: String,
        branchId: String,
        answerBody: String,
        randomId: String,
        convId: String,
        presenter: DialogPresenter,
    ) {
        try {
            BotUseCases.sendBotBranch(
                botId = botId,
                branchId = branchId,
                answerBody = answerBody,
                randomId = randomId,
                conversationId = convId,
            )
            DialogPresenter.loader(presenter).setVisible(false)
            delay(1000L)
        } catch (e: Throwable) {
            SdkLogger.error("Conversations", "$e", e)
        }
        // Reached after success or a logged failure, so sending is always unblocked once the call
        // ends.
        presenter.sending = false
    }
}
