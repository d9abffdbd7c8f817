package push2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.splash.SplashActivity
import notificationcompat.BigTextStyle
import notificationcompat.NotificationBuilder
import notifications.NotificationShowManager
import orderdetails.DetailOrderIntents
import recipientpoint.DetailRecipientPointIntentFactory
import ru.mibetec.base.utils.ContextUtils
import ru.mibetec.model.notifications.PushNotificationType
import ru.mibetec.model.remoteconfig.DetailOrderIntentFactory

/**
 * Отображает уведомления по пушам.
 */
internal class PushNotifier(
    val context: Context,
    val notificationShower: NotificationShowManager,
    val detailOrderIntentFactory: DetailOrderIntentFactory,
    val detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory,
    val powerManager: PowerManager,
) {
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Метод показа нотификации по заказу.
     */
    fun showOrderNotification(
        orderId: Long,
        parameters: NotificationParameters,
    ) {
        // A null pushId becomes an empty string, so the PUSH_ID extra is always a String here.
        val pushId = parameters.pushId.orEmpty()
        val notificationIntent = DetailOrderIntents.createIntent(
            context,
            orderId,
            false,
        )
            .putExtra("PUSH_ID", pushId)
        showNotification(notificationIntent, parameters)
    }

    fun showNotificationForType(parameters: NotificationParameters) {
        // Unlike the order path, pushId may stay null and is passed on unchanged.
        val pushId = parameters.pushId
        val intent =
            when (parameters.type) {
                // Для чата отдельный интент
                PushNotificationType.CHAT_MESSAGE_RECEIVED -> {
                    SplashActivity.intents.createIntent(
                        context,
                        pushId,
                        routePath = MainPath.Chat,
                    )
                }

                // Для остальных обычных типов дефолтный интент.
                else ->
                    SplashActivity.intents.createIntent(
                        context = context,
                        pushId = pushId,
                    )
            }
        showNotification(intent, parameters)
    }

    fun showNotification(
        notificationIntent: Intent,
        parameters: NotificationParameters,
    ) {
        val notificationId = parameters.notificationId
        val title = parameters.title
        val message = parameters.message
        val channel = parameters.channel

        // The PendingIntent and the builder use the shower's context, not this class's context.
        val showContext = notificationShower.context

        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val detailFlag = 201326592
        // notificationId is also the request code. A later push with the same id reuses this
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras.
        val pendingIntent = PendingIntent.getActivity(showContext, notificationId, notificationIntent, detailFlag)!!

        val notificationBuilder = NotificationBuilder(showContext, channel.id)
        notificationBuilder.notification.icon = 2131231292
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(title)
        // The message goes into both the collapsed text and the expanded big-text style.
        notificationBuilder.contentText = NotificationBuilder.limitLength(message)
        val bigTextStyle = BigTextStyle()
        bigTextStyle.bigText = NotificationBuilder.limitLength(message)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.color = ContextUtils.getColorCompat(showContext, 2131100732)
        // 16 — FLAG_AUTO_CANCEL
        notificationBuilder.setFlag(16, true)
        notificationBuilder.contentIntent = pendingIntent

        val isSoundEnabled = channel.isSoundEnabled
        val isVibrationEnabled = channel.isVibrationEnabled

        // Системный звук остаётся, только если звук включён и у канала нет своего
        var defaults = Notification.DEFAULT_SOUND
        if (isSoundEnabled) {
            channel.customSound?.also {
                notificationBuilder.setSound(it)
                defaults = 0
            }
        } else {
            defaults = 0
        }

        // Default vibration is added only when the channel has no pattern of its own, and disabled
        // vibration sets no vibration bit. Example: sound on without a custom sound and vibration
        // on without a pattern give DEFAULT_SOUND | DEFAULT_VIBRATE = 3.
        if (isVibrationEnabled) {
            val patternVibration = channel.customVibrationPattern
            if (patternVibration != null) {
                notificationBuilder.notification.vibrate = patternVibration
            } else {
                defaults = defaults or Notification.DEFAULT_VIBRATE
            }
        }
        // Must come after both checks, since they can clear or add bits in defaults.
        notificationBuilder.setDefaults(defaults)
        val notification: Notification = notificationBuilder.build()
        // Posting with an id that is already shown replaces that notification.
        notificationShower.notificationManager.notify(notificationId, notification)
    }
}
