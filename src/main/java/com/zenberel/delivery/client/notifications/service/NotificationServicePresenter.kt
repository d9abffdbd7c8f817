/*
 * Turns incoming push messages into on-device notifications and stores received push tokens. Each
 * push is first offered to the global handler, which can consume it. Otherwise its analytics
 * status is synchronized in the background, notification parameters with a fresh id are built, and
 * the screen type decides which NotificationService method shows it, sometimes after loading an
 * order or recipient point between startLoading and stopLoading. Ids come from a synchronized
 * counter in the companion object, so they keep rising across all presenter instances.
 */
package com.zenberel.delivery.client.notifications.service

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel

import io.reactivex.Single

import app.localization.Strings as StringProvider

import logging.Logger

import messaging.ChatProvider

import resources.StringResources

import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.keepAlive
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.AppConfigProvider2
import ru.mibetec.model.chat.hde.local.HelpDeskEddyProvider
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.PushNotification.ScreenType
import ru.mibetec.model.notifications.PushNotificationType
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.order.OrderProvider2
import ru.mibetec.model.order.RecipientPointProvider2
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPointItem
import ru.mibetec.push_token.PushTokenProvider2
import ru.mibetec.push_token.local.PushToken

class NotificationServicePresenter(
    private val pushTokenProvider: PushTokenProvider2,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val chat: ChatProvider,
    private val analyticsProvider: MibetecAnalytics,
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigProvider2,
    private val ordersProvider: OrderProvider2,
    private val recipientPointProvider: RecipientPointProvider2,
    val service: NotificationService,
    private val helpDeskEddyProvider: HelpDeskEddyProvider
) {

    companion object {
        /**
         * Shared by all instances, it holds the last id handed out rather than the next one.
         */
        private var notificationIdCounter = 200

        // Wraps back to 200 once the counter passes 1000
        private fun incrementNotificationId() = synchronized(this) {
            // The increment happens before the check, so from the start value the ids run 201, 202
            // … 1000, then 200, 201 again.
            notificationIdCounter++
            if (notificationIdCounter > 1000) notificationIdCounter = 200
            notificationIdCounter
        }
    }

    fun messageReceived(pushNotification: PushNotification) {
        // Pushes with no data payload are dropped without logging or showing anything.
        if (pushNotification.data.isEmpty()) {
            return
        }

        Logger.debug(tag = "NotificationService") {
            "Push message data: ${pushNotification.data}"
        }

        val action = globalPushHandler.handle(pushNotification)
        // THROW_AWAY means a subscriber already handled the push, so neither the analytics sync
        // nor a notification follows.
        if (action == GlobalPushHandlerContract.Action.THROW_AWAY) {
            Logger.info {
                "Skipping default push handling because it was handeled by subscription"
            }
            return
        }

        // Only pushes carrying a pushId are synced. Defer holds back fetchStatus until the sync
        // completes, and failures are only logged, so they never block the notification.
        pushNotification.pushId?.let { pushId ->
            analyticsProvider.syncPushStatus(pushId)
                .andThen(
                    Single.defer {
                        analyticsProvider.fetchStatus()
                    }
                ).subscribe(
                    { Logger.info { "Push status synchronized" } },
                    { Logger.error(it) { "Failed to synchronize push status" } }
                )
        }

        val channel = AppNotificationChannel.SIGNIFICANT
        // Falls back to the app name when the push has no title.
        val title = if (pushNotification.title.isNotEmpty()) pushNotification.title else strings.getString(StringResources.app_name)

        // An id is taken from the counter here even if the notification is later skipped, for
        // example on a blank title or a failed recipient-point load.
        val parameters = NotificationParameters(
            channel,
            title,
            pushNotification.body,
            pushNotification.pushId,
            messageId = incrementNotificationId(),
            type = pushNotification.type
        )

        if (parameters.type == PushNotificationType.EDDY_NEW_MESSAGE) {
            helpDeskEddyProvider.updateChatState()
        }

        when (pushNotification.screenType) {
            ScreenType.ORDER -> {
                // An ORDER push without an orderId shows nothing.
                pushNotification.orderId?.let { orderId ->
                    service.startLoading()
                    ordersProvider.getOrder(Order.fromId(orderId))
                        .keepAlive()
                        .doFinally { service.stopLoading() }
                        .subscribe({ order ->
                            service.showOrderNotification(order.id, parameters)
                        }, { error ->
                            Logger.error(error) { "Failed to get order" }
                            // If the order cannot be loaded, the notification is still shown using
                            // the id from the push.
                            service.showOrderNotification(Order.fromId(orderId), parameters)
                        })
                }
            }
            ScreenType.RECIPIENT_POINT -> {
                pushNotification.recipientPointId?.let { pointId ->
                    service.startLoading()
                    recipientPointProvider.fetch(RecipientPointItem.fromId(pointId))
                        .doFinally { service.stopLoading() }
                        .keepAlive()
                        .subscribe({
                            service.showRecipientPointNotification(pointId, parameters)
                        }, {
                            // Unlike the order branch, a failed recipient-point fetch shows no
                            // notification at all.
                            Logger.error(it) { "Failed to get inbox order" }
                        })
                }
            }
            ScreenType.NOTIFICATION -> {
                // With in-app notifications enabled, a push lacking a notificationId shows
                // nothing; with them disabled, it becomes a plain notification.
                if (appConfigProvider.config.showInAppNotifications) {
                    pushNotification.notificationId?.let { notificationId ->
                        service.showCategorizedNotification(
                            notificationId = notificationId,
                            category = pushNotification.category,
                            parameters
                        )
                    }
                } else {
                    service.showNotification(parameters)
                }
            }
            else -> {
                // A blank title is reported to the crash reporter instead of being shown.
                if (parameters.title.isBlank()) {
                    CrashReporter.report(RuntimeException("Empty push: $parameters"))
                } else {
                    service.showNotification(parameters)
                }
            }
        }
    }

    fun tokenReceived(token: PushToken) {
        Logger.debug(tag = "NotificationService") {
            "push token received from: ${token.platform} (${token.value})"
        }
        pushTokenProvider.save(token)
    }
}
