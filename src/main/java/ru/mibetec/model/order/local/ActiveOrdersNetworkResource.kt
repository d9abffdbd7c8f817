/*
 * Keeps an in-memory, paged list of active orders, fetched 20 at a time from OrdersApi, and
 * broadcasts every fetched or locally updated order on a PublishSubject. fetchPage supplies pages
 * to the paged base class, and updateOrder patches the cached list. clear drops the list, and load
 * picks a pending request, a refresh once refreshPeriod has passed, or a delayed replay of the
 * cached data. The hasMore flag of each response is handed to onHasUnpaidOrdersChanged.
 */
package ru.mibetec.model.order.local

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.joda.time.Period
import ru.mibetec.base.model.base.InMemoryNetworkResource
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.order.OrdersMapper
import ru.mibetec.model.order.remote.api.OrdersApi
import app.core.time.Clock2 as Clock
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class ActiveOrdersNetworkResource(
    private val api: OrdersApi,
    private val onHasUnpaidOrdersChanged: (Boolean) -> Unit,
    clock: Clock,
    refreshPeriodMillis: Int
) : InMemoryPagedNetworkResource(clock) {

    private val pageSize = 20
    private val period = Period.millis(refreshPeriodMillis)
    /**
     * PublishSubject gives subscribers only the orders emitted after they subscribe, so earlier
     * pages are not replayed.
     */
    private val updates = PublishSubject.create<Order>()
    private val updatesStream: Observable<Order> = updates

    override fun fetchPage(page: Int): Single<List<Order>> =
        api.getActiveOrders(
            counter = page,
            pageSize = pageSize
        ).map {
            // A null hasMore is reported as false, and the callback runs for every page before
            // mapping.
            onHasUnpaidOrdersChanged(it.hasMore?:false)
            OrdersMapper.toOrders(it).also { orders ->
                orders.forEach(updates::onNext)
            }
        }

    override val refreshPeriod: Period
        get() = period

    override fun getPageSize(): Int = pageSize

    fun getUpdatesStream(): Observable<Order> = updatesStream

    /**
     * Orders that stop being active are dropped: with data [A, B] and an inactive B the list
     * becomes [A]. An unknown active C gives [C, A, B], and an unknown inactive order leaves the
     * list untouched.
     */
    fun updateOrder(order: Order) {
        val currentData = data ?: emptyList()
        val orderExistsInList = currentData.any { Order.isSameId(it.id, order.id) }

        if (orderExistsInList) {
            val currentSnapshot = snapshot()
            val newData = currentData.mapNotNull {
                if (Order.isSameId(it.id, order.id)) {
                    if (order.isActive) order
                    else null
                } else it
            }
            publish(currentSnapshot, newData)
        } else {
            if (order.isActive) {
                publish(snapshot(), listOf(order) + currentData)
            }
        }

        // Emitted whether or not the list changed.
        updates.onNext(order)
    }

    fun clear() {
        publish(InMemoryNetworkResource.State(), null)
    }

    override fun load(): Single<NetworkResource.Snapshot> {
        when {
            pendingLoad() != null -> return pendingLoad()!!
            isStale(refreshPeriod) -> return update()
            else -> {
                // Data is still fresh: re-emit the cached data after a short random delay
                return Single.just(NetworkResource.Snapshot(snapshot(), data))
                    .delay(randomDelayMillis(), TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * The upper bound of nextLong is exclusive, so the delay is 100 to 1999 ms.
     */
    private fun randomDelayMillis(): Long = Random.nextLong(100, 2000)
}
