/*
 * Serves orders from two paged network resources, one for active orders and one for completed
 * orders, and uses OrdersApi for single orders, cancellation, cancel validation and courier
 * points. List methods turn the resource's Single into a ListResult, so a failure arrives as a
 * ListError value instead of an error signal. Single-order lookups first search the loaded data of
 * both resources and only then call the server. fetchOrder hands every fetched order to both
 * resources, and the merged ordersChanges stream, which subscribeOrder filters, is built from
 * those resources' update streams. The by-id entry points normalize the id with Order.normalizeId
 * before delegating.
 */
package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Seconds
import requests.CancelOrderRequest
import requests.ValidateOrderCancelRequest
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.error.OrderCancelFailedException
import ru.mibetec.model.order.local.ActiveOrdersNetworkResource
import ru.mibetec.model.order.local.CompletedOrdersNetworkResource
import ru.mibetec.model.order.local.CourierPreviousPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderCancelReason
import ru.mibetec.model.order.remote.api.OrdersApi

/**
 * Предоставляет доступ к заявкам.
 * Базируется на сетевых ресурсах [ActiveOrdersNetworkResource] и [CompletedOrdersNetworkResource].
 */
class OrderProvider(
    private val api: OrdersApi,
    private val activeOrdersNetworkResource: ActiveOrdersNetworkResource,
    private val completedOrdersNetworkResource: CompletedOrdersNetworkResource,
    private val hasDebtOrdersSubject: Observable<Boolean>
) : OrderProviderContract {

    /**
     * Loading snapshots are dropped, so subscribers only see settled lists, and a snapshot with
     * null data is emitted as an empty list.
     */
    private val activeListUpdateObservable = activeOrdersNetworkResource.observeUpdates()
        .filter { !it.state.isLoading }
        .map { it.data ?: emptyList() }

    /**
     * Same filtering as the active list: no loading states, and null data becomes an empty list.
     */
    private val completedListUpdateObservable = completedOrdersNetworkResource.observeUpdates()
        .filter { !it.state.isLoading }
        .map { it.data ?: emptyList() }

    // Объединённый поток обновлений заявок из обоих списков
    private val ordersChanges: Observable<Order> =
        activeOrdersNetworkResource.getUpdatesStream().mergeWith(completedOrdersNetworkResource.getUpdatesStream())

    /**
     * Returns the one stream built at construction, so every caller shares the same merged source.
     */
    fun getOrdersChanges(): Observable<Order> {
        return ordersChanges
    }

    /**
     * Подписка на обновления конкретной заявки.
     * Все обновления приходят независимо от того, в каком списке (активные/завершенные) находятся заявка.
     */
    override fun subscribeOrder(id: Long): Observable<Order> {
        // Ids are compared with Order.isSameId rather than ==, so the matching rule stays in
        // Order. The id is used as given; subscribeOrderById is the variant that normalizes it
        // first.
        return getOrdersChanges().filter { Order.isSameId(it.id, id) }
    }

    override fun subscribeOrderById(id: Long): Observable<Order> {
        return subscribeOrder(Order.normalizeId(id))
    }

    /**
     * Only the two list resources are cleared; hasDebtOrdersSubject is left as it is.
     */
    override fun clearCache() {
        activeOrdersNetworkResource.clear()
        completedOrdersNetworkResource.clear()
    }

    override fun getActiveOrdersFromBegining(clearCache: Boolean): Single<ListResult> {
        // When clearCache is true, update() is called to refresh the list. Otherwise load() is
        // called and may reuse what the resource already holds.
        val single = if (clearCache) activeOrdersNetworkResource.update() else activeOrdersNetworkResource.load()
        return single.map<ListResult> { ListResult.ListSuccess(it.data ?: emptyList()) }
            .onErrorReturn { ListResult.ListError(it) }
    }

    override fun getMoreActiveOrders(): Single<ListResult> {
        return activeOrdersNetworkResource.loadNextPage()
            .map<ListResult> { ListResult.ListSuccess(it.data ?: emptyList()) }
            .onErrorReturn { ListResult.ListError(it) }
    }

    override fun getCompletedOrdersFromBegining(searchQuery: String?, clearCache: Boolean): Single<ListResult> {
        // setSearchQuery sits on the left of ||, so it runs on every call and stores the query
        // even when clearCache is true. A true result forces update() just as clearCache does.
        val single = if (completedOrdersNetworkResource.setSearchQuery(searchQuery) || clearCache) {
            completedOrdersNetworkResource.update()
        } else {
            completedOrdersNetworkResource.load()
        }
        return single.map<ListResult> { ListResult.ListSuccess(it.data ?: emptyList()) }
            .onErrorReturn { ListResult.ListError(it) }
    }

    override fun getMoreCompletedOrders(searchQuery: String?): Single<ListResult> {
        // When setSearchQuery returns true, the list restarts with update() instead of appending
        // the next page.
        val single = if (completedOrdersNetworkResource.setSearchQuery(searchQuery)) {
            completedOrdersNetworkResource.update()
        } else {
            completedOrdersNetworkResource.loadNextPage()
        }
        return single.map<ListResult> { ListResult.ListSuccess(it.data ?: emptyList()) }
            .onErrorReturn { ListResult.ListError(it) }
    }

    override fun getActiveOrdersChangesObservable(): Observable<List<Order>> {
        return activeListUpdateObservable
    }

    override fun getCompletedOrdersChanges(): Observable<List<Order>> {
        return completedListUpdateObservable
    }

    override fun getHasDebtOrdersObservable(): Observable<Boolean> {
        return hasDebtOrdersSubject
    }

    override fun getActiveOrdersAgeSeconds(): Int? {
        val loadedAt = activeOrdersNetworkResource.getSnapshot().state.loadedAt
        // The age is null when the snapshot has no loadedAt. For example, data loaded at 12:00:00
        // and read at 12:00:45 gives 45.
        return loadedAt?.let { Seconds.secondsBetween(it, DateTime.now()).seconds }
    }

    override fun getCompletedOrdersAgeSeconds(): Int? {
        val loadedAt = completedOrdersNetworkResource.getSnapshot().state.loadedAt
        return loadedAt?.let { Seconds.secondsBetween(it, DateTime.now()).seconds }
    }

    override fun getOrderById(id: Long): Single<Order> {
        return getOrderLocalOrFetch(Order.normalizeId(id))
    }

    override fun getOrderMaybeById(id: Long): Maybe<Order> {
        return getOrder(Order.normalizeId(id))
    }

    override fun fetchOrderById(id: Long): Single<Order> {
        return fetchOrder(Order.normalizeId(id))
    }

    override fun getOrderCancelReasons(id: Long): Single<List<OrderCancelReason>> {
        // Unlike getOrderById, the id goes to the server without normalization.
        return api.getOrderCancelReasons(id)
            .map { response ->
                response.reasons.map { OrderCancelReason(it.id, it.title) }
            }
    }

    override fun cancelOrder(orderId: Long, cancelReasonId: String?): Single<Order> {
        return api.cancelOrder(CancelOrderRequest(orderId, cancelReasonId))
            .flatMap { response ->
                if (response.isSuccessful) {
                    // Only a successful cancel response leads to a re-fetch, which also pushes the
                    // new order state into both resources. An unsuccessful response becomes
                    // OrderCancelFailedException, and transport errors from the api propagate
                    // unchanged.
                    fetchOrder(orderId)
                } else {
                    Single.error<Order>(OrderCancelFailedException())
                }
            }
    }

    // Поиск только среди уже загруженных заявок
    override fun getOrder(id: Long): Maybe<Order> {
        // Active orders come before completed ones in this list, so find returns the active copy
        // when the same id is loaded in both.
        val orders = (activeOrdersNetworkResource.getData() ?: emptyList()) + (completedOrdersNetworkResource.getData() ?: emptyList())
        val result = orders.find { Order.isSameId(it.id, id) }
        return result?.let { Maybe.just<Order>(it) } ?: Maybe.empty<Order>()
    }

    // Сначала ищем среди загруженных заявок, иначе запрашиваем с сервера
    override fun getOrderLocalOrFetch(id: Long): Single<Order> {
        val orders = (activeOrdersNetworkResource.getData() ?: emptyList()) + (completedOrdersNetworkResource.getData() ?: emptyList())
        val result = orders.find { Order.isSameId(it.id, id) }
        // The server is contacted only when no loaded order matches.
        return result?.let { Single.just(it) } ?: fetchOrder(id)
    }

    override fun fetchOrder(id: Long): Single<Order> {
        return api.getOrder(id)
            .map { response ->
                val orders = toOrders(response)
                // first() throws when the response yields no orders, so the returned Single fails
                // in that case.
                val order = orders.first()
                // The order is given to both resources, whatever list it belongs to, before it is
                // emitted.
                activeOrdersNetworkResource.updateOrder(order)
                completedOrdersNetworkResource.updateOrder(order)
                order
            }
    }

    override fun validateCancelOrder(id: Long, reasonId: String?): Single<CancelValidationResult> {
        return api.validateOrderCancel(ValidateOrderCancelRequest(id, reasonId))
            .map<CancelValidationResult> { response ->
                CancelValidationResult.CancelValidation(response.isCancelAllowed, response.violations?.map { violation ->
                    CancelValidationResult.CancelValidation.CancelViolation(
                        violation.code,
                        violation.message,
                        violation.amount?.let { Money(it) }
                    )
                })
            }
            .onErrorReturn { e -> CancelValidationResult.CancelValidationError(e) }
    }

    override fun getCourierPreviousPoints(id: Long): Single<List<CourierPreviousPoint>> {
        // Points are always requested from the server with the normalized id; nothing is cached
        // here.
        return fetchCourierPreviousPoints(Order.normalizeId(id))
    }

    override fun fetchCourierPreviousPoints(id: Long): Single<List<CourierPreviousPoint>> {
        return api.getCourierPreviousPoints(id)
            .map { response ->
                response.points.map { CourierPreviousPoint(it) }
            }
    }
}
