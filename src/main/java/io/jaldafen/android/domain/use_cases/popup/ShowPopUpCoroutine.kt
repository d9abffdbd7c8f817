/*
 * Shows a popup message as a dialog over the current activity, unless that activity is an
 * SdkContainerActivity or a PopUpDialog is already showing. In that case it only re-saves the
 * stored conversation. When it shows the dialog, it records the start time, opens the dialog with
 * the message content, and dismisses the matching notification. It then marks the conversation
 * read and flags it shown in the database on the PopupLauncher.popupStorage scope.
 */
package io.jaldafen.android.domain.use_cases.popup

import android.app.Activity
import android.os.SystemClock
import app.ui.listeners.PopUpDialog
import io.jaldafen.android.R
import io.jaldafen.android.application.ApplicationContext
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.domain.use_cases.conversations.markConversationIdAsRead
import io.jaldafen.android.presentation.container.SdkContainerActivity
import io.jaldafen.android.presentation.mvp.notifications.NotificationSender
import kotlinx.coroutines.launch
import popupmessage.PopUpMessage
import sdklog.SdkLogger

internal class ShowPopUpCoroutine(
    private val currentActivity: Activity?,
    private val entity: PopUpMessage
) {
    fun run() = if (currentActivity !is SdkContainerActivity && !PopUpDialog.isShowing()) {
        val popUpId = entity.messageId
        // Start time of the popup show, kept for load tracing
        app.ui.dispatch.ScreenModule.c = SystemClock.elapsedRealtime()
        app.ui.dispatch.ScreenModule.d = app.ui.dispatch.ScreenModule.c
        SdkLogger.logFields(
            SdkLogLevel.DEBUG,
            SdkLogCategory.LIFECYCLE,
            "PopUpLoadTrace",
            "popup show started, id=$popUpId"
        )
        val alertDialog = PopUpDialog(currentActivity!!, R.style.popUpNoticeTheme)
        // The dialog is created and shown first, and only then filled with the message id, body
        // JSON and background colour.
        alertDialog.createDialog().show()
        alertDialog.showPopUp(entity.messageId, entity.sourceBodyJson, entity.backgroundColor)
        // The notification for the same message id is removed once the popup is on screen.
        NotificationSender.getInstance().dismiss(popUpId)
        // This work is launched without waiting, so run() returns before the database update
        // finishes.
        PopupLauncher.popupStorage.launch {
            try {
                val conversation = markConversationIdAsRead(popUpId)
                // markAsShowed receives the conversation returned by markConversationIdAsRead, so
                // the read mark has to come first.
                ApplicationContext.getInstance().getDatabase().popUpDao().markAsShowed(conversation)
            } catch (th: Throwable) {
                // Failures are logged and swallowed, so the popup stays open even if the database
                // update fails.
                SdkLogger.error(
                    "showPopup().markConversationAsReadById()",
                    th.toString(),
                    th
                )
            }
        }
    } else {
        val popUpId = entity.messageId
        // No dialog is shown here; the conversation is written back under its own id, and nothing
        // happens if it is not found or its id is null.
        PopupLauncher.popupStorage.launch {
            val conversation = getConversationById(popUpId)
            if (conversation != null) {
                val conversationRepository: ConversationRepository =
                    ConversationRepository.getInstance()
                if (conversation.id != null) {
                    conversationRepository.updateConversation(conversation.id, conversation)
                }
            }
        }
    }
}
