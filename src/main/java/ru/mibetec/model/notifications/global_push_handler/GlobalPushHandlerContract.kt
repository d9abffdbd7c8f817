package ru.mibetec.model.notifications.global_push_handler

import ru.mibetec.model.notifications.PushNotification

/**
 * Hands each incoming push to the registered callbacks; the first action other than NO_ACTION
 * decides what happens to the push.
 */
interface GlobalPushHandlerContract {

    fun addCallback(callback: PushNotificationCallback)

    fun handlePushNotification(pushNotification: PushNotification): Action

    fun removeCallback(callback: PushNotificationCallback)

    fun interface PushNotificationCallback {
        fun onPushNotification(pushNotification: PushNotification): Action
    }

    enum class Action {
        NO_ACTION,
        THROW_AWAY,
    }
}
