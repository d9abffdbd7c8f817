/*
 * Gives per-order access to paginated order notifications and marks a message as read. Each order
 * id maps to one cached network resource, so observing, reloading and paging for that order share
 * one resource.
 */
package ru.mibetec.model.order_notification

import io.reactivex.Observable
import io.reactivex.Single

import java.util.WeakHashMap

import requests.SetLastMessageReadIdRequest

import ru.mibetec.base.model.base.PaginatedResource
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.model.order_notification.local.OrderNotification
import ru.mibetec.model.order_notification.local.OrderNotificationNetworkResource
import ru.mibetec.model.order_notification.remote.OrderNotificationApi

import app.core.time.Clock2 as Clock

class OrderNotificationProvider(
  private val api: OrderNotificationApi,
  private val clock: Clock,
) {
  /**
   * An entry can be dropped once its key is only weakly reachable, and the next call then creates
   * a new resource.
   */
  private val resourceCache: WeakHashMap<Long, PaginatedResource> = WeakHashMap()

  private fun getResource(orderId: Long): PaginatedResource =
      resourceCache.getOrPut(orderId) { OrderNotificationNetworkResource(orderId, api, clock) }

  fun observeNotifications(orderId: Long): Observable<*> = getResource(orderId).observe()

  /**
   * A full load asserts non-null data, so a null result fails the Single with an exception, while
   * loading more passes null through.
   */
  fun loadNotifications(orderId: Long): Single<List<OrderNotification>> =
      getResource(orderId).update().map { it.data!! }

  fun loadMoreNotifications(orderId: Long): Single<List<OrderNotification>?> =
      getResource(orderId).loadNextPage().map { it.data }

  fun setLastMessageReadId(orderId: Long, messageId: Long): Single<ApiResponse> {
    val request = SetLastMessageReadIdRequest(orderId, messageId)
    return api.setLastMessageReadId(request).map { it }
  }
}
