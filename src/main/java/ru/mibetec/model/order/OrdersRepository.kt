/*
 * Wraps the orders API and two cached order resources, active and completed, behind reactive
 * calls. The cached lists are exposed as flows that skip null data, and per-order updates from
 * both resources are merged so callers can observe one order through OrderMatcher. Refresh calls
 * pick between a forced update and a fetch, and report failure as a Result value instead of an
 * error signal. Lookups search the cached lists first and fall back to loadOrder, which pushes the
 * loaded order into both resources. Cancel and payment calls turn the first server error message
 * into a UserMessageThrowable.
 */
package ru.mibetec.model.order

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import app.order.request.CancelOrderRequest
import app.order.request.SetIncreasedPaymentRequest
import app.order.request.ValidateOrderCancelRequest
import app.delivery.model.ActiveOrdersCache as ActiveOrdersResource
import app.delivery.model.CompletedOrdersSource as CompletedOrdersResource
import responses.CancelReasonsResponse
import resources.OrderMatcher
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.remote.api.OrdersApi

class OrdersRepository(
    val api: OrdersApi,
    val activeOrdersResource: ActiveOrdersResource,
    val completedOrdersResource: CompletedOrdersResource,
    val hasDebtOrdersSubject: BehaviorSubject<Boolean>
) : OrderListener {
    /**
     * A state with null data is dropped, so subscribers see only loaded lists and never an empty
     * placeholder for "not loaded".
     */
    val activeOrdersFlow = activeOrdersResource.stateSubject
        .filter { it.data != null }
        .map { it.data as List<OrderDetails> }

    val completedOrdersFlow = completedOrdersResource.stateSubject
        .filter { it.data != null }
        .map { it.data as List<OrderDetails> }

    /**
     * The same merged stream serves both observeOrderUpdates and the lock in loadOrder.
     */
    private val orderUpdates = activeOrdersResource.orderUpdates
        .mergeWith(completedOrdersResource.orderUpdates)

    /**
     * The returned Single always succeeds: an error from either request becomes Result.failure.
     */
    fun refreshActiveOrders(hard: Boolean): Single<Result<Unit>> {
        val requestSingle = if (hard) {
            activeOrdersResource.update()
        } else {
            activeOrdersResource.fetchSingle()
        }

        return requestSingle
            .map { Result.success(Unit) }
            .onErrorReturn { Result.failure(it) }
    }

    /**
     * The hard flag or a changed cursor forces update(); otherwise fetchSingle() is used. For
     * example, a stored cursor "a" and a requested "b" give update(), while "a" and "a" with hard
     * false give fetchSingle(). Two null cursors count as equal.
     */
    override fun filterCompletedOrders(cursor: String?, hard: Boolean): Single<Result<Unit>> {
        val resource = completedOrdersResource

        // This must be read before the next line overwrites the cursor, or the comparison would
        // always be true.
        val updateFlag = resource.cursor == cursor

        // The new cursor is stored before the request starts, so the request runs with it.
        resource.cursor = cursor

        val requestSingle = if (!updateFlag || hard) {
            resource.update()
        } else {
            resource.fetchSingle()
        }

        return requestSingle
            .map { Result.success(Unit) }
            .onErrorReturn { Result.failure(it) }
    }

    override fun loadOrder(orderId: Long): Single<OrderDetails> {
        // The response is mapped to a list and only its first order is kept; an empty list makes
        // first() throw, which fails the Single, and nothing is then pushed to the resources.
        return api.getOrder(orderId)
            .map { dc -> dc.toOrderDetailsList().first() }
            // One publisher at a time: the merged stream hands an order that comes in while another thread is emitting to
            // that thread, to be heard after the load has already succeeded; under the lock each load's order is heard first.
            .doOnSuccess { synchronized(orderUpdates) { activeOrdersResource.onOrderUpdated(it); completedOrdersResource.onOrderChanged(it) } }
    }

    override fun observeOrderUpdates(orderId: Long): Observable<OrderDetails> {
        // This emits matching orders from both resources, including those pushed by loadOrder, and
        // never ends by itself.
        return orderUpdates.filter { OrderMatcher.matches(it.orderId, orderId) }
    }

    fun requestCancelOrder(id: Long, reason: String?, notes: String?): Single<Result<Unit>> {
        // Unlike the refresh calls, network errors are not caught here and reach the subscriber as
        // errors.
        return api.cancelOrder(CancelOrderRequest(id, reason, notes)).flatMap { response ->
            val msg = response.errors?.firstOrNull()

            if (msg != null) {
                // The debt flag is published only when the server reports an error, before that
                // error is raised.
                hasDebtOrdersSubject.onNext(response.hasDebtOrders)
                Single.error<Result<Unit>>(UserMessageThrowable(msg))
            } else {
                Single.just(Result.success(Unit))
            }
        }
    }

    /**
     * Every failure, whether a network error or a server error, returns as an ErrorState. Only
     * the first server message is shown.
     */
    fun validateOrderCancel(reason: String?, orderId: Long, notes: String?): Single<OrderBase> {
        return api.validateOrderCancel(ValidateOrderCancelRequest(orderId, reason, notes))
            .map<OrderBase> {
                val msg = it.errors?.firstOrNull()

                if (msg != null) {
                    ErrorState(UserMessageThrowable(msg))
                } else {
                    // Null warnings give a summary with a null list, and a missing penalty gives a
                    // null Money.
                    OrderSummary(it.isCancelAllowed, it.warnings?.mapTo(ArrayList()) { warning ->
                        OrderWarning(warning.code, warning.contentHtml, warning.clientPenaltyAmount?.let(::Money))
                    })
                }
            }
            .onErrorReturn { ErrorState(it) }
    }

    fun getOrderCancelReasons(orderId: Long): Single<CancelReasonsResponse> {
        return api.getOrderCancelReasons(orderId)
    }

    /**
     * Сначала пробуем найти среди загруженных заказов, если не получилось - запрашиваем свежий заказ с API
     */
    override fun findOrder(orderId: Long): Single<OrderDetails> {
        // The active list comes before the completed one, so when both hold a matching order the
        // active copy is returned. Null data counts as empty.
        val localDetails = ((activeOrdersResource.data as List<OrderDetails>?).orEmpty() + (completedOrdersResource.data as List<OrderDetails>?).orEmpty())
            .firstOrNull { OrderMatcher.matches(it.orderId, orderId) }
        if (localDetails != null) {
            // A cached hit makes no network call and pushes nothing to the resources.
            return Single.just(localDetails)
        }

        // Only on a cache miss does the API get called, through loadOrder.
        return loadOrder(orderId)
    }

    /**
     * This never calls the API: an order that is not cached gives an empty Maybe.
     */
    override fun findOrderMaybe(orderId: Long): Maybe<OrderDetails> {
        val localDetails = ((activeOrdersResource.data as List<OrderDetails>?).orEmpty() + (completedOrdersResource.data as List<OrderDetails>?).orEmpty())
            .firstOrNull { OrderMatcher.matches(it.orderId, orderId) }
        if (localDetails != null) {
            return Maybe.just(localDetails)
        }
        return Maybe.empty()
    }

    override fun increasePayment(orderId: Long, paymentIncreasePart: Double): Completable {
        // Throwing inside doOnSuccess turns a server error message into a failed Completable; a
        // response without errors completes normally.
        return api.setIncreasedPayment(SetIncreasedPaymentRequest(orderId, paymentIncreasePart))
            .doOnSuccess { response -> response.errors?.firstOrNull()?.run { throw UserMessageThrowable(this) } }
            .ignoreElement()
    }
}
