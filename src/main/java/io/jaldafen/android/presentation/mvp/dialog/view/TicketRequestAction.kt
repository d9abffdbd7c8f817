package io.jaldafen.android.presentation.mvp.dialog.view

import io.jaldafen.android.domain.use_cases.tickets.sendTicketCsat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Выполняет действие с тикетом [ticketId] в фоновом потоке ([Dispatchers.IO]).
 *
 * @param ticketId Идентификатор тикета.
 */
private suspend fun ticketRequestAction(ticketId: String) {
    // The caller suspends until the send finishes, and any exception from sendTicketCsat is
    // rethrown to it.
    withContext(Dispatchers.IO) {
        sendTicketCsat(ticketId)
    }
}
