package io.jaldafen.android.presentation.tickets

import java.util.concurrent.ConcurrentHashMap

/**
 * Клиентский кэш ответов на оценку тикета в памяти, по id тикета. Ответ применяется,
 * только пока совпадает `closedAtMillis` тикета.
 */
object TicketAnswerCache {
    enum class Resolution { RESOLVED, NOT_RESOLVED }

    /**
     * A lookup returns this answer only when its closedAtMillis equals the caller's, and null
     * matches only null.
     */
    data class Stored(
        val closedAtMillis: Long?,
        val answer: Resolution,
    )

    /** [closedAtMillis] — fingerprint закрытия ticket; ответ валидируется по нему при чтении. */
    fun findAnswer(ticketId: String, closedAtMillis: Long?): Resolution? =
        answers[ticketId]?.takeIf { it.closedAtMillis == closedAtMillis }?.answer

    fun putAnswer(ticketId: String, closedAtMillis: Long?, answer: Resolution) {
        // Replaces any earlier answer for the ticket, whatever its closedAtMillis.
        answers[ticketId] = Stored(closedAtMillis, answer)
    }

    fun clear() {
        answers.clear()
    }

    private val answers = ConcurrentHashMap<String, Stored>()
}
