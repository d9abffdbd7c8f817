/*
 * Declares the Retrofit endpoints for orders, each returning an RxJava Single that emits one
 * parsed response or an error. Active and completed order lists are paged by offset and count
 * under a status_category filter fixed in the path. The single-order, cancel-reason and
 * courier-point calls address one order by id, while the cancel, cancel-validation and payment
 * calls send a request body.
 */
package ru.mibetec.model.order.remote.api

import io.reactivex.Single
import app.order.request.CancelOrderRequest
import app.order.request.SetIncreasedPaymentRequest
import app.order.request.ValidateOrderCancelRequest
import responses.ApiResponse
import responses.CancelReasonsResponse
import responses.CourierPreviousPointsResponse
import responses.OrdersListResponse
import responses.SetIncreasedPaymentResponse
import responses.ValidateOrderCancelResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OrdersApi {

  /**
   * The status_category filter is part of the relative path, so Retrofit appends offset and count
   * after it as further query parameters.
   */
  @GET("orders?status_category=undelivered")
  fun getActiveOrders(
    @Query("offset") offset: Int,
    @Query("count") count: Int
  ): Single<OrdersListResponse>

  /**
   * Retrofit leaves out a null searchQuery, so passing null lists completed orders with no text
   * filter.
   */
  @GET("orders?status_category=finished")
  fun getCompletedOrders(
    @Query("offset") offset: Int,
    @Query("count") count: Int,
    @Query("search_text") searchQuery: String?
  ): Single<OrdersListResponse>

  /**
   * A single order comes back in the same list response shape, filtered by order_id.
   */
  @GET("orders")
  fun getOrder(@Query("order_id") id: Long): Single<OrdersListResponse>

  @POST("cancel-order")
  fun cancelOrder(@Body request: CancelOrderRequest): Single<ApiResponse>

  @GET("cancel-reasons")
  fun getOrderCancelReasons(@Query("order_id") orderId: Long): Single<CancelReasonsResponse>

  @POST("validate-cancel-order")
  fun validateOrderCancel(@Body request: ValidateOrderCancelRequest): Single<ValidateOrderCancelResponse>

  @GET("courier-previous-points")
  fun getCourierPreviousPoints(@Query("order_id") orderId: Long): Single<CourierPreviousPointsResponse>

  @POST("edit-order")
  fun setIncreasedPayment(@Body request: SetIncreasedPaymentRequest): Single<SetIncreasedPaymentResponse>
}
