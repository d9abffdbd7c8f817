/*
 * Loads an order's notifications page by page from the API and converts each response item into an
 * OrderNotification. The page size and the refresh period are supplied to the in-memory paged base
 * class.
 */
package ru.mibetec.model.order_notification.local

import io.reactivex.Single
import org.joda.time.Period
import ordernotifications.toOrderNotification
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import app.core.time.Clock2 as Clock

class OrderNotificationNetworkResource(
    private val orderId: Long,
    private val api: OrderNotificationApi,
    private val clock: Clock
) : InMemoryPagedNetworkResource<OrderNotification>(clock) {

    /**
     * The request uses the same value that getPageSize reports, so the API and the base class
     * agree on twenty items per page.
     */
    override fun fetchPage(page: Int): Single<List<OrderNotification>> =
        api.getOrderMessages(orderId, getPageSize(), page)
            .map { response -> response.notifications.map { toOrderNotification(it) } }

    override fun getRefreshPeriod(): Period = Period.minutes(15)
    override fun getPageSize(): Int = 20
}
