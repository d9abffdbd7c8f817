/*
 * Keeps a paged, periodically refreshed list of finished orders on top of PagedResource, with
 * pages loaded from OrdersApi. onOrderChanged patches the cached list instead of reloading it and
 * re-emits every change through orderUpdates.
 */
package app.delivery.model

import app.data.sync.PagedResource
import app.data.sync.Snapshot
import app.core.time.Clock2 as Clock
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.joda.time.Period
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.remote.api.OrdersApi

class CompletedOrdersSource(
    private val api: OrdersApi,
    private val onHasUnpaidOrdersChanged: (List<OrderDetails>) -> Unit,
    clock: Clock,
    periodMillis: Int
) : PagedResource(clock) {

    private val ordersSubject: PublishSubject<OrderDetails>

    val orderUpdates: PublishSubject<OrderDetails>

    var cursor: String? = null

    private val pageSize = 20

    private val period: Period = Period.millis(periodMillis)

    init {
        ordersSubject = PublishSubject.create<OrderDetails>()
        orderUpdates = ordersSubject
    }

    /**
     * An in-flight load is reused first. Otherwise a stale resource updates, and a fresh one
     * returns the cached state and data after a random delay of 100 to 1999 ms, since nextLong
     * excludes its upper bound.
     */
    override fun fetchSingle(): Single<Snapshot<*>> =
        loading ?: if (isUpdateNeeded(period)) update() else Single.just<Snapshot<*>>(Snapshot(state, data))
            .delay(Random.nextLong(100L, 2000L), TimeUnit.MILLISECONDS)

    override fun loadPage(page: Int) = api.getCompletedOrders(page, pageSize, cursor)
        .map { it.toOrderDetailsList() }

    override fun getPageSize() = pageSize

    override fun getUpdatePeriod() = period

    fun onOrderChanged(order: OrderDetails) {
        val status = order.statusCategory
        val orderId = order.orderId
        val orders = data as List<OrderDetails>? ?: emptyList()

        // Example: with a cached list [A, B], an unfinished B leaves [A], a new finished C gives
        // [C, A, B], and a new unfinished order leaves the list unchanged.
        if (orders.any { it.orderId == orderId }) {
            // Заказ уже есть в списке: заменяем его, если он завершён, иначе убираем
            publishStateWithData(
                state,
                orders.map { if (it.orderId == orderId) order.takeIf { _ -> status == Order.Status.Category.FINISHED } else it }.filterNotNull()
            )
        } else if (status == Order.Status.Category.FINISHED) {
            publishStateWithData(state, listOf(order) + orders)
        }

        // Emitted whatever happened to the list; PublishSubject delivers it only to subscribers
        // already attached.
        ordersSubject.onNext(order)
    }
}
