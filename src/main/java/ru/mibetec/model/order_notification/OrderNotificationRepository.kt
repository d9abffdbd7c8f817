package ru.mibetec.model.order_notification

import order.messages.OrderMessagesPager
import app.data.sync.PagedResource as PaginatedResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import app.core.time.Clock2 as Clock
import java.util.WeakHashMap

class OrderNotificationRepository(
    public val api: OrderNotificationApi,
    public val clock: Clock
) {
    /**
     * Entries can be collected once their Long key is no longer strongly referenced. A later call
     * then builds a fresh pager.
     */
    public val cache: WeakHashMap<Long, Any> = WeakHashMap<Long, Any>()

    /**
     * Repeated calls with one orderId return the same pager while its cache entry survives.
     */
    public fun getOrderNotifications(orderId: Long): PaginatedResource {
        val key: Long = orderId
        var resource = cache.get(key)
        if (resource == null) {
            resource = OrderMessagesPager(orderId, api, clock)
            cache.put(key, resource)
        }
        return resource as PaginatedResource
    }
}
