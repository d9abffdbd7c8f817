/*
 * Runs once a page from inside a history gap arrives, and fromTail decides which bound moves. The
 * page's smallest id raises the lower bound, or its largest id lowers the upper bound. The
 * narrowed gap is stored in repo.pendingLoad before repo.messages is pushed to repo.updates. That
 * value is null when the page is empty or reaches past the bound. The log entry is built only when
 * the DEBUG level is accepted for debug or file output.
 */
package io.jaldafen.android.domain.use_cases.conversations.messages

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.data.repositories.HistoryGap
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import kotlinx.coroutines.CoroutineScope
import localfiles.Message
import app.logging2.SdkLogEntry
import sdklog.SdkLogger

/**
 * Applies a fetched gap page: narrows [HistoryGap] by the page's ids, publishes the repository's
 * messages and logs the result.
 */
internal class LoadGapPageLambda(
    private val response: MessagesResponse,
    private val fromTail: Boolean,
    private val gap: HistoryGap,
    private val repo: MessagesRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response: MessagesResponse = Message.replaceFilesLocalUrl(response)
        val ids = response.messageIds()
        var newGap: HistoryGap? = null
        if (fromTail) {
            // For example, a gap of 100..500 with page ids 300..450 becomes 100..300, while a page
            // minimum of 100 or below leaves newGap null.
            val newLower = ids.minOrNull()
            if (newLower != null && newLower > gap.lowerBoundId) {
                newGap = HistoryGap(gap.lowerBoundId, newLower)
            }
        } else {
            val newUpper = ids.maxOrNull()
            // For example, a gap of 100..500 with a page maximum of 250 becomes 250..500.
            if (newUpper != null && newUpper < gap.upperBoundId) {
                newGap = HistoryGap(newUpper, gap.upperBoundId)
            }
        }
        repo.pendingLoad = newGap
        repo.updates.push(repo.messages)
        val level = SdkLogLevel.DEBUG
        val category = SdkLogCategory.GENERAL
        val fields = emptyMap<String, Any?>()
        if (SdkLogger.isDebugLoggable(level) || SdkLogger.isFileLoggable(level)) {
            SdkLogger.writeEntry(
                SdkLogEntry(
                    System.currentTimeMillis(),
                    level,
                    category,
                    "Reply",
                    "gap page: fromTail=$fromTail loaded=${ids.size} gap=$newGap",
                    fields,
                    null
                )
            )
        }
    }
}
