/*
 * Converts an order's messages response into a list of OrderNotification values, one per message
 * and in the same order, with each message's date text parsed into a Joda DateTime.
 */
package order.messages

import app.messages.OrderNotificationResponse
import org.joda.time.DateTime
import ru.mibetec.model.order_notification.local.OrderNotification

/** Kind 12 of app.auth.session.ResponseMapper: maps an order's messages response to notifications. */
object OrderMessagesMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any argument other than an OrderNotificationResponse fails with a ClassCastException.
        val list = (p1 as OrderNotificationResponse).getMessageList()
        val mapped = mutableListOf<Any>()
        for (item in list) {
            val id = item.getId()
            val message = item.getMessage()
            // Joda parses ISO-8601 text and throws on anything else, which stops the whole
            // mapping.
            val date = DateTime.parse(item.getDate())
            val isRead = item.isRead()
            val orderId = item.getOrderId()
            val sender = item.getSender()
            val orderName = item.getOrderName()
            val notification = OrderNotification(id, message, date, isRead, orderId, sender, orderName)
            mapped.add(notification)
        }
        return mapped
    }
}
