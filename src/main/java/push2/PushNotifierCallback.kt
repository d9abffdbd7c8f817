package push2

import android.content.Intent
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import logging.Logger as Logs

/**
 * Коллбэк нотифаера нотификаций пушей.
 * При [kind] 0 принимает ошибку и показывает нотификацию по заказу с идентификатором [recipientPointId],
 * иначе показывает нотификацию точки [recipientPointId].
 * @param parameters Параметры, содержащие заголовок, сообщение, и т.д.
 */
internal class PushNotifierCallback(
    val pushHandler: PushNotificationHandler,
    val recipientPointId: Long,
    val parameters: NotificationParameters,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 the argument must be a Throwable, or the cast throws before any
                // notification is shown. After logging, recipientPointId is used as the order id.
                Logs.error(it as Throwable, message = LogMessageProvider(2))
                pushHandler.service.showOrderNotification(recipientPointId, parameters)
            }

            else -> {
                val notifier = pushHandler.service
                val context = notifier.context
                // A null pushId becomes an empty string, as in showOrderNotification.
                val pushId = parameters.pushId ?: ""
                val intent = Intent(context, DetailRecipientPointActivity::class.java)
                intent.putExtra("recipientPointIdKey", recipientPointId)
                intent.putExtra("PUSH_ID", pushId)
                notifier.showNotification(intent, parameters)
            }
        }
    }
}
