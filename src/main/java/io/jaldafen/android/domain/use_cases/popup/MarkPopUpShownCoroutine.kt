package io.jaldafen.android.domain.use_cases.popup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popupmessage.PopUpMessage
import sdklog.SdkLogger

internal class MarkPopUpShownCoroutine(
    private val popUpMessageEntity: PopUpMessage,
    private val isShowed: Boolean
) {
    /**
     * Loads the popup content on the IO dispatcher. Any Throwable, cancellation included, is
     * logged here and not rethrown to the caller.
     */
    suspend fun run() {
        val ownShowJob = PopupLauncher.showJob
        try {
            withContext(Dispatchers.IO) {
                loadPopUpContent(
                    isShowed, popUpMessageEntity
                )
            }
        } catch (e: Throwable) {
            SdkLogger.error("showPopup()/getLoadWebViewObserver()", e.toString(), e)
        } finally {
            // The show job pending when this run started is released whether loading succeeded or failed
            ownShowJob?.cancel()
            // The reference is cleared, unless a newer show job has been stored since, so no
            // finished or cancelled job of this run stays stored.
            if (PopupLauncher.showJob === ownShowJob) {
                PopupLauncher.showJob = null
            }
        }
    }
}
