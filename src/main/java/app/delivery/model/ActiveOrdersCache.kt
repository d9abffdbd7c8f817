/*
 * Keeps a paged list of active orders from OrdersApi, 20 per page, refreshed through PagedResource
 * at the given period. fetchSingle reuses a load already in flight. Otherwise it updates once the
 * period has passed, or else replays the current snapshot after a random delay. loadPage reports
 * the unpaid-orders flag through the callback, using false when it is absent. onOrderUpdated
 * merges single order changes into the cached list and emits every order on orderUpdates.
 */
package app.delivery.model

import app.core.time.Clock2
import app.data.sync.PagedResource
import app.data.sync.Snapshot
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.joda.time.Period
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.remote.api.OrdersApi

class ActiveOrdersCache(
    private val api: OrdersApi,
    private val onHasUnpaidOrdersChanged: (Boolean) -> Unit,
    clock: Clock2,
    periodMs: Int
) : PagedResource(clock) {

    private val period = Period.millis(periodMs)
    private val updates = PublishSubject.create<OrderDetails>()

    val orderUpdates: PublishSubject<OrderDetails> = updates

    override fun getPageSize() = 20
    override fun getUpdatePeriod() = period

    override fun fetchSingle(): Single<Snapshot<*>> {
        // A local copy lets the null check and the return use the same value.
        val loading = loading
        if (loading != null) return loading

        return if (isUpdateNeeded(getUpdatePeriod())) {
            update()
        } else {
            // The delay is drawn from 100 to 1999 ms, since the upper bound is exclusive.
            Single.just<Snapshot<*>>(Snapshot(state, data))
                .delay(Random.nextLong(100, 2000), TimeUnit.MILLISECONDS)
        }
    }

    override fun loadPage(page: Int): Single<List<OrderDetails>> {
        return api.getActiveOrders(page, getPageSize())
            .map { response ->
                onHasUnpaidOrdersChanged(response.hasUnpaidOrders ?: false)
                response.toOrderDetailsList()
            }
    }

    fun onOrderUpdated(order: OrderDetails) {
        val items = (data as List<OrderDetails>?).orEmpty()
        if (items.any { it.orderId == order.orderId }) {
            // For items [A, B]: an undelivered A2 with A's id gives [A2, B], and a delivered one
            // gives [B].
            val updatedList =
                items.mapNotNull {
                    if (it.orderId == order.orderId) {
                        if (order.isUndelivered) order else null
                    } else {
                        it
                    }
                }
            publishStateWithData(state, updatedList)
            updates.onNext(order)
        } else {
            // An unknown order is prepended only while undelivered, but it is emitted either way.
            if (order.isUndelivered) {
                publishStateWithData(state, listOf(order) + items)
            }
            updates.onNext(order)
        }
    }
}
