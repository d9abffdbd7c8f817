/*
 * Intercepts global pushes for the help desk chat. A new chat message marks the chat as opened
 * through the presenter's provider, and the push is thrown away. Every other push type returns
 * NO_ACTION and is left alone.
 */
package ru.mibetec.ui.chat.helpdesk

import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.PushNotificationType
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract

internal class EddyPushHandler(
    private val presenter: HelpDeskEddyPresenter
) : GlobalPushHandlerContract.PushNotificationCallback {

    override fun onPushNotification(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
        return when (pushNotification.type) {
            PushNotificationType.EDDY_NEW_MESSAGE -> {
                presenter.provider.markChatOpened()
                GlobalPushHandlerContract.Action.THROW_AWAY
            }
            else -> GlobalPushHandlerContract.Action.NO_ACTION
        }
    }
}
