package io.jaldafen.android.presentation.tickets

import ticket.TicketStage

/** The ticket rules of TicketUtils.kt under the names the ticket screens call them by. */
object TicketUtils {

    fun resolveTitle(name: String, stage: TicketStage, inProgressLabel: String): String =
        io.jaldafen.android.presentation.tickets.resolveTitle(name, stage, inProgressLabel)

    fun parseStatusColor(stage: TicketStage, hex: String?): Long? =
        io.jaldafen.android.presentation.tickets.parseStatusColor(stage, hex)

    fun formatElapsed(elapsedMillis: Long): TicketElapsed = io.jaldafen.android.presentation.tickets.formatElapsed(elapsedMillis)

    fun isOpenWithTimestamp(stage: TicketStage, timestamp: Long?): Boolean =
        io.jaldafen.android.presentation.tickets.isOpenWithTimestamp(stage, timestamp)

    /** How many of the three stage segments are filled. */
    fun stageProgress(stage: TicketStage): Int = getStageOrder(stage)

    /** Input is off in a closed conversation, and in a ticket once its stage is final. */
    fun isInputEnabled(isTicketMode: Boolean, stage: TicketStage?, isConversationClosed: Boolean): Boolean =
        isSendable(isTicketMode, stage, isConversationClosed)
}

typealias ElapsedUnit = TicketElapsedUnit
