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
 * Applies a page loaded around a reply target: records the gap left above the page, moves the
 * repository cursor when the page reaches below [existingMinId], and reports whether the target
 * message is now found in the repository.
 */
internal class LoadMessagesAroundLambda(
    private val response: MessagesResponse,
    private val existingMinId: Long?,
    private val repo: MessagesRepository,
    private val targetMessageId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val response: MessagesResponse = Message.replaceFilesLocalUrl(response)
        val ids = response.messageIds()
        var newGap: HistoryGap? = null
        // With no existing messages there is no gap to record.
        if (existingMinId != null) {
            val newUpper = ids.maxOrNull()
            // A gap is kept only when the whole page lies below the oldest existing message. With
            // existingMinId 900 and page max 700, it is (700, 900); overlapping pages leave none.
            if (newUpper != null && newUpper < existingMinId) {
                newGap = HistoryGap(newUpper, existingMinId)
            }
        }
        // This assigns even a null gap, so any earlier pending gap is dropped.
        repo.pendingLoad = newGap
        repo.updates.push(repo.messages)
        // Ids below 10^12 are left out; the cursor moves only on an id smaller than existingMinId.
        val floor = ids.filter { it >= 1000000000000L }.minOrNull()
        // With no existing messages, any qualifying id sets the cursor.
        if (floor != null
            && (existingMinId == null || floor < existingMinId)) {
            repo.lastCursor = floor.toString()
        }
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
                    "jump around: target=$targetMessageId loaded=${ids.size} gap=$newGap cursor=${repo.lastCursor}",
                    fields,
                    null
                )
            )
        }
        // Checked after publishing, so true means the repository now holds the target.
        return repo.findMessage(targetMessageId) != null
    }
}
