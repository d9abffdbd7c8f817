package ru.mibetec.model.notifications.global_push_handler

import ru.mibetec.model.notifications.PushNotification

/** Lets screens take part in handling incoming pushes before the app shows them. */
interface GlobalPushHandlerContract {

    fun addCallback(callback: PushNotificationCallback)

    fun removeCallback(callback: PushNotificationCallback)

    /** The first callback's action other than NO_ACTION, else NO_ACTION. */
    fun handlePushNotification(pushNotification: PushNotification): Action

    fun interface PushNotificationCallback {
        fun onPushNotification(pushNotification: PushNotification): Action
    }

    enum class Action {
        /** The push is shown as usual. */
        NO_ACTION,

        /** The push is dropped: nothing is shown or reported. */
        THROW_AWAY
    }
}
