package ru.mibetec.ui.volume_discount

import push.PushNotification
import pushhandler.PushHandlerCallback
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract

/**
 * Triggers a volume discount refresh on courier check-in, order completed and collection amount
 * set pushes.
 */
class PushActionHandler(
    private val presenter: DaltaTraPresenter,
) : PushHandlerCallback {

    override fun handle(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
        when (pushNotification.templateCode) {
            "clientCourierCheckinPush",
            "clientOrderCompletedPush",
            "clientCourierCollectionAmountSetPush" -> {
                // The returned Single is not subscribed to.
                presenter.daltaTraProvider.updateVolumeInfo()
            }
        }
        // Every push, handled or not, yields NO_ACTION.
        return GlobalPushHandlerContract.Action.NO_ACTION
    }
}
