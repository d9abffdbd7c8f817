/*
 * Retrofit GET on delivery-intervals that sends the date and form type as query parameters and
 * emits one intervals DTO.
 */
package com.zenberel.delivery.client.model.order.delivery_interval.remote

import app.delivery.dto.DeliveryIntervalsDto
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface DeliveryIntervalApi {
    @GET("delivery-intervals")
    fun queryIntervals(
        @Query("date") date: String,
        @Query("form_type") formType: String,
    ): Single<DeliveryIntervalsDto>
}
