/*
 * Answers a message with a branch choice unless the stored message already records an answer. The
 * lookup and the send are guarded separately. A lookup failure is only logged, while a send
 * failure may close the conversation or show the cart. The presenter's sending flag is cleared in
 * every case.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import errors.ClosedConversationErrors
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import compose.ComposeNodeFactory

internal object BranchMessageHandlerCoroutine {
    suspend fun run(
        messageId: String,
        presenter: DialogPresenter,
        branchId: String,
        answerBody: String,
    ) {
        try {
            val dbMessage = MessageUseCases.getMessageById(messageId)
            // A message missing locally is still answered, while a stored one is answered only
            // once.
            if (dbMessage == null || dbMessage.messageMetaData.answerActionId == null) {
                try {
                    MessageUseCases.sendAnswerToMessage(
                        messageId = messageId,
                        answerActionId = branchId,
                        answerBody = answerBody,
                    )
                } catch (e: Throwable) {
                    ComposeNodeFactory.warn(DialogPresenter.logTag(presenter), e.toString())
                    if (ClosedConversationErrors.isClosed(e)) {
                        DialogPresenter.closeConversation(presenter)
                    } else if (dbMessage == null) {
                        presenter.view()?.showCart()
                    }
                }
            }
        } catch (e: Throwable) {
            ComposeNodeFactory.warn(DialogPresenter.logTag(presenter), e.toString())
        }
        presenter.sending = false
    }
}
