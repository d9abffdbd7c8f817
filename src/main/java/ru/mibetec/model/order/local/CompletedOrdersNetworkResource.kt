/*
 * Keeps an in-memory, paged list of completed orders from OrdersApi, optionally filtered by a
 * search string, and broadcasts each fetched or updated order on a PublishSubject. Calling reset
 * with a new query sets a flag. The next fetchPage then requests counter 0 and, when its response
 * arrives, clears the old list before returning the new page. updateOrder, clear and load work as
 * they do for active orders, but updateOrder keeps only completed orders.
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

class CompletedOrdersNetworkResource(
    private val api: OrdersApi,
    private val onHasUnpaidOrdersChanged: (Boolean) -> Unit,
    clock: Clock,
    refreshPeriodMillis: Int
) : InMemoryPagedNetworkResource(clock) {

    private val pageSize = 20
    private val period = Period.millis(refreshPeriodMillis)
    private val updates = PublishSubject.create<Order>()
    private val updatesStream: Observable<Order> = updates
    /**
     * Set by reset and cleared by the first fetch result that follows. While it is set, fetches
     * ask for counter 0.
     */
    private var resetPending = false
    /**
     * Passed unchanged as search to every fetch, and null means no filter.
     */
    private var searchQuery: String? = null

    override fun fetchPage(page: Int): Single<List<Order>> =
        api.getCompletedOrders(
            counter = if (resetPending) 0 else page,
            pageSize = pageSize,
            search = searchQuery
        ).map {
            // Clearing inside map happens only when the response arrives, so the old list stays
            // visible until the first page for the new query is ready.
            if (resetPending) {
                clear()
                resetPending = false
            }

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
     * A tracked order that is no longer completed is removed. An untracked order is prepended only
     * if it is completed.
     */
    fun updateOrder(order: Order) {
        val currentData = data ?: emptyList()
        val orderExistsInList = currentData.any { Order.isSameId(it.id, order.id) }

        if (orderExistsInList) {
            val currentSnapshot = snapshot()
            val newData = currentData.mapNotNull {
                if (Order.isSameId(it.id, order.id)) {
                    if (order.isCompleted) order
                    else null
                } else it
            }
            publish(currentSnapshot, newData)
        } else {
            if (order.isCompleted) {
                publish(snapshot(), listOf(order) + currentData)
            }
        }

        // Every update is broadcast, even one that is not kept in the list.
        updates.onNext(order)
    }

    fun clear() {
        publish(InMemoryNetworkResource.State(), null)
    }

    /**
     * Sets the search query used by subsequent page fetches.
     *
     * @param query The new search query, or null for no search.
     * @return true if the query changed, false otherwise.
     */
    fun reset(query: String?): Boolean {
        // Null against null counts as unchanged. A changed query makes the next fetch start
        // again from counter 0 and clear the data already loaded.
        val changed = searchQuery != query
        searchQuery = query
        if (changed) resetPending = true
        return changed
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
     * Gives a delay of 100 to 1999 ms, since the upper bound is exclusive.
     */
    private fun randomDelayMillis(): Long = Random.nextLong(100, 2000)
}
