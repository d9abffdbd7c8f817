package push2

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import ru.mibetec.model.notifications.PushNotificationType

/**
 * notificationId is both the PendingIntent request code and the id passed to notify, so reusing it
 * replaces the earlier notification.
 */
data class NotificationParameters(
    /**
     * Канал уведомления.
     */
    val channel: AppNotificationChannel,
    /**
     * Заголовок уведомления.
     */
    val title: String,
    /**
     * Сообщение уведомления.
     */
    val message: String,
    /**
     * Идентификатор пуша, передаётся в интент как PUSH_ID.
     * НЕ путать с NotificationId!!!
     */
    val pushId: String?,
    val notificationId: Int,
    val type: PushNotificationType,
)
