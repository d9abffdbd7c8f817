package io.jaldafen.android.presentation.mvp.dialog.view

import androidx.compose.runtime.MutableState
import io.jaldafen.android.presentation.tickets.TicketAnswerCache
import ticket.TicketStage

/**
 * Обрабатывает стадию тикета [TicketStage.FINAL]: сообщает о закрытии тикета и,
 * если тикет можно переоткрыть, а пользователь ответил, что вопрос не решён,
 * открывает форму переоткрытия. Иначе отключает ввод.
 *
 * @param stage Текущая стадия тикета.
 * @param isReopenable Можно ли переоткрыть тикет.
 * @param resolutionAnswer Текущий ответ пользователя о том, решён ли вопрос.
 * @receiver [DialogFragment] фрагмент, в котором отображается тикет.
 *
 * @see TicketStage.FINAL
 */
private suspend fun DialogFragment.ticketClosedAction(
    stage: TicketStage,
    isReopenable: Boolean,
    resolutionAnswer: MutableState<TicketAnswerCache.Resolution>
) {
    // Any stage other than FINAL does nothing, and no message is shown.
    if (stage == TicketStage.FINAL) {
        showMessage("ticket closed")

        // The answer is read once per call. A RESOLVED or any other answer, or a ticket that
        // cannot be reopened, disables input instead.
        val mustReopen = isReopenable && resolutionAnswer.value == TicketAnswerCache.Resolution.NOT_RESOLVED
        // This is called in both branches, so the flag is also cleared when reopening is not
        // needed.
        setReopenable(mustReopen)
        if (mustReopen) {
            openReopenDialog(createReopenArgs())
        } else {
            inputPresenter.setInputEnabled(false)
        }
    }
}
