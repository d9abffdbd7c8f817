/*
 * Loads one order's messages in pages of 20 at the given offset and maps each response through
 * ActionDispatcher. It reports a 15-minute update period to PagedResource.
 */
package order.messages

import app.auth.session.ActionDispatcher
import app.core.time.Clock2 as Clock
import app.data.sync.PagedResource
import io.reactivex.internal.operators.single.SingleMap
import org.joda.time.Period
import ru.mibetec.model.order_notification.remote.OrderNotificationApi

class OrderMessagesPager(
    val orderId: Long,
    val api: OrderNotificationApi,
    clock: Clock
) : PagedResource(clock) {
    override fun getPageSize(): Int {
        return 20
    }

    override fun loadPage(offset: Int): SingleMap<*, *> {
        // The literal 20 must stay equal to getPageSize.
        val orderMessages = api.getOrderMessages(orderId, 20, offset)
        return SingleMap(orderMessages, ActionDispatcher(OrderMessagesMapper, 8))
    }

    override fun getUpdatePeriod(): Period {
        return Period.minutes(15)
    }
}
