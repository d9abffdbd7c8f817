/*
 * Retrofit declarations for an order's message inbox: a paged GET of one order's messages and a
 * POST that records the last message read, each result arriving as an RxJava Single.
 */
package ru.mibetec.model.order_notification.remote

import io.reactivex.Single
import app.messages.LastMessageReadRequest
import app.messages.OrderNotificationResponse
import network.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface OrderNotificationApi {
    @GET("messages-inbox")
    public fun getOrderMessages(
        @Query("order_id") orderId: Long,
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int
    ): Single<OrderNotificationResponse>

    @POST("set-last-read-message-id")
    public fun setLastMessageReadId(@Body lastMessageReadRequest: LastMessageReadRequest): Single<BaseResponse>
}
