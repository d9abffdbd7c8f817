/*
 * Sends a vote for a message and keeps the locally stored vote in line with the outcome. If the
 * send throws or returns false, the vote is reset. If it returns true, the vote is saved, and a
 * failed save is only logged.
 */
package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.domain.use_cases.user.CurrentUserProvider
import sdklog.SdkLogger

internal suspend fun DialogPresenterSendMessageSegment.sendVoteCoroutine(
    messageId: String?,
    vote: Int
) {
    var result = false
    try {
        result = CurrentUserProvider.sendVote(messageId, vote, "")
    } catch (_: Throwable) {
        CurrentUserProvider.resetVote(messageId)
        return
    }

    if (result) {
        try {
            CurrentUserProvider.saveVote(messageId, vote)
        } catch (t: Throwable) {
            SdkLogger.error(logTag, t.toString(), t)
        }
    } else {
        CurrentUserProvider.resetVote(messageId)
    }
}
