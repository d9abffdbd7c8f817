/*
 * Registers push tokens and turns incoming push payloads into shown notifications. handlePush
 * first lets the global push handler discard a payload, reports the push id to analytics in the
 * background, and builds one NotificationParameters with a fresh notification id. It then routes
 * by screen type: order and recipient-point pushes load their entity while a partial wake lock is
 * held and hand the result to PushNotifier or PushNotifierCallback. Notification-center pushes get
 * an intent aimed at NotificationCenterActivity when the remote config flag allows it, and the
 * rest show a plain typed notification. The wake lock sits on the shared PushNotifier, so each new
 * order or point push releases the previous one.
 */
package push2

import android.content.Intent
import android.os.PowerManager
import appconfig.AppConfigProvider
import app.chat2.ChatSession
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler
import app.helpdesk.HelpDeskEddyChatRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.localization.TranslationStrings
import logging.Logger
import ru.mibetec.model.notifications.PushNotification as PushPayload
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProvider
import ru.mibetec.model.notifications.PushNotification.ScreenType
import ru.mibetec.model.notifications.PushNotificationType
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.Action
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrderListener
import ru.mibetec.push_token.local.PushToken
import app.messaging.PushTokenProvider
import app.messaging.PushTokenRegistrar

class PushNotificationHandler(
    private val pushTokenProvider: PushTokenProvider,
    private val globalPushHandler: GlobalPushHandler,
    chat: ChatSession,
    private val analyticsProvider: MibetecAnalytics,
    private val strings: TranslationStrings,
    private val appConfigProvider: AppConfigProvider,
    private val ordersProvider: OrderListener,
    private val recipientPointProvider: OrderCallback,
    @JvmField
    internal val service: PushNotifier,
    private val helpDeskEddyProvider: HelpDeskEddyChatRepository
) {

    fun registerPushToken(token: PushToken) {
        Logger.log(NOTIFICATION_SERVICE_TAG) { "Register push token $token" }
        // The provider must really be a PushTokenRegistrar at runtime, or this cast throws
        // ClassCastException.
        val registrar = pushTokenProvider as PushTokenRegistrar
        registrar.registerToken(token, false)
            .subscribe(
                { registrar.onTokenRegistered(token) },
                { recordNonFatal(it) }
            )
    }

    fun handlePush(pushNotification: PushPayload) {
        // A payload with empty data is dropped at once, before logging, analytics or any global
        // handler sees it.
        if (pushNotification.data.isEmpty()) return
        Logger.log(NOTIFICATION_SERVICE_TAG) { "Handling push: $pushNotification" }

        // The first global handler that returns something other than NO_ACTION decides the action
        val action: Action = globalPushHandler.handlePushNotification(pushNotification)
        // Only THROW_AWAY stops here; every other action falls through to the normal display path
        // below.
        if (action == Action.THROW_AWAY) {
            Logger.log(null) { "Push is thrown away by a global push handler" }
            return
        }

        val pushId = pushNotification.pushId
        if (pushId != null) {
            // Same runtime cast rule as in registerPushToken: the analytics object must be a
            // MibetecAnalyticsProvider.
            val analytics = analyticsProvider as MibetecAnalyticsProvider
            analytics.syncPushStatus(pushId)
                .subscribeOn(Schedulers.io())
                .andThen(Single.defer { Single.just(this) })
                .subscribe(
                    { Logger.log(NOTIFICATION_SERVICE_TAG) { "Push status sent" } },
                    { recordNonFatal(it) }
                )
        }

        val channel = AppNotificationChannel.SIGNIFICANT
        // An empty title is swapped for the localized order notification string, while the body is
        // passed as is; each push takes a new id from the shared counter.
        val notificationParameters = pushNotification.run {
            NotificationParameters(
                channel,
                title.takeIf { it.isNotEmpty() } ?: strings.getString(R.string.order_notification),
                body,
                pushId = pushId,
                notificationId = getNotificationId(),
                type = type
            )
        }

        // For this push type the helpdesk chat is marked opened before any notification is shown.
        if (pushNotification.type == PushNotificationType.EDDY_NEW_MESSAGE) {
            helpDeskEddyProvider.markChatOpened()
        }

        when (pushNotification.screenType) {
            ScreenType.ORDER -> {
                val orderId = pushNotification.orderId
                if (orderId != null) {
                    val orderIdValue = orderId.toLong()
                    // Replace any held wake lock with a new one limited to ten minutes
                    service.wakeLock?.release()
                    service.wakeLock = null
                    val lock = service.powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "ExampleApp::NotificationServiceWakeLock"
                    )
                    // The timed acquire lets Android release the lock itself after ten minutes,
                    // even if the releaser in doFinally never runs.
                    lock.acquire(TimeUnit.MINUTES.toMillis(10L))
                    service.wakeLock = lock
                    // The order is looked up, the result is observed on the main thread, and the
                    // wake lock is released through doFinally on success, error or disposal;
                    // lookup errors go to PushNotifierCallback.
                    ordersProvider.findOrder(orderIdValue)
                        .observeOnMainSingle()
                        .doFinally(WakeLockReleaser(this, 0))
                        .subscribe(
                            { service.showOrderNotification(orderIdValue, notificationParameters) },
                            PushNotifierCallback(this, orderIdValue, notificationParameters, 0)
                        )
                }
            }
            ScreenType.RECIPIENT_POINT -> {
                val pointId = pushNotification.recipientPointId
                if (pointId != null) {
                    val pointIdValue = pointId.toLong()
                    // Replace any held wake lock with a new one limited to ten minutes
                    service.wakeLock?.release()
                    service.wakeLock = null
                    val lock = service.powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "ExampleApp::NotificationServiceWakeLock"
                    )
                    lock.acquire(TimeUnit.MINUTES.toMillis(10L))
                    service.wakeLock = lock
                    // Unlike the order branch, success goes to PushNotifierCallback and errors are
                    // only recorded; here doFinally is attached before the switch to the main
                    // thread.
                    recipientPointProvider.loadRecipientPoint(pointIdValue)
                        .doFinally(WakeLockReleaser(this, 1))
                        .observeOnMainSingle()
                        .subscribe(
                            PushNotifierCallback(this, pointIdValue, notificationParameters, 1),
                            { recordNonFatal(it) }
                        )
                }
            }
            // The notification center flag comes from the remote client config and counts as off
            // when it is missing.
            ScreenType.NOTIFICATION -> if (appConfigProvider.getAppClientConfig()
                    .getBoolean("is_notification_center_enabled", false)
            ) {
                // A push without a notificationId shows nothing at all in this branch.
                pushNotification.notificationId?.let {
                    val intent = Intent(service.context, NotificationCenterActivity::class.java)
                    // The extras carry the notification id as a Long, the category and the push
                    // id, which may be null.
                    intent.putExtra("notificationId", it.toLong())
                    intent.putExtra("categoryId", pushNotification.category)
                    intent.putExtra("PUSH_ID", pushId)

                    service.showNotification(intent, notificationParameters)
                }
            } else {
                service.showNotificationForType(notificationParameters)
            }
            else -> {
                // Any other screen type needs a non-blank body, otherwise the push is reported as
                // a non-fatal error instead of being shown.
                if (pushNotification.body.isNotBlank()) {
                    service.showNotificationForType(notificationParameters)
                } else {
                    recordNonFatal(RuntimeException("Empty push: $notificationParameters"))
                }
            }
        }
    }

    // Notification ids grow by one and wrap back to the initial value after 1000
    private fun getNotificationId(): Int = synchronized(Companion) {
        // The first call returns 201 and later calls count up to 1000; the next call reaches 1001,
        // resets to 200 and returns 200, so ids stay within 200..1000.
        notificationIdCounter += 1
        if (notificationIdCounter > 1000) notificationIdCounter = NOTIFICATION_COUNTER_INITIAL_VALUE
        notificationIdCounter
    }

    companion object {
        private const val NOTIFICATION_SERVICE_TAG = "NotificationService"
        private const val NOTIFICATION_COUNTER_INITIAL_VALUE = 200

        /**
         * The counter lives in the companion, so all handler instances share it, and the lock on
         * Companion keeps concurrent pushes from getting the same id.
         */
        private var notificationIdCounter = NOTIFICATION_COUNTER_INITIAL_VALUE
    }
}
