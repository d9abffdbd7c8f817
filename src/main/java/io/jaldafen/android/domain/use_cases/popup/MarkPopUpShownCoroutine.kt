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
        try {
            withContext(Dispatchers.IO) {
                loadPopUpContent(
                    isShowed, popUpMessageEntity
                )
            }
        } catch (e: Throwable) {
            SdkLogger.error("showPopup()/getLoadWebViewObserver()", e.toString(), e)
        } finally {
            // The pending show job is released whether loading succeeded or failed
            PopupLauncher.showJob?.cancel()
            // The reference is cleared so no finished or cancelled job stays stored after this
            // run.
            PopupLauncher.showJob = null
        }
    }
}
