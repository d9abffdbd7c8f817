/*
 * Watches incoming push notifications and, for three courier and order template codes, asks the
 * presenter's provider to refresh volume-discount data. Other codes are ignored.
 */
package ru.mibetec.ui.volume_discount

import logging.Logger
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract

class PushActionHandler(
    private val presenter: DaltaTraPresenter,
) : GlobalPushHandlerContract.PushNotificationCallback {

    override fun onPushNotification(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
        when (pushNotification.templateCode) {
            "clientCourierCheckinPush",
            "clientOrderCompletedPush",
            "clientCourierCollectionAmountSetPush" -> {
                presenter.daltaTraProvider.updateDaltaTra()
                    .subscribe({ }, { Logger.logError(it) { "Failed to update volume discount info" } })
            }
        }
        // Returned for every code, including those that started a refresh.
        return GlobalPushHandlerContract.Action.NO_ACTION
    }
}
