package app.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import app.localization.TranslationStrings
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.ui.splash.SplashActivity

/** Posts the app's notifications: the context they are built in and the system manager that shows them. */
class NotificationHelper(val context: Context, val notificationManager: NotificationManager) {

    companion object {
        private var notificationId = 100

        /**
         * A push that carries a notification part (title or body) is shown at once on the significant
         * channel, opening the splash with its push id, and true is returned; a data-only push returns
         * false and is left to the push handler. The Huawei stand-in's messages carry data only.
         */
        @JvmStatic
        fun showSignificantNotification(context: Context, message: Any, strings: TranslationStrings): Boolean {
            val notification = (message as? RemoteMessage)?.notification ?: return false
            val title = notification.title ?: strings.getString(R.string.order_notification)
            val body = notification.body ?: if (notification.title != null) "" else return false
            val pushId = message.data["push_id"]
            val id = synchronized(this) { ++notificationId }
            val intent = SplashActivity.intents.createIntent(context, pushId, shouldShowCustomer = false)
            val pendingIntent = PendingIntent.getActivity(
                context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val built = NotificationCompat.Builder(context, AppNotificationChannel.SIGNIFICANT.id)
                .setSmallIcon(R.drawable.ic_push_small)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build()
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(id, built)
            return true
        }
    }
}
