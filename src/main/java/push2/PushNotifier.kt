/*
 * Turns push data into posted notifications. The two entry points only choose the tap target,
 * either an order details Intent or a splash Intent picked by push type, and both hand it to
 * showNotification. That method wraps the target in a PendingIntent, builds the notification from
 * the NotificationParameters and posts it through notificationShower's manager. notificationId
 * serves as both the PendingIntent request code and the notification id, so a later push with the
 * same id replaces the earlier notification.
 */
package push2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.splash.SplashActivity
import androidx.core.app.NotificationCompat
import app.notifications.NotificationHelper as NotificationShowManager
import app.startup.AppBootstrap as DetailRecipientPointIntentFactory
import orderdetails.OrderDetailsIntentFactory as DetailOrderIntents
import ru.mibetec.base.utils.ContextUtils
import ru.mibetec.model.notifications.PushNotificationType
import ru.mibetec.model.remoteconfig.RemoteConfigHolder as DetailOrderIntentFactory
import com.zenberel.delivery.client.R

/**
 * Отображает уведомления по пушам.
 */
class PushNotifier(
    val context: Context,
    val notificationShower: NotificationShowManager,
    val detailOrderIntentFactory: DetailOrderIntentFactory,
    val detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory,
    val powerManager: PowerManager,
) {
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Метод показа нотификации по заказу.
     */
    fun showOrderNotification(
        orderId: Long,
        parameters: NotificationParameters,
    ) {
        // A null pushId becomes an empty string, so the PUSH_ID extra is always a String on this
        // path.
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
        // Unlike the order path, pushId is passed on even when it is null.
        val pushId = parameters.pushId
        val intent =
            when (parameters.type) {
                // Для чата отдельный интент
                PushNotificationType.CHAT_MESSAGE_RECEIVED -> {
                    SplashActivity.intents.createIntent(
                        context,
                        pushId,
                        MainPath.Chat,
                        false,
                    )
                }

                // Для остальных обычных типов дефолтный интент.
                else ->
                    SplashActivity.intents.createIntent(
                        context = context,
                        id = pushId,
                        shouldShowCustomer = false,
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

        // Both the PendingIntent and the builder use notificationShower's context, not this
        // class's context.
        val showContext = notificationShower.context

        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        val detailFlag = 201326592
        // An existing PendingIntent with the same request code and a matching Intent has its
        // extras replaced by this one's.
        val pendingIntent = PendingIntent.getActivity(showContext, notificationId, notificationIntent, detailFlag)!!

        val notificationBuilder = NotificationCompat.Builder(showContext, channel.id)
        notificationBuilder.setSmallIcon(R.drawable.ic_push_small)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(message)
        // BigTextStyle lets the full message show when the notification is expanded, not just one
        // line.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        notificationBuilder.color = ContextUtils.getColorCompat(showContext, R.color.switch_callback_color)
        // Auto-cancel removes the notification once it is tapped.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentIntent(pendingIntent)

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

        // Vibration follows the same pattern as sound: a custom pattern is set explicitly, and
        // otherwise DEFAULT_VIBRATE is added. For example, sound on with no custom sound and no
        // pattern ends as DEFAULT_SOUND | DEFAULT_VIBRATE, while sound and vibration both off give
        // 0.
        if (isVibrationEnabled) {
            val patternVibration = channel.customVibrationPattern
            if (patternVibration != null) {
                notificationBuilder.setVibrate(patternVibration)
            } else {
                defaults = defaults or Notification.DEFAULT_VIBRATE
            }
        }
        notificationBuilder.setDefaults(defaults)
        val notification: Notification = notificationBuilder.build()
        notificationShower.notificationManager.notify(notificationId, notification)
    }
}
