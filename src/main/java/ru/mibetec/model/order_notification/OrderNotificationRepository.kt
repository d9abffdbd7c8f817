/*
 * Keeps one pager per order and forwards its finished loads to a shared flow.
 * getOrderNotifications caches the pagers, and loadInitialPageForOrder reloads one order's first
 * page and emits each settled snapshot as a success or a failure. Collectors of loadResults
 * receive the latest result on subscription. Only one order is forwarded at a time, because
 * starting another cancels the previous forwarding job.
 */
package ru.mibetec.model.order_notification

import order.messages.OrderMessagesPager
import app.data.sync.PagedResource as PaginatedResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import app.core.time.Clock2 as Clock
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.rx2.asFlow
import app.data.sync.ListState

class OrderNotificationRepository(
    public val api: OrderNotificationApi,
    public val clock: Clock
) {
    /**
     * Weak keys let an entry go once nothing else holds its boxed key, after which the next call
     * creates a fresh pager.
     */
    public val cache: WeakHashMap<Long, Any> = WeakHashMap<Long, Any>()

    public fun getOrderNotifications(orderId: Long): PaginatedResource {
        val key: Long = orderId
        var resource = cache.get(key)
        if (resource == null) {
            resource = OrderMessagesPager(orderId, api, clock)
            cache.put(key, resource)
        }
        return resource as PaginatedResource
    }

    /**
     * Load results of the order whose first page was requested last, one list of pages each.
     */
    public val loadResults: MutableSharedFlow<ResultOf<List<PagedNotificationsSuccess>>> = MutableSharedFlow(replay = 1)
    private var forwarding: Job? = null

    public suspend fun onOrderNotificationsForOrderLoaded(onLoaded: (ResultOf<List<PagedNotificationsSuccess>>) -> Unit) {
        // loadResults never completes, so this suspends until the caller's coroutine is cancelled;
        // a new collector first receives the replayed latest result.
        loadResults.collect { onLoaded(it) }
    }

    /**
     * Reloads the first page, then forwards every finished load of the order (later pages too) until
     * the calling scope ends or another order's first page is requested.
     */
    public suspend fun loadInitialPageForOrder(orderId: Long) {
        // Cancelling the stored job ends the collection of the previously requested order before
        // this coroutine takes its place.
        forwarding?.cancel()
        forwarding = currentCoroutineContext().job
        // Clearing the replay cache keeps a new collector from receiving the previous order's
        // result.
        loadResults.resetReplayCache()
        val pager = getOrderNotifications(orderId)
        pager.update()
        pager.observe().asFlow().collect { snapshot ->
            val error = (snapshot.state as? ListState)?.lastError
            // Loading snapshots are dropped, and a failure is emitted only when there is no data
            // at all. A snapshot with data counts as a success even if it also carries an error,
            // and one with neither data nor error emits nothing.
            when {
                snapshot.state.isLoading() -> Unit
                snapshot.data == null && error != null -> loadResults.emit(ResultOf.Failure(error))
                snapshot.data != null -> loadResults.emit(ResultOf.Success(PagedNotificationsSuccess.fromSnapshot(snapshot, pager.getPageSize())))
            }
        }
    }
}
