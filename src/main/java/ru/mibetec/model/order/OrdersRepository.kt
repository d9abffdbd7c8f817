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
import resources.OrderMatcher
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order.remote.api.OrdersApi

class OrdersRepository(
    private val api: OrdersApi,
    val activeOrdersNetworkResource: ActiveOrdersResource,
    val completedOrdersNetworkResource: CompletedOrdersResource,
    private val hasDebtOrdersSubject: BehaviorSubject<Boolean>
) : OrderListener {
    /**
     * States other than Order are dropped, so subscribers only ever receive order lists.
     */
    val activeOrdersFlow = activeOrdersNetworkResource.stateSubject
        .filter { it.data != null }
        .map { it.data as List<OrderDetails> }

    val completedOrdersFlow = completedOrdersNetworkResource.stateSubject
        .filter { it.data != null }
        .map { it.data as List<OrderDetails> }

    /**
     * Updates from both the active and completed resources share one stream, so an order is
     * observed whichever list it sits in.
     */
    private val orderUpdates = activeOrdersNetworkResource.orderUpdates
        .mergeWith(completedOrdersNetworkResource.orderUpdates)

    /**
     * A hard refresh always calls update(), otherwise fetchSingle(). Failures come back as
     * Result.failure, so the returned Single does not error.
     */
    fun refreshActiveOrders(hard: Boolean): Single<Result<Unit>> {
        val requestSingle = if (hard) {
            activeOrdersNetworkResource.update()
        } else {
            activeOrdersNetworkResource.fetchSingle()
        }

        return requestSingle
            .map { Result.success(Unit) }
            .onErrorReturn { Result.failure(it) }
    }

    fun filterCompletedOrders(cursor: String?, hard: Boolean): Single<Result<Unit>> {
        val resource = completedOrdersNetworkResource

        // Compare before the assignment below overwrites the stored cursor. A different cursor,
        // including a change to or from null, always forces update().
        val updateFlag = resource.cursor == cursor

        resource.cursor = cursor

        // The same cursor reuses fetchSingle() unless hard is set.
        val requestSingle = if (!updateFlag || hard) {
            resource.update()
        } else {
            resource.fetchSingle()
        }

        return requestSingle
            .map { Result.success(Unit) }
            .onErrorReturn { Result.failure(it) }
    }

    private fun loadOrder(orderId: Long): Single<OrderDetails> {
        return api.getOrder(orderId)
            .map { dc -> OrderDetails.fromApiModel(dc.data) }
    }

    fun observeOrderUpdates(orderId: Long): Observable<OrderDetails> {
        return orderUpdates.filter { OrderMatcher.matches(it.orderId, orderId) }
    }

    /**
     * Unlike the other calls, failures here are not wrapped in Result. The first server error
     * becomes a UserMessageThrowable error of the Single.
     */
    fun requestCancelOrder(orderId: String, maxWaitingDurationMinutes: Long, cancelReason: String): Single<Result<Unit>> {
        return api.cancelOrder(CancelOrderRequest(orderId, maxWaitingDurationMinutes, cancelReason)).flatMap { response ->
            val msg = response.data.errors.firstOrNull()

            if (msg != null) {
                // The debt flag is published only when the server reports an error.
                hasDebtOrdersSubject.onNext(response.data.has_debt_orders)
                Single.error<Result<Unit>>(UserMessageThrowable(msg.message))
            } else {
                Single.just(Result.success(Unit))
            }
        }
    }

    /**
     * Every failure, whether a network error or a server error, returns as Result.failure. Only
     * the first server message is shown.
     */
    fun validateOrderCancel(orderId: String, maxWaitingDurationMinutes: Long, cancelReason: String): Single<Result<Unit>> {
        return api.validateOrderCancel(ValidateOrderCancelRequest(orderId, maxWaitingDurationMinutes, cancelReason))
            .map {
                val msg = it.data.errors.firstOrNull()

                if (msg != null) {
                    Result.failure(UserMessageThrowable(it.data.errors.first().message))
                } else {
                    Result.success(Unit)
                }
            }
            .onErrorReturn { Result.failure(it) }
    }

    /**
     * Сначала пробуем найти среди загруженных заказов, если не получилось - запрашиваем свежий заказ с API
     */
    fun findOrder(orderId: Long): Single<OrderDetails> {
        // Active orders are searched before completed ones, and the first match is returned
        // without a network call.
        val localDetails = (activeOrdersNetworkResource.data.orEmpty() + completedOrdersNetworkResource.data.orEmpty())
            .firstOrNull { OrderMatcher.matches(it.orderId, orderId) }
        if (localDetails != null) {
            return Single.just(localDetails)
        }

        return loadOrder(orderId)
    }

    /**
     * Only already loaded orders are searched. This never calls the API and is empty when nothing
     * matches.
     */
    fun findOrderMaybe(orderId: Long): Maybe<OrderDetails> {
        val localDetails = (activeOrdersNetworkResource.data.orEmpty() + completedOrdersNetworkResource.data.orEmpty())
            .firstOrNull { OrderMatcher.matches(it.orderId, orderId) }
        if (localDetails != null) {
            return Maybe.just(localDetails)
        }
        return Maybe.empty()
    }

    fun increasePayment(orderId: Long, paymentIncreasePart: Double): Completable {
        return api.setIncreasedPayment(SetIncreasedPaymentRequest(orderId, paymentIncreasePart))
            .doOnSuccess { response -> response.data.errors.firstOrNull()?.run { throw UserMessageThrowable(this.message) } }
            .ignoreElement()
    }
}
