package ru.mibetec.model.notifications.global_push_handler

import java.util.concurrent.CopyOnWriteArraySet
import ru.mibetec.model.notifications.PushNotification

/**
 * Passes a push notification to the registered callbacks and returns the first action
 * other than NO_ACTION, or NO_ACTION if no callback asks for one.
 */
class GlobalPushHandler : GlobalPushHandlerContract {

    /**
     * Adding a callback twice keeps one copy. Callbacks may add or remove themselves while a
     * notification is being handled.
     */
    private val callbacks = CopyOnWriteArraySet<GlobalPushHandlerContract.PushNotificationCallback>()

    override fun addCallback(callback: GlobalPushHandlerContract.PushNotificationCallback) {
        callbacks.add(callback)
    }

    override fun handlePushNotification(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
        // The sequence is lazy, so callbacks after the first one that returns an action are never
        // called.
        return callbacks.asSequence()
            .map { it.onPushNotification(pushNotification) }
            .firstOrNull { it != GlobalPushHandlerContract.Action.NO_ACTION }
            ?: GlobalPushHandlerContract.Action.NO_ACTION
    }

    override fun removeCallback(callback: GlobalPushHandlerContract.PushNotificationCallback) {
        callbacks.remove(callback)
    }
}
